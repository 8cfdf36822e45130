/*
 * Creates and drives the instant-messaging socket.io client: initIm builds a websocket-only socket
 * that reconnects by itself, connectSocket connects it, sends authentication after each connect
 * and hands online chat messages to saveLocalSession, and destroySocket disconnects and drops the
 * listeners connectSocket added. Each connectSocket call adds another set of listeners, so it
 * should be matched by destroySocket before being called again on the same socket.
 */
package cn.dorlatec.uniportal.common.im

import android.content.Context
import android.util.Log
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.saveLocalSession
import com.blankj.utilcode.util.LogUtils
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

fun initIm(): Socket {
     var socket:Socket? = null
    val options = IO.Options()
    options.apply {
        transports = arrayOf("websocket")
        // Waits 1000 ms before the first reconnection attempt.
        reconnectionDelay = 1000
        // With forceNew false, sockets for the same server can share one underlying connection
        // manager.
        forceNew = false
        reconnection = true
        path = "/im-tool/socket.io"
    }
    try {
        socket = IO.socket(Constants.IM_SOCKET_IP, options)
        Log.i("socket init", "socket init success")
    } catch (e: URISyntaxException) {
        e.printStackTrace()
    }
    // If the URI is rejected, socket stays null and this !! throws NullPointerException.
    return socket!!
}

fun connectSocket(context: Context, mSocket: Socket, accessToken: String,sys: Class<*>,chat: Class<*>,callBack: ((Int) -> Unit)) {
        // 操作:加载聊天session
    val sessionDatabase = SessionDatabase.getDatabase(context, LocalCommonCache.emplCode)
    mSocket.connect()
    mSocket.on(Socket.EVENT_CONNECTING) {
        Log.d("msg", "EVENT_CONNECTING")
    }
    val onConnect = Emitter.Listener {
        Log.d("msg", "EVENT_CONNECT-连接成功")
        // Authentication runs on a new thread so the 500 ms wait does not block the socket's event
        // thread.
        thread(start = true) {
            try {
                Thread.sleep(500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val jsonObject = JSONObject()
                jsonObject.put("username", LocalCommonCache.emplCode)
                jsonObject.put("token", accessToken)
                jsonObject.put("tokenType", "client_credentials")
                jsonObject.put("authType", "android")
                jsonObject.put("appId", Constants.IM_APP_ID)
                jsonObject.put("gatewayAppId", "")
                jsonObject.put("isAuthToken", true)
                jsonObject.put("authServer", "uc")
                jsonObject.put("isAuth", true)
                val user = JSONObject()
                user.put("username", LocalCommonCache.emplCode)
                jsonObject.put("userInfo", user)
                // the token is masked in the logged copy
                Log.d("msg", "认证params: ${JSONObject(jsonObject.toString()).put("token", "***")}")
                // The server replies with the authenticated or unauthorized event, which are only
                // logged below.
                mSocket.emit("authentication", jsonObject)
            } catch (e: Exception) {
                Log.d("msg", "认证异常")
                e.printStackTrace()
            }
        }
    }
    mSocket.on(Socket.EVENT_CONNECT, onConnect)
    // A socket connected before (by MessageFragment) fires no EVENT_CONNECT here: authenticate now
    if (mSocket.connected()) onConnect.call()
    mSocket.on("authenticated", Emitter.Listener {
        Log.d("msg", "authenticated-认证通过")
    })
    mSocket.on("unauthorized", Emitter.Listener { objects ->
        Log.d("msg", "认证失败" + objects[0])
    })
    mSocket.on(Socket.EVENT_DISCONNECT, Emitter.Listener { objects ->
        Log.d("msg", "EVENT_DISCONNECT-断开连接" + objects[0])
    })
    mSocket.on(Socket.EVENT_RECONNECT_ATTEMPT, Emitter.Listener { objects ->
        Log.d("msg", "reconnect_attempt-尝试重连" + objects[0])
    })
    mSocket.on(Socket.EVENT_RECONNECTING, Emitter.Listener { objects ->
        Log.d("msg", "reconnecting-正在重连尝试" + objects[0])
    })
    mSocket.on(Socket.EVENT_RECONNECT, Emitter.Listener { objects ->
        Log.d("msg", "reconnect-重连成功" + objects[0])
    })
    mSocket.on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener { objects ->
        Log.d("msg", "connect_error-连接失败" + objects[0])
    })
    mSocket.on(Socket.EVENT_ERROR, Emitter.Listener { objects ->
        Log.d("msg", "error-发\u2f63异常" + objects[0])
    })
    mSocket.on("chat", Emitter.Listener {
        try {
            // A message is handled when isoffLine is absent or equals the string "false"; a
            // boolean false or the string "true" skips it and sends no ack.
            if (!(it[0] as JSONObject).has("isoffLine")||(it[0] as JSONObject).get("isoffLine") == "false"){
                    // The last argument is the server's ack callback, answered with the message
                    // itself; only JSONException is caught, so a non-Ack last argument throws out
                    // of the listener.
                    val ack: Ack = it[it.size - 1] as Ack
                    ack.call(it[0])
                    LogUtils.i("App ChatActivity chat服务器返回的消息${it[0]}")
                    saveLocalSession(context,sessionDatabase,it,sys,chat,callBack)}
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    })
}
fun destroySocket(mSocket: Socket?) {
    // A null socket is ignored; off(event) removes every listener for that event, including any
    // registered outside connectSocket.
    if (mSocket != null) {
        mSocket.disconnect()
        mSocket.off(Socket.EVENT_CONNECTING)
        mSocket.off(Socket.EVENT_CONNECT)
        mSocket.off("authenticated")
        mSocket.off("unauthorized")
        mSocket.off(Socket.EVENT_DISCONNECT)
        mSocket.off(Socket.EVENT_RECONNECT_ATTEMPT)
        mSocket.off(Socket.EVENT_RECONNECTING)
        mSocket.off(Socket.EVENT_RECONNECT)
        mSocket.off(Socket.EVENT_CONNECT_ERROR)
        mSocket.off(Socket.EVENT_ERROR)
        mSocket.off("chat")
    }
}
