/*
 * Keeps one lazily built socket for the process: the volatile field and the second null check
 * inside synchronized make concurrent first callers build only one.
 */
package cn.dorlatec.uniportal.common.im

import io.socket.client.Socket

class MSocket {
 companion object {
     @Volatile
     private var INSTANCE: Socket? = null
     fun getSocketInstance(): Socket {
         if (INSTANCE == null) {
             synchronized(this){
                 if (INSTANCE == null) {
                     INSTANCE = initIm()
                 }
             }
         }
         return INSTANCE!!
     }
 }
}
