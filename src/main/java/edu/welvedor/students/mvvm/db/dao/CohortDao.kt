/*
 * Saves cohorts together with their sessions and reads them back either as CohortWithSessions
 * models or as bare cohort rows filtered by courseVersionId.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.cohort.CohortEntity
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions
import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort

@Dao
abstract class CohortDao {

    /**
     * Runs as one transaction, so a failure leaves no part of the list written. Nothing is deleted
     * first: rows with matching keys are replaced, other rows stay, and an empty list writes
     * nothing.
     */
    @Transaction
    open fun insertCohortsWithSessions(cohorts: List<CohortWithSessions>) {

        cohorts.forEach { cohortWithSession ->
            insertCohorts(cohortWithSession.cohort)
            cohortWithSession.sessions.forEach { session ->
                insertCohortSession(session)
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCohorts(cohorts: CohortEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCohortSession(cohorts: SessionCohort): Long

    @Query("DELETE FROM cohort")
    abstract fun deleteCohorts()

    /**
     * A null courseVersionId binds NULL, and courseVersionId = NULL is never true in SQL, so the
     * result is then an empty list.
     */
    @Transaction
    @Query("SELECT * FROM cohort where courseVersionId =:courseVersionId ")
    abstract suspend fun getCohorts(courseVersionId: String?): List<CohortWithSessions>

    @Query("SELECT * FROM cohort where courseVersionId =:courseVersionId ")
    abstract suspend fun getCohortByCourseVersionId(courseVersionId: String?): List<CohortEntity>

    @Query("SELECT * FROM session_cohort where id =:sessionId")
    abstract suspend fun getSessionCohortById(sessionId: String?): SessionCohort?
}
