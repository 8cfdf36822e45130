package cn.dorlatec.uniportal.common.db

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import cn.dorlatec.uniportal.common.bean.SocketMsgBean
import cn.dorlatec.uniportal.common.bean.SocketMsgExtendBean
import cn.dorlatec.uniportal.common.db.bean.Session
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking

/**
 * Saves a pushed message (args[0]) as an unread session, notifies it (opening [sys] for system
 * messages, [chat] otherwise) and hands the number of unread sessions to [callBack] on the main
 * thread.
 */
fun saveLocalSession(
    context: Context,
    db: SessionDatabase,
    args: Array<Any>,
    sys: Class<*>,
    chat: Class<*>,
    callBack: (Int) -> Unit
) {
    val msg = Gson().fromJson(args[0].toString(), SocketMsgBean::class.java)
    val extend = Gson().fromJson(msg.extend, SocketMsgExtendBean::class.java)
    val isSys = extend.biz_type == "08" || extend.biz_type == "09"
    val (id, title) = when {
        isSys -> extend.session_id to extend.session_val
        msg.chatType == "group" -> msg.toUser to extend.toName
        else -> msg.fromUser to extend.fromName
    }
    val lastMsg = when (msg.messageType) {
        "img" -> "[图片]"
        "audio" -> "[语音]"
        else -> msg.content
    }
    // Saved on the socket's event thread, so listeners that reload the sessions after this push
    // (MessageFragment) find it.
    runBlocking {
        val dao = db.sessionDao()
        val createTime = dao.querySessionById(id)?.createTime ?: msg.timeStamp
        dao.insertSession(
            Session(id, title, "", createTime, msg.timeStamp, "", lastMsg, msg.chatType, "", 0, extend.biz_type)
        )
        notify(context, title, lastMsg, if (isSys) {
            Intent(context, sys).putExtra("sessionId", id).putExtra("title", title)
        } else {
            Intent(context, chat).putExtra("emplCode", id).putExtra("emplName", title).putExtra("chatType", msg.chatType)
        })
        val unread = dao.queryUnreadMsg(0).size
        Handler(Looper.getMainLooper()).post { callBack(unread) }
    }
}

private fun notify(context: Context, title: String, text: String, intent: Intent) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(NotificationChannel("chat", "消息", NotificationManager.IMPORTANCE_DEFAULT))
    }
    val pending = PendingIntent.getActivity(
        context, title.hashCode(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    manager.notify(title.hashCode(), NotificationCompat.Builder(context, "chat")
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(title)
        .setContentText(text)
        .setContentIntent(pending)
        .setAutoCancel(true)
        .build())
}
