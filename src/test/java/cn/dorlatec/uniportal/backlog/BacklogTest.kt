/*
 * Robolectric tests of the backlog tab that log in through the real login screen against the local
 * server and drive the screen by taps. start() waits until all four lists hold a first page of 20
 * rows. list() then pages one list to 22 rows, makes one refresh fail and refreshes again. It
 * finally checks which mini program, path and data a row tap opens. Other tests cover the header,
 * tab switching from the workbench shortcuts, and whether opening downloads a package or uses the
 * stored version. Another checks that an error answer is shown as a toast.
 */
package cn.dorlatec.uniportal.backlog

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.dorlatec.uniportal.MainActivity
import cn.dorlatec.uniportal.backlog.ui.NoticeFragment
import cn.dorlatec.uniportal.failedPull
import cn.dorlatec.uniportal.lastToast
import cn.dorlatec.uniportal.login
import cn.dorlatec.uniportal.waitUntil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.google.android.material.tabs.TabLayout
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BacklogTest {
    private lateinit var main: MainActivity
    private lateinit var tab: BacklogFragment
    /**
     * This counts adapter notifications, so load() can tell a fresh answer from rows that were
     * already there.
     */
    private var changes = 0
    /**
     * The records are read fresh on each access, and open() compares their size before and after a
     * tap.
     */
    private val opened get() = DCUniMPSDK.getInstance().openedRecords
    private val uniId = "__UNI__A5B7AC1"

    /** Logs in as 张三 (22 to-dos, 22 to-reads, 22 notices) and waits until the main screen's backlog lists are in. */
    private fun start() {
        SPUtils.getInstance().remove(uniId) // SPUtils keeps its first preferences object from test to test
        main = login()
        shadowOf(main.application).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        // The lookup also stores the fragment in tab. The wait holds until each of lists 0 to 3
        // reports exactly 20 rows, the first page.
        waitUntil("lists") {
            main.supportFragmentManager.fragments.filterIsInstance<BacklogFragment>().firstOrNull()
                ?.also { tab = it }?.let { (0..3).all { i -> rows(i) == 20 } } == true
        }
    }

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, which here is the
     * position, so f0 to f3 are the four lists.
     */
    private fun rv(i: Int) = tab.childFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById<RecyclerView>(R.id.rv)
    /**
     * Returns zero while a page or its adapter does not exist yet, so polling can start before the
     * lists are created.
     */
    private fun rows(i: Int) = runCatching { rv(i).adapter!!.itemCount }.getOrDefault(0)
    private fun tabs() = tab.requireView().findViewById<TabLayout>(R.id.tabLayout)
    private fun pager(v: View) = v.findViewById<ViewPager2>(R.id.viewPager2).currentItem

    /** Runs [action] and waits for list [i] to take an answer that leaves [count] rows. */
    private fun load(i: Int, count: Int, action: () -> Unit) {
        val n = changes
        action()
        // Both conditions are needed, because the count alone can already match. Right after
        // start() list i holds 20 rows, so the first load(i, 20) would pass at once without the
        // changes check.
        waitUntil("$count rows") { changes > n && rows(i) == count }
    }

    /**
     * Adapter position 0 must already have a view holder laid out, or the !! fails.
     */
    private fun tapRow(i: Int) = rv(i).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

    /** Taps the first row of list [i]; returns what the mini program was opened with. */
    private fun open(i: Int): DCUniMPSDK.OpenRecord {
        val n = opened.size
        tapRow(i)
        // The wait passes once the SDK has at least one more open record than before the tap.
        waitUntil("mini program") { opened.size > n }
        return opened.last()
    }

    /** Shows list [i] as a user does, pages it to the end, refreshes it (once failing) and opens its first row. */
    private fun list(i: Int, path: String, type: String, method: String) {
        start()
        // Counts change and insert notifications, so load() sees when a new answer reaches this
        // list.
        rv(i).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes++ }
        })
        load(i, 20) {
            // Switches the main screen to the backlog tab before picking sub-tab i.
            main.findViewById<View>(cn.dorlatec.uniportal.R.id.backlogFragment).performClick()
            tabs().getTabAt(i)!!.view.performClick()
        }
        val page = rv(i).parent as PageRefreshLayout
        // The second page brings the list to 22 rows, and after that another autoLoadMore must
        // return false.
        load(i, 22) { assertTrue(page.autoLoadMore()) }
        assertFalse("last page reached", page.autoLoadMore())
        // The failing pull must stop the header from spinning. The refresh that follows then
        // replaces the 22 rows with a first page of 20.
        page.failedPull(method)
        load(i, 20) { page.autoRefresh() }
        val record = open(i)
        // The first row must open the expected app id, and its path and type must match this list.
        // Its model, as JSON, must match the data extra.
        assertEquals(listOf(uniId, path, type, GsonUtils.toJson(rv(i).bindingAdapter.models!![0])),
            listOf(record.appId, record.path, record.extraData["type"], record.extraData["data"]))
    }

    @Test
    fun headerShowsTheUserAndScanOpensTheScanner() {
        start()
        with(tab.binding.includeHeader) {
            assertEquals(listOf("张三", "1001"), listOf(tvName.text.toString(), tvDesc.text.toString()))
            ivScan.performClick()
        }
        // The scan icon must start the barcode scanner's capture activity.
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsSwitchByTapAndFromTheWorkbench() {
        start()
        main.findViewById<View>(cn.dorlatec.uniportal.R.id.backlogFragment).performClick()
        tabs().getTabAt(2)!!.view.performClick()
        // The tab tap moves the inner pager to page 2 once the looper has run.
        waitUntil { pager(tab.requireView()) == 2 }
        main.findViewById<View>(cn.dorlatec.uniportal.R.id.workingTableFragment).performClick()
        main.findViewById<View>(cn.dorlatec.uniportal.R.id.tv_bulletin).performClick() // mainShowTab 1, backShowTab 3
        waitUntil("bulletins shown") { pager(main.window.decorView) == 1 && pager(tab.requireView()) == 3 }
        // The tab strip follows the pager, so tab 3 ends up selected as well.
        assertEquals(3, tabs().selectedTabPosition)
    }

    @Test
    fun notices() = list(0, "pages/cms/detail", "cms", "oa.service.getCmsList")

    @Test
    fun todos() = list(1, "pages/todo/detail", "todo", "oa.service.getTodoList")

    @Test
    fun toReads() = list(2, "pages/toread/detail", "toread", "oa.service.toReadList")

    /**
     * Bulletins use list 3 but the same path, type and method as to-reads.
     */
    @Test
    fun bulletins() = list(3, "pages/toread/detail", "toread", "oa.service.toReadList")

    @Test
    fun openingWithNoStoredVersionDownloadsInstallsAndOpens() {
        start()
        val wgt = File(main.externalCacheDir, "$uniId.wgt")
        // Before the first open, no version of this mini program is installed.
        assertEquals(null, DCUniMPSDK.getInstance().getAppVersionInfo(uniId))
        open(1)
        // The first open leaves the downloaded package file in the external cache, and the
        // installed version is the one the server reports.
        assertTrue(wgt.isFile)
        assertEquals("1.0.2", DCUniMPSDK.getInstance().getAppVersionInfo(uniId)!!.getString("name"))
        // Deleting the file lets the second open show whether another download happens.
        assertTrue(wgt.delete())
        open(1)
        assertFalse("the installed version is kept: no second download", wgt.exists())
    }

    @Test
    fun aStoredVersionOpensAtOnceOnlyWhenItIsTheLatest() {
        start()
        val wgt = File(main.externalCacheDir, "$uniId.wgt")
        SPUtils.getInstance().put(uniId, "1.0.1") // as the workbench leaves it after opening the older version
        // With storage denied, the first tap can only ask for the permission, so nothing is
        // downloaded.
        shadowOf(main.application).denyPermissions(WRITE_EXTERNAL_STORAGE)
        tapRow(2)
        waitUntil("permission asked") { shadowOf(main).lastRequestedPermission != null }
        assertEquals("not installed: the stored version stays", "1.0.1", SPUtils.getInstance().getString(uniId))
        shadowOf(main.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // Once the permission is granted, the stored 1.0.1 differs from the latest version, so the
        // package is fetched, installed and recorded as 1.0.2.
        open(2)
        assertEquals("1.0.2", SPUtils.getInstance().getString(uniId))
        assertTrue(wgt.delete())
        // The stored 1.0.2 now matches the latest version, so this open uses the installed
        // package.
        open(2)
        assertFalse("no second download", wgt.exists())
    }

    @Test
    fun anErrorAnswerIsToasted() {
        start()
        (tab.childFragmentManager.findFragmentByTag("f0") as NoticeFragment).appId = "no-such-app" // an app the server does not know
        // Tapping the row sends the unknown app id, and the server's error message must reach the
        // user as a toast.
        tapRow(0)
        waitUntil("toast") { lastToast() == "应用不存在" }
    }
}
