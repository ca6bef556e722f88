/*
 * Keeps AcademicActivityEvent rows with an isSynced flag: getUnsyncedEvents returns rows whose
 * flag is 0, and afterwards markEventAsSynced sets the flag to 1 or deleteEvent removes the row,
 * both by id.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent

@Dao
interface AcademicActivityEventDao {
    @Query("SELECT * FROM academic_activity_event WHERE isSynced = 0")
    suspend fun getUnsyncedEvents(): List<AcademicActivityEvent>

    @Query("Select * from academic_activity_event where id =:id")
    suspend fun getEventById(id: Long): AcademicActivityEvent

    /**
     * REPLACE overwrites any row with the same primary key, and the Long returned is the row id of
     * the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: AcademicActivityEvent): Long

    @Query("UPDATE academic_activity_event SET isSynced = 1 WHERE id =:id")
    suspend fun markEventAsSynced(id: Int)

    @Query("DELETE FROM academic_activity_event WHERE id = :id")
    suspend fun deleteEvent(id: Int)
}
