/*
 * Robolectric tests of group chats: creating a group through the member picker, opening its chat
 * and detail screen, renaming it, editing its notice and description, listing and inviting
 * members, and quitting. The group list, detail and member screens are held as
 * ActivityControllers, so pause().resume() can make them show fresh data after a screen on top
 * finishes. Tests that must act as owner create their own group. Tests that must act as a
 * non-owner use the seeded group.
 */
package cn.dorlatec.uniportal.contacts

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.dorlatec.uniportal.MainActivity
import cn.dorlatec.uniportal.R
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.lastToast
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import cn.dorlatec.uniportal.message.ui.doctor.SearchDoctorsActivity
import cn.dorlatec.uniportal.message.ui.group.GroupActivity
import cn.dorlatec.uniportal.message.ui.group.detail.GroupDetailActivity
import cn.dorlatec.uniportal.message.ui.group.member.GroupMemberActivity
import cn.dorlatec.uniportal.message.ui.group.modify.ModifyGroupActivity
import cn.dorlatec.uniportal.next
import cn.dorlatec.uniportal.texts
import cn.dorlatec.uniportal.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniportal.server.Server

@RunWith(RobolectricTestRunner::class)
class GroupTest {
    /**
     * JUnit makes a new instance for each test, so every test that creates a group gets its own
     * base-36 nanoTime name, and groups left by other tests do not clash with it.
     */
    private val name = "组" + System.nanoTime().toString(36)
    private val seed = "心内科讨论组" // owner 李四, members 张三, 黄磊

    /** Message tab → 群聊; the controller resumes the list when a screen on top closes. */
    private fun groups(main: MainActivity) = main.click(R.id.tv_group).let { open(main, GroupActivity::class.java) }

    /**
     * The row's checkbox. Ticking it in the picker selects that person.
     */
    private fun View.check() = findViewById<CheckBox>(R.id.cb)

    /** 发起群聊 with [members] picked and [name] given; returns the group list, reloaded. */
    private fun create(main: MainActivity, vararg members: String): GroupActivity {
        val list = groups(main)
        list.get().clickText("发起群聊")
        val pick = next(list.get(), SearchDoctorsActivity::class.java)
        // Only the given members are ticked. The logged-in user's row is already checked and
        // locked, so it is not passed here.
        members.forEach { pick.row(it).check().performClick() }
        pick.clickText("完成")
        // With members picked, 完成 opens the name popup, and input() types the name and confirms
        // it.
        pick.input(name)
        // The picker finishes only after the group has been created.
        waitUntil("created") { pick.isFinishing }
        // Resuming the list controller makes the list show the new group.
        list.pause().resume()
        return list.get()
    }

    /** Opens group [group] from the list, then its info from the chat's title icon. */
    private fun info(list: GroupActivity, group: String = name): Pair<ChatActivity, ActivityController<GroupDetailActivity>> {
        list.row(group).performClick()
        val chat = next(list, ChatActivity::class.java)
        // The chat's title-bar image opens the group detail screen. open() is used instead of
        // next() so the detail controller can be paused and resumed later.
        chat.titleIcon()
        return chat to open(chat, GroupDetailActivity::class.java)
    }

    @Test
    fun createGroupWithPickedMembers() {
        val list = create(messageTab(), "李四", "王五")
        list.row(name).performClick()
        val chat = next(list, ChatActivity::class.java)
        // The notice lists the creator, then the invitees in pick order joined by a comma. For
        // example, picking 李四 then 王五 gives '张三邀请李四,王五加入群聊'.
        waitUntil("create notice") { chat.has("张三邀请李四,王五加入群聊") }
    }

    @Test
    fun emptyPickOrBlankNameIsRefused() {
        val list = groups(messageTab()).get()
        list.clickText("发起群聊")
        val pick = next(list, SearchDoctorsActivity::class.java)
        // The current user's row is checked and disabled, so it can't be unticked and does not
        // count as a pick.
        pick.row("张三").check().run { waitUntil("self fixed") { isChecked && !isEnabled } }
        pick.clickText("完成")
        // With only the locked self row checked, 完成 is refused with a toast, and the name popup
        // titled '创建群组' never opens.
        assertEquals("请至少选择一位成员", lastToast())
        assertFalse(pick.has("创建群组"))
        pick.row("李四").check().performClick()
        pick.clickText("完成")
        // A name made only of a space counts as empty. It is refused by toast and the picker stays
        // open.
        pick.input(" ")
        waitUntil("refused") { lastToast() == "群组名称不能为空" }
        assertFalse(pick.isFinishing)
    }

    @Test
    fun myGroupsOpenTheGroupChat() {
        val list = groups(messageTab()).get()
        list.row(seed).performClick()
        val chat = next(list, ChatActivity::class.java)
        // For a group chat, emplCode carries the group id, not a work number, and chatType is
        // 'group'.
        assertEquals(listOf("g-cardio-0001", "group"), listOf("emplCode", "chatType").map { chat.intent.getStringExtra(it) })
        // The check needs at least two history messages plus the group name on screen.
        waitUntil("history") { chat.count() >= 2 && chat.has(seed) }
    }

    @Test
    fun ownerRenamesAndEditsGroup() {
        // A group created here is owned by the current user. Its one invitee plus the owner gives
        // '2人'.
        val (chat, ctl) = info(create(messageTab(), "李四"))
        val detail = ctl.get()
        waitUntil("info") { detail.has(name) && detail.has("2人") }
        // tap() sends real touch events, so a row that is not clickable would ignore it. The name
        // row opens the input popup on the detail screen itself.
        tap(detail.findViewById(R.id.siv_group_name))
        detail.input("$name-新")
        // The new name must show both on the detail screen and in the chat that is still open
        // below it.
        waitUntil("renamed") { chat.has("$name-新") && detail.has("$name-新") }
        waitUntil("change notice") { chat.has("张三修改了群信息") }
        // Notice and description are edited on ModifyGroupActivity. After it finishes, the detail
        // controller is resumed so the saved text shows.
        for ((row, text) in listOf(R.id.siv_group_notice to "公告$name", R.id.siv_group_desc to "描述$name")) {
            tap(detail.findViewById(row))
            val modify = next(detail, ModifyGroupActivity::class.java)
            modify.findViewById<EditText>(R.id.et).setText(text)
            modify.clickText("完成")
            waitUntil("saved") { modify.isFinishing }
            ctl.pause().resume()
            waitUntil("shown") { detail.has(text) }
        }
    }

    @Test
    fun nonOwnerCannotEdit() {
        // The seeded group is owned by another user. Taps on its name and notice rows must neither
        // open the input popup nor start the edit screen.
        val detail = info(groups(messageTab()).get(), seed).second.get()
        waitUntil("info") { detail.has(seed) }
        tap(detail.findViewById(R.id.siv_group_name))
        tap(detail.findViewById(R.id.siv_group_notice))
        assertFalse(detail.has("请输入群组名称"))
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun membersShowOwnerAndMe() {
        val list = groups(messageTab()).get()
        // Only the detail screen's group info query fails; the group list has already loaded.
        Server.failNext("im-service.group.query-group-info")
        val ctl = info(list, seed).second
        val detail = ctl.get()
        waitUntil("info failed") { lastToast()?.contains("unavailable") == true }
        detail.click(R.id.siv_group_member) // taps with no group info do nothing
        detail.click(R.id.siv_group_add)
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        // Resuming asks for the group info again, after which the member row works.
        ctl.pause().resume()
        waitUntil("info") { detail.has(seed) && detail.has("人") }
        detail.click(R.id.siv_group_member)
        val members = next(detail, GroupMemberActivity::class.java)
        // The third text of a member row is its mark: '群主' for the owner, '我' for the current
        // user, and nothing for others. getOrNull(2) gives null when a row has only two texts.
        val marks = mapOf("李四" to "群主", "张三" to "我", "黄磊" to null)
        marks.forEach { (who, mark) -> assertEquals(mark, texts(members.row(who)).getOrNull(2)) }
    }

    @Test
    fun inviteMoreMembers() {
        val (chat, detail) = info(create(messageTab(), "李四"))
        waitUntil("info") { detail.get().has("2人") }
        detail.get().click(R.id.siv_group_member)
        // open() keeps the member list's controller so it can be resumed after the picker
        // finishes.
        val ctl = open(detail.get(), GroupMemberActivity::class.java)
        waitUntil("members") { ctl.get().count() == 2 }
        ctl.get().titleIcon()
        val pick = next(ctl.get(), SearchDoctorsActivity::class.java)
        // Existing members are checked and locked, so only new picks count. With no new pick, 完成
        // is refused the same way as on create.
        listOf("张三", "李四").forEach { pick.row(it).check().run { waitUntil("fixed") { isChecked && !isEnabled } } }
        pick.clickText("完成")
        assertEquals("请至少选择一位成员", lastToast())
        pick.row("王五").check().performClick()
        pick.clickText("完成")
        waitUntil("invited") { pick.isFinishing }
        ctl.pause().resume()
        waitUntil("3 members") { ctl.get().rowNames().contains("王五") }
        waitUntil("invite notice") { chat.has("张三邀请王五加入群聊") }
    }

    @Test
    fun quitGroupGoesBackToMain() {
        val main = messageTab()
        val (chat, ctl) = info(create(main, "李四"))
        val detail = ctl.get()
        // The chat's emplCode is the group id, which is also the key of the group's local session
        // row.
        val uuid = chat.intent.getStringExtra("emplCode")!!
        // The session database is opened per user. '1001' is the work number of the account that
        // messageTab() logs in with, as the drawer test shows.
        val dao = SessionDatabase.getDatabase(main, "1001").sessionDao()
        // Waiting for the session row to exist first means its later absence shows that the quit
        // removed it.
        waitUntil("session") { runBlocking { dao.querySessionById(uuid) } != null }
        detail.click(R.id.tv_logout)
        detail.clickText("确认")
        waitUntil("back to main") { shadowOf(detail).peekNextStartedActivity() != null }
        val back = shadowOf(detail).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // The flags word is masked so that only FLAG_ACTIVITY_CLEAR_TOP is checked; other flags
        // may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        waitUntil("session deleted") { runBlocking { dao.querySessionById(uuid) } == null }
        val list = groups(main).get()
        waitUntil("list") { list.count() > 0 }
        // Reopened from main, the list still has groups but no longer the one quit.
        assertFalse(name in list.rowNames())
    }
}
