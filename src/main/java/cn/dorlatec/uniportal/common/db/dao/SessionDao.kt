/*
 * Room access for the session table: reads all rows, one row by id or rows with a given unread
 * value, and inserts, updates and deletes rows; insertSession and deleteAll are blocking, the rest
 * are suspend functions.
 */
package cn.dorlatec.uniportal.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.dorlatec.uniportal.common.db.bean.Session

@Dao
interface SessionDao {
    @Query("select * from session")
    suspend fun queryAll():List<Session>

    @Query("select * from session where id = :id")
    suspend fun querySessionById(id:String):Session

    @Query("select * from session where unreadmsg = :unread ")
    suspend fun queryUnreadMsg(unread:Int):List<Session>

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSession(vararg session: Session)

    @Update
    suspend fun update(vararg sessions: Session)

    //根据工号或者组id删除聊天session
    @Query("DELETE FROM session where id =:id ")
    suspend fun deleteSessionById(id:String):Int

    @Query("DELETE FROM session")
    fun deleteAll()
}
