/*
 * Shows the signed-in user's header and a list of chat sessions read from a per-user local
 * database, and opens a chat or system screen when a row is tapped. initView opens the database,
 * registers a listener on the shared socket and sets up the list adapter. Every resume and every
 * incoming chat push make the view model reload sessions from that database, and the observer in
 * initObserver puts the result into the adapter. The socket listener is kept in a field so that
 * onDestroyView can remove it.
 */
package cn.dorlatec.uniportal.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.common.onDebouncedClick
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.common.im.MSocket
import cn.dorlatec.uniportal.common.utils.openScan
import cn.dorlatec.uniportal.message.databinding.FragmentMessageBinding
import cn.dorlatec.uniportal.message.databinding.ItemMessageBinding
import cn.dorlatec.uniportal.message.ui.addressbook.AddressBookActivity
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import cn.dorlatec.uniportal.message.ui.doctor.SearchDoctorsActivity
import cn.dorlatec.uniportal.message.ui.group.GroupActivity
import cn.dorlatec.uniportal.message.ui.sys.SysActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import io.socket.client.Ack
import io.socket.emitter.Emitter
import io.socket.thread.EventThread
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException

class MessageFragment : BaseFragment<FragmentMessageBinding>(R.layout.fragment_message) {
    /**
     * Set in initView; the observer writes to it, so it must exist before the list result is first
     * delivered.
     */
    private lateinit var mAdapter: BindingAdapter
    /**
     * Opened per employee code in initView; read on every resume and by the socket listener, so
     * neither may run before initView has set it.
     */
    private lateinit var db: SessionDatabase

    private val viewModel: MsgViewModel by viewModels()
    /**
     * Each new list replaces all adapter models rather than being merged into them.
     */
    override fun initObserver() {
        viewModel.listResult.observe(this) {
            mAdapter.models = it
        }
    }

    /**
     * Reloading here picks up sessions saved while another screen was in front, such as a chat
     * opened from this list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getData(db)
        setBaseInfo()
    }

    /**
     * If no base info is cached, the header keeps whatever text it already shows.
     */
    private fun setBaseInfo(){
        LocalCommonCache.baseInfoData?.let {
            binding.run {
                includeHeader.run {
                    tvName.text = it.empl_name
                    tvDesc.text = it.empl_code
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .fullScreen(false)
            .init()
        //初始化本地db
        db = SessionDatabase.getDatabase(requireActivity(), LocalCommonCache.emplCode)
        // The database must be assigned before chatOn, because the listener's reload reads it.
        chatOn()
        binding.run {
            includeHeader.ivScan.onDebouncedClick{
                requireActivity()?.openScan()
            }
            tvAddressbook.onClick {
                lifecycleActivity?.let {
                    startActivity(Intent(it, AddressBookActivity::class.java))
                }
            }
            tvGroup.onClick {
                lifecycleActivity?.let {
                    startActivity(Intent(it, GroupActivity::class.java))
                }
            }
            includeAddressbookSearch.etSearch.onClick {
                lifecycleActivity?.let {
                    startActivity(Intent(it, SearchDoctorsActivity::class.java))
                }
            }
            mAdapter = rv.setup {
                addType<Session>(R.layout.item_message)
                onBind {
                    var model = getModel<Session>()
                    var binding = getBinding<ItemMessageBinding>()
                    // updateTime holds epoch milliseconds as a string; a value that is not numeric
                    // throws here during binding.
                    binding.tvTime.text = TimeUtils.millis2String(
                        model.updateTime.toLong(),
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        )
                    )
                    // When the title is empty, tvName is not set for this row.
                    if (!StringUtils.isEmpty(model.title)) {
                        val titleLength = model.title.length
                        // Chat rows show at most the last two characters of the title: "AB"
                        // becomes "B", "ABCD" becomes "CD", and a one-character title is shown
                        // whole.
                        if (model.type == "chat") {
                            when {
                                titleLength == 2 -> {
                                    binding.tvName.text =
                                        model.title.substring(1)
                                }
                                titleLength > 2 -> {
                                    binding.tvName.text = model.title.substring(
                                        titleLength - 2,
                                        titleLength
                                    )
                                }
                                else -> {
                                    binding.tvName.text = model.title
                                }
                            }
                        } else {
                            // Rows of any other type show a fixed label instead of the title.
                            binding.tvName.text = "群"
                        }
                    }
                    // Only the last row hides its divider. With three rows, positions 0 and 1 show
                    // it and position 2 hides it.
                    if (absoluteAdapterPosition != adapter._data!!.size - 1) {
                        binding.line.visibility = View.VISIBLE
                    } else {
                        binding.line.visibility = View.GONE
                    }
                }
                // If the fragment has no activity, a tap does nothing. Clearing the flags to 0
                // starts each screen with default launch behaviour.
                onClick(R.id.container) { v ->
                    val model = getModel<Session>()
                    var intent: Intent? = null
                    var bundle: Bundle? = null
                    // Biz types "08" and "09" open SysActivity with the session id and title.
                    // Every other row opens ChatActivity, which gets the id as emplCode, the title
                    // as emplName and the type as chatType.
                    if (model.bizType == "08" || model.bizType == "09") {
                        bundle = bundleOf(
                            "sessionId" to model.id,
                            "title" to model.title
                        )
                        lifecycleActivity?.let {
                            intent = Intent(it, SysActivity::class.java)
                            intent?.run {
                                flags = 0
                                if (bundle != null) {
                                    putExtras(bundle!!)
                                }
                            }
                            startActivity(intent)
                        }
                    } else {
                        bundle = bundleOf(
                            "emplCode" to model.id,
                            "emplName" to model.title,
                            "chatType" to model.type
                        )
                        lifecycleActivity?.let {
                            intent = Intent(it, ChatActivity::class.java)
                            intent?.run {
                                setFlags(0)
                                if (bundle != null) {
                                    putExtras(bundle!!)
                                }
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }

    }

    override fun initData() {

    }

    /** This view's listener on the shared socket; taken off again in onDestroyView. */
    private var onChat: Emitter.Listener? = null

    /**
     * Without this call, every recreated view would add another listener, and each push would
     * trigger one reload per listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MSocket.getSocketInstance().off("chat", onChat)
    }

    /**
     * Connects the shared socket only if it is not already connected. Other listeners on "chat"
     * are left in place.
     */
    private fun chatOn() {
        val mSocket = MSocket.getSocketInstance()
        if (!mSocket.connected()) mSocket.connect()
        onChat = Emitter.Listener { args: Array<Any> ->
            try {
                (args[args.size - 1] as Ack).call(args[0])
                // nextTick defers the reload on the socket's event thread until the current push
                // has been handed to all its listeners, so the new session is saved before the
                // list is read.
                LogUtils.i("MessageFragment ChatActivity chat服务器返回的消息" + args[0])
                //收到消息拉一次接口 (after this push's other listeners: IM.kt saves it as a session)
                EventThread.nextTick { viewModel.getData(db) }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        mSocket.on("chat", onChat)
    }

}
