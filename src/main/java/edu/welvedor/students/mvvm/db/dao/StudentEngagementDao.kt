/*
 * Caches student engagement rows. It supports full reads, lookup by course version and start term,
 * per-row REPLACE inserts, and a full purge.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity

@Dao
interface StudentEngagementDao {

    @Query("SELECT * FROM StudentEngagement")
    suspend fun getStudentEngagements(): List<StudentEngagementEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudentEngagement(studentEngagementEntity: StudentEngagementEntity)

    /**
     * Inserts one row per call with no surrounding transaction, so a failure partway leaves the
     * earlier rows stored; an empty list writes nothing.
     */
    suspend fun insertStudentEngagements(studentEngagements: List<StudentEngagementEntity>){
        studentEngagements.forEach {
            insertStudentEngagement(it)
        }
    }

    /**
     * Returns null when no row has both this course version and this start term.
     */
    @Query("SELECT * FROM StudentEngagement WHERE courseVersionId =:courseVersionId AND startTerm = :startTerm ")
    suspend fun getStudentEngagementByIdAndTerm(courseVersionId:String,startTerm:String): StudentEngagementEntity?

    @Query("DELETE FROM StudentEngagement")
    suspend fun purgeStudentEngagementTable()
}
