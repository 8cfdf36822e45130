/*
 * Hosts the main screen: a four-page ViewPager2 driven by a bottom navigation bar, plus a side
 * drawer that shows the employee's name and code and offers logout. On start it asks MainViewModel
 * for the version. When the server version differs from the installed one, it offers a forced
 * update that downloads an APK, gets install permission and opens the file. The message tab badge
 * is fed two ways: sessions loaded from SessionDatabase through listResult, and counts delivered
 * by the connectSocket callback. initView must run first, since it assigns db and mSocket, which
 * onResume, the app-status callbacks and the socket setup read.
 */
package cn.dorlatec.uniportal

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.dorlatec.base.ext.getColorFromRes
import cn.dorlatec.uniportal.backlog.BacklogFragment
import cn.dorlatec.uniportal.bean.VersionBean
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.confirmDialog
import cn.dorlatec.uniportal.common.common.interceptLongClick
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.common.setDrawerLeftEdgeSize
import cn.dorlatec.uniportal.common.common.toDialog
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.common.im.connectSocket
import cn.dorlatec.uniportal.common.im.MSocket
import cn.dorlatec.uniportal.common.utils.BadgeUtils
import cn.dorlatec.uniportal.common.utils.DownloadUtil
import cn.dorlatec.uniportal.common.utils.openFile
import cn.dorlatec.uniportal.common.utils.token
import cn.dorlatec.uniportal.databinding.ActivityMainBinding
import cn.dorlatec.uniportal.message.MessageFragment
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import cn.dorlatec.uniportal.message.ui.sys.SysActivity
import cn.dorlatec.uniportal.mine.MineFragment
import cn.dorlatec.uniportal.mine.ui.login.LoginActivity
import cn.dorlatec.uniportal.workbench.WorkbenchFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import io.socket.client.Socket
import java.io.File
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Registers itself as an app status listener in initView so that onForeground and onBackground can
 * reload sessions, and unregisters in onDestroy.
 */
class MainActivity : BaseActivity(), Utils.OnAppStatusChangedListener {

    private val viewModel by viewModels<MainViewModel>()
    /**
     * The layout is inflated by setContentView on the first access of binding, not at
     * construction. Setting lifecycleOwner lets LiveData bound in the layout update the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main).apply {
            lifecycleOwner = this@MainActivity
        }
    }
    /**
     * Time of the last back press that showed the exit tip. Starting at 0 makes the first press
     * always show the tip.
     */
    private var exitTime: Long = 0

    /**
     * Both are lateinit and assigned in initView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: SessionDatabase
    private lateinit var mSocket: Socket

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun initData() {
        viewModel.getVersion()
    }

    override fun initObserver() {
        observeLoading(viewModel)
        // listResult feeds the message badge through listObserver. versionResult is
        // lifecycle-bound and reacts only while this activity is at least started.
        viewModel.listResult.observeForever(listObserver)
        viewModel.versionResult.observe(this) {
            // Inequality, not ordering, decides: any server version other than the installed name,
            // with a non-empty download URL, opens the dialog. For example, server 1.0.3 against
            // installed 1.0.4 still prompts.
            if (it.version != AppUtils.getAppVersionName() && !StringUtils.isEmpty(it.download)) {
                toDialog(
                    confirmDialog(
                        this,
                        tip = "提示！",
                        msg = "系统优化",
                        sureBtnMsg = "更新",
                        sureClick = {
                            constructPermissionsRequest(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) {
                                // it is the VersionBean from the observer, and the download starts
                                // only after WRITE_EXTERNAL_STORAGE is granted.
                                downloadFile(it)
                            }.launch()
                        },
                        cancelBtnMsg = "退出",
                        cancelClick = {
                            AppUtils.exitApp()
                        }
                    )) {
                    // An outside tap cannot dismiss the dialog, so the user can only update or
                    // exit the app.
                    dismissOnTouchOutside(false)
                }.show()
            }
        }
    }

    // Also while in the background (onBackground counts again); removed in onDestroy.
    private val listObserver = Observer<List<Session>> {
        // The badge count equals the number of stored sessions: 3 sessions give a red badge
        // showing 3, and an empty list removes the badge.
        BadgeUtils.setCount(it.size, this)
        val badgeMessage = binding.bottomNavView.getOrCreateBadge(R.id.messageFragment)
        if (it.isNotEmpty()) {
            badgeMessage.backgroundColor = getColorFromRes(R.color.red)
            badgeMessage.badgeTextColor = Color.WHITE
            badgeMessage.number = it.size
        } else binding.bottomNavView.removeBadge(R.id.messageFragment)
    }

    /**
     * Set by the download success callback and read by installProcess, including when
     * installProcess runs again from onActivityResult.
     */
    private var filePath = ""
    private fun downloadFile(bean: VersionBean) {
        viewModel.showLoading.value = true
        // The APK is saved as uniportal_android.apk in the external cache directory, which must be
        // non-null or the !! throws.
        DownloadUtil.get()
            .download(
                this,
                bean.download,
                externalCacheDir!!.path,
                "uniportal_android.apk",
                object : DownloadUtil.OnDownloadListener {
                    // Download callbacks switch to the main thread with runOnUiThread before
                    // touching LiveData or dialogs, because LiveData.setValue must run on the main
                    // thread.
                    override fun onDownloadSuccess(file: File) {
                        runOnUiThread { viewModel.showLoading.value = false }
                        filePath = file.path
                        runOnUiThread { installProcess() }
                    }

                    override fun onDownloading(progress: Int) {

                    }

                    override fun onDownloadFailed() {
                        // The update is offered again, so a forced update can still go on.
                        runOnUiThread {
                            viewModel.showLoading.value = false
                            toastShort("下载失败")
                            viewModel.versionResult.value = bean
                        }
                    }
                })
    }

    /**
     * On API 26 and above, the install-unknown-apps permission must be granted before openFile can
     * install; below that the file is opened straight away. Declining the settings step leaves
     * only exit, in line with the forced update.
     */
    private fun installProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                openFile(filePath, this)
            } else {
                toDialog(confirmDialog(
                    this,
                    "提示！",
                    "安装应用需要打开未知来源权限，请去设置中开启应用权限，以允许安装来自此来源的应用",
                    "去设置",
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startInstallPermissionSettingActivity()
                        }
                    },
                    "退出",
                    {
                        AppUtils.exitApp()
                    }
                )) {
                    dismissOnTouchOutside(false)
                }.show()
            }
        } else openFile(filePath, this)
    }

    private val REQUEST_CODE_INSTALL_PERMISSION = 999

    @TargetApi(Build.VERSION_CODES.O)
    private fun startInstallPermissionSettingActivity() {
        // The package: URI makes the settings screen open this app's own toggle.
        val packageURI: Uri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION)
    }

    /**
     * On the matching request code, installProcess checks the permission again, so a user who
     * still has not granted it sees the dialog again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings screen answers RESULT_CANCELED even when the permission was granted.
        if (requestCode == REQUEST_CODE_INSTALL_PERMISSION) {
            installProcess()
        }
    }

    /**
     * Every resume refreshes the drawer header and reloads sessions from db, so the badge reflects
     * the database each time this screen returns.
     */
    override fun onResume() {
        super.onResume()
        setBaseInfo()
        viewModel.getData(db)
    }

    /**
     * Leaves the drawer texts untouched when no login info is cached.
     */
    private fun setBaseInfo() {
        val loginInfo = LocalCommonCache.baseInfoData
        if (loginInfo != null) {
            binding.run {
                tvName.text = loginInfo.empl_name
                tvHos.text = loginInfo.empl_code
            }
        }
    }

    override fun initView() {
        mSocket = MSocket.getSocketInstance()
        AppUtils.registerAppStatusChangedListener(this)
        db = SessionDatabase.getDatabase(this, LocalCommonCache.emplCode)
        ImmersionBar.with(this, false)
            .init()
        binding.run {
            // Logout order: the database is closed before its singleton is cleared, cached data is
            // wiped, every activity finishes, the socket is closed, and only then does
            // LoginActivity start.
            tvLogout.onClick {
                db.close()
                SessionDatabase.clearInstance()
                LocalCommonCache.clearData()
                ActivityUtils.finishAllActivities()
                MSocket.getSocketInstance().close()
                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            }
            sivServerManage.onClick {
                toastShort("暂无此功能")
            }
            // Swiping is off, so pages change only through the bottom bar. An offscreen limit
            // equal to the list size keeps all four pages alive.
            viewPager2.isUserInputEnabled = false
            viewPager2.offscreenPageLimit = fragmentList.size
            // createFragment hands back the prebuilt instances in fragmentList instead of creating
            // new ones, so position i is always fragmentList[i].
            viewPager2.adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun getItemCount(): Int {
                    return fragmentList.size
                }
            }
            // A null tint list keeps the menu icons' own colours.
            bottomNavView.itemIconTintList = null
            // Item ids map to pages as workbench 0, backlog 1, message 2 and mine 3. Passing false
            // skips the scroll animation, and returning true marks the item as selected.
            bottomNavView.setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.backlogFragment -> viewPager2.setCurrentItem(1, false)
                    R.id.messageFragment -> viewPager2.setCurrentItem(2, false)
                    R.id.personCenterFragment -> viewPager2.setCurrentItem(3, false)
                    R.id.workingTableFragment -> viewPager2.setCurrentItem(0, false)
                }
                true
            }
            bottomNavView.interceptLongClick(
                R.id.workingTableFragment,
                R.id.backlogFragment,
                R.id.messageFragment,
                R.id.personCenterFragment
            )
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {
                    drawerView.isClickable = true // 设置DrawerLayout打开后，内容区域不可点击
                }

                override fun onDrawerClosed(drawerView: View) {
                }

                override fun onDrawerStateChanged(newState: Int) {

                }

            })
            drawerLayout.setDrawerLeftEdgeSize(this@MainActivity, 1f)
        }
        setOnBack()
        chatOn()
        setLiveEventBus()
    }

    /**
     * The order of this list fixes the page indexes used by the bottom bar listener and by
     * showTab.
     */
    private val fragmentList: List<BaseFragment<out ViewDataBinding>> = listOf(
        WorkbenchFragment(),
        BacklogFragment(),
        MessageFragment(),
        MineFragment()
    )

    /**
     * mainShowTab events switch tabs by index. isLogin events repeat the socket connection made in
     * chatOn and send its count to setBadge.
     */
    private fun setLiveEventBus() {
        LiveEventBus
            .get("mainShowTab", Int::class.java)
            .observe(this) {
                showTab(it)
            }
        LiveEventBus
            .get("isLogin", Boolean::class.java)
            .observe(this) {
                // The outer it is the value token hands to its block and goes to connectSocket;
                // the inner it is the count passed to the callback.
                token(true) {
                    connectSocket(
                        applicationContext,
                        mSocket,
                        it,
                        SysActivity::class.java,
                        ChatActivity::class.java
                    ) {
                        setBadge(it)
                    }
                }
            }
    }

    /**
     * Connects the shared socket once during view setup, and the callback's number drives the
     * message badge.
     */
    private fun chatOn() {
        token(true) {
            connectSocket(
                applicationContext,
                mSocket,
                it,
                SysActivity::class.java,
                ChatActivity::class.java
            ) {
                LogUtils.i("回调")
                setBadge(it)
            }
        }
    }

    /**
     * Uses the same badge rules as listObserver but takes its count from the socket: 0 or less
     * removes the badge, and 5 shows a red 5.
     */
    private fun setBadge(num: Int) {
        BadgeUtils.setCount(num, this)
        val badgeMessage = binding.bottomNavView.getOrCreateBadge(R.id.messageFragment)
        if (num > 0) {
            badgeMessage.backgroundColor = getColorFromRes(R.color.red)
            badgeMessage.badgeTextColor = Color.WHITE
            badgeMessage.number = num
        } else binding.bottomNavView.removeBadge(R.id.messageFragment)
    }

    /**
     * Reverses the bottom bar mapping. Setting selectedItemId fires the item listener, which moves
     * the pager, and an unknown index such as 7 falls back to the workbench.
     */
    private fun showTab(index: Int) {
        binding.bottomNavView.selectedItemId = when (index) {
            0 -> R.id.workingTableFragment
            1 -> R.id.backlogFragment
            2 -> R.id.messageFragment
            3 -> R.id.personCenterFragment
            else -> R.id.workingTableFragment
        }
    }

    /**
     * Two presses within 2000 ms exit. A press at 10,000 ms after a stored 0 shows the tip and
     * stores 10,000. A press at 11,500 (gap 1,500) exits, while one at 12,500 (gap 2,500) shows
     * the tip again.
     */
    private fun setOnBack() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        ToastUtils.showShort(getString(R.string.exit_tip))
                        exitTime = System.currentTimeMillis()
                    } else
                        AppUtils.exitApp()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops onForeground and onBackground from reaching db after this activity
        // is destroyed.
        AppUtils.unregisterAppStatusChangedListener(this)
        viewModel.listResult.removeObserver(listObserver)
    }

    /**
     * Returning to the foreground reloads sessions from db, which updates the badges through
     * listObserver.
     */
    override fun onForeground(activity: Activity?) {
        viewModel.getData(db)
    }

    override fun onBackground(activity: Activity?) {
        LogUtils.i("onBackground")
        viewModel.getData(db)
    }
}
