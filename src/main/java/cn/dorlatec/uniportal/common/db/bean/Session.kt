package cn.dorlatec.uniportal.common.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat session of the message list: id is the peer's code, the group uuid or the system
 * session id; updateTime is epoch ms; unread 0 means unread, 1 read; bizType "08"/"09" are system
 * sessions.
 */
@Entity(tableName = "session")
data class Session(
    @PrimaryKey val id: String,
    val title: String,
    val avatar: String,
    val createTime: String,
    val updateTime: String,
    val modify: String,
    val lastMsg: String,
    val type: String,
    val note: String,
    @ColumnInfo(name = "unreadmsg") val unread: Int,
    val bizType: String
)
