package cn.dorlatec.uniportal.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.common.db.dao.SessionDao

/** The chat sessions of one employee, a database file per employee code. */
@Database(entities = [Session::class], version = 1, exportSchema = false)
abstract class SessionDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    companion object {
        @Volatile
        private var INSTANCE: SessionDatabase? = null
        private var emplCode: String? = null

        fun getDatabase(context: Context, emplCode: String): SessionDatabase = synchronized(this) {
            INSTANCE?.takeIf { this.emplCode == emplCode } ?: Room.databaseBuilder(
                context.applicationContext, SessionDatabase::class.java, "session_$emplCode.db"
            ).build().also {
                INSTANCE = it
                this.emplCode = emplCode
            }
        }

        fun clearInstance() = synchronized(this) {
            INSTANCE = null
        }
    }
}
