/*
 * Caches tips and announcements per course code. It provides REPLACE inserts for both, deletion of
 * a single tip, and a combined clear of both tables.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity

@Dao
abstract class TipAndAnnouncementDao {

    @Query("SELECT * FROM Tips WHERE courseCode = :courseCode")
    abstract fun getTips(courseCode: String): List<TipEntity?>?

    @Query("SELECT * FROM Announcements WHERE courseCode = :courseCode")
    abstract fun getAnnouncements(courseCode: String): List<AnnouncementEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTips(tipEntity: List<TipEntity?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTip(tipEntity: TipEntity?)

    /**
     * Takes one announcement per call, unlike insertTips, which takes a list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAnnouncements(announcementEntity: AnnouncementEntity?)

    @Query("DELETE FROM Tips")
    abstract fun deleteTips()

    @Query("DELETE FROM Announcements")
    abstract fun deleteAnnouncements()

    /**
     * Both course code and id must match, so a tip with the same id under another course is kept.
     */
    @Query("DELETE FROM Tips WHERE courseCode = :courseCode AND id = :tipId")
    abstract fun deleteTipByCourseCodeAndId(courseCode: String, tipId: String)

    open fun deleteTipsAndAnnouncements(){
        deleteTips()
        deleteAnnouncements()
    }


}
