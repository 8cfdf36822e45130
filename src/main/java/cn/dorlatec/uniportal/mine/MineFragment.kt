/*
 * Profile tab showing the signed-in employee's name and code, with scan, QR code, version and
 * sign-out entries. initView wires the clicks and opens the session database for the current
 * employee code. onResume refreshes the names from LocalCommonCache each time the tab becomes
 * visible again.
 */
package cn.dorlatec.uniportal.mine

import android.content.Intent
import androidx.fragment.app.viewModels
import cn.com.dorlatec.base.common.LocalCache
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.common.onDebouncedClick
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.im.MSocket
import cn.dorlatec.uniportal.common.utils.openScan
import cn.dorlatec.uniportal.mine.databinding.FragmentMineBinding
import cn.dorlatec.uniportal.mine.ui.code.QRCodeActivity
import cn.dorlatec.uniportal.mine.ui.login.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar

class MineFragment :
    BaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    private val viewModel: MineViewModel by viewModels()

    /**
     * Opened in initView and closed only by the logout click.
     */
    private lateinit var db: SessionDatabase
    override fun onResume() {
        super.onResume()
        setBaseInfo()
    }

    private fun setBaseInfo() {
        // With no cached info, the fields keep whatever they showed before.
        LocalCommonCache.baseInfoData?.let {
            binding.includeTitle.tvName.text = it.empl_name
            binding.includeTitle.tvDesc.text = it.empl_code
            binding.tvName.text = it.empl_name
            binding.tvHos.text = it.empl_code
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).fullScreen(false).init()
        // The database is keyed by LocalCommonCache.emplCode, so it must be read before the cache
        // is cleared on logout.
        db = SessionDatabase.getDatabase(requireActivity(), LocalCommonCache.emplCode)
        binding.includeTitle.ivScan.onDebouncedClick {
            requireActivity().openScan()
        }
        binding.sivVersion.setRightText("v${AppUtils.getAppVersionName()}")
        // Logout runs in this order: close the database and clear its held instance, clear the
        // cache, finish every activity, close the IM socket, and then start the login screen, but
        // only if lifecycleActivity is still non-null.
        binding.tvLogout.onClick {
            // 关闭数据库
            db.close()
            SessionDatabase.clearInstance()
            // 清除缓存
            LocalCommonCache.clearData()
            // 结束所有Activity
            ActivityUtils.finishAllActivities()
            // im断开连接
            MSocket.getSocketInstance().close()
            // 跳转到登录页
            lifecycleActivity?.let {
                startActivity(Intent(it, LoginActivity::class.java))
            }
        }
        binding.sivChange.onClick {
            // Shows a toast saying this feature is not available yet.
            toastShort("暂无此功能")
        }
        binding.sivQrCode.onClick {
            lifecycleActivity?.let {
                startActivity(Intent(it, QRCodeActivity::class.java))
            }

        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
