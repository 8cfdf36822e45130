/*
 * Robolectric tests of the contacts screens: address book, department member list, doctor profile
 * and doctor search. Each test logs in through the Message tab and walks from screen to screen
 * with next(), which takes the activity the previous one started, so every step depends on the
 * click just before it. The tests check rows, shown texts, toasts and started intents against the
 * test server's seeded departments and users. Server.failNext is called before starting a screen
 * whose first load should fail.
 */
package cn.dorlatec.uniportal.contacts

import android.content.Intent
import cn.dorlatec.uniportal.R
import cn.dorlatec.uniportal.message.ui.addressbook.AddressBookActivity
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import cn.dorlatec.uniportal.message.ui.doctor.DoctorInfoActivity
import cn.dorlatec.uniportal.message.ui.doctor.DoctorsActivity
import cn.dorlatec.uniportal.message.ui.doctor.SearchDoctorsActivity
import cn.dorlatec.uniportal.failedPull
import cn.dorlatec.uniportal.lastToast
import cn.dorlatec.uniportal.next
import cn.dorlatec.uniportal.start
import cn.dorlatec.uniportal.waitUntil
import com.drake.brv.PageRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniportal.server.Server

@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    /**
     * Each call logs in anew through messageTab(), so no test reuses another test's screens.
     */
    private fun addressBook() = messageTab().let { it.click(R.id.tv_addressbook); next(it, AddressBookActivity::class.java) }

    @Test
    fun addressBookListsSearchesAndOpensDepartments() {
        val book = addressBook()
        // count() reads the adapter's item count rather than the laid-out children, so all six
        // departments are counted even if some rows are off screen.
        waitUntil("6 departments") { book.count() == 6 }
        book.findViewById<PageRefreshLayout>(R.id.page).failedPull("uc.contact.search-department-list")
        // The filtered result is compared as an exact ordered list, so both the matches and their
        // order are checked.
        book.search("内科")
        waitUntil("filtered") { book.rowNames() == listOf("心血管内科", "呼吸内科") }
        // A keyword that matches nothing must empty the list. The next search for the same keyword
        // brings the two matches back before a row is opened.
        book.search("无此科室")
        waitUntil("none") { book.count() == 0 }
        book.search("内科")
        book.row("呼吸内科").performClick()
        val doctors = next(book, DoctorsActivity::class.java)
        waitUntil("members") { doctors.rowNames() == listOf("王五", "赵六") }
        // The title must still show the department picked on the previous screen, even after the
        // member call has failed.
        doctors.findViewById<PageRefreshLayout>(R.id.page).failedPull("uc.contact.users")
        assertTrue("呼吸内科" in doctors.shown())
    }

    @Test
    fun departmentMembersOpenProfile() {
        val book = addressBook()
        book.row("心血管内科").performClick()
        val doctors = next(book, DoctorsActivity::class.java)
        waitUntil("members") { doctors.rowNames() == listOf("张三", "李四", "王五", "黄磊") }
        doctors.row("黄磊").performClick()
        val info = next(doctors, DoctorInfoActivity::class.java)
        waitUntil("profile") { info.has("工号：1011") }
        // rowNames() takes the last text of each row. A doctor with one department shows one row
        // and no '展开全部' expander.
        assertEquals(listOf("心血管内科"), info.rowNames())
        assertFalse(info.has("展开全部"))
        // a profile that failed to load: its buttons do nothing
        val failed = start(DoctorInfoActivity::class.java, Intent(info, DoctorInfoActivity::class.java).putExtra("doctorId", "no-such")).get()
        waitUntil("refused") { lastToast() == "用户不存在" }
        failed.click(R.id.tv_send)
        failed.click(R.id.tv_expend)
        assertEquals(null, shadowOf(failed).peekNextStartedActivity())
        // the member picker (no department) whose first page failed: 完成 does nothing
        Server.failNext("uc.contact.users")
        val picker = start(DoctorsActivity::class.java).get()
        waitUntil("page failed") { lastToast()?.contains("unavailable") == true }
        picker.clickText("完成")
        // isFinishing staying false shows that 完成 did not close the picker.
        assertFalse(picker.isFinishing)
    }

    @Test
    fun profileShowsFourDepartmentsThenAllAndSendsMessage() {
        val main = messageTab()
        main.click(R.id.et_search)
        val search = next(main, SearchDoctorsActivity::class.java)
        search.search("王五")
        search.row("王五").performClick()
        val info = next(search, DoctorInfoActivity::class.java)
        // The profile shows four department rows plus the expander. tv_expend reveals the fifth
        // department.
        waitUntil("profile") { info.rows().size == 4 }
        assertTrue(listOf("王五", "工号：1003", "展开全部").all(info::has))
        info.click(R.id.tv_expend)
        waitUntil("all departments") { info.rows().size == 5 }
        assertTrue("医务处" in info.rowNames())
        info.click(R.id.tv_send)
        val chat = next(info, ChatActivity::class.java)
        // ChatActivity receives the doctor's work number as emplCode, the name as emplName, and
        // the chat type 'chat'.
        assertEquals(listOf("1003", "王五", "chat"), listOf("emplCode", "emplName", "chatType").map { chat.intent.getStringExtra(it) })
    }

    @Test
    fun searchListsAllThenFilters() {
        val main = messageTab()
        main.click(R.id.et_search)
        val search = next(main, SearchDoctorsActivity::class.java)
        // With no keyword typed, the search screen lists all 11 seeded users.
        waitUntil("all users") { search.count() == 11 }
        search.findViewById<PageRefreshLayout>(R.id.page).failedPull("uc.contact.search-user-list")
        assertTrue("搜索" in search.shown())
        search.search("黄")
        waitUntil("filtered") { search.rowNames() == listOf("黄磊") }
        search.row("黄磊").performClick()
        val info = next(search, DoctorInfoActivity::class.java)
        waitUntil("profile") { info.has("工号：1011") }
    }
}
