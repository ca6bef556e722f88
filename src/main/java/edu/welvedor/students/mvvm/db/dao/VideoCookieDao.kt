/*
 * Holds video cookie rows: the read returns the first row or null when the table is empty, inserts
 * replace on conflict, and cleanCookies empties the table.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity

@Dao
interface VideoCookieDao {

    @Query("SELECT * FROM VideoCookie")
    fun getVideoCookieEntity(): VideoCookieEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoCookie(videoCookie: VideoCookieEntity)

    @Query("DELETE FROM VideoCookie")
    fun cleanCookies()

}
