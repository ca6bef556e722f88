/*
 * Tracks per-user skip or complete records for activities in the UserActivities table, filtered by
 * topic, subject or study plan. Most reads return Flow, so observers get fresh results whenever
 * the table changes. The topic list read and all writes are plain blocking calls and must run off
 * the main thread.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SkipOrCompleteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSkipOrComplete(skipOrCompleteEntity: SkipOrCompleteEntity)

    /**
     * The username parameter is matched against the pidm column, as in the other per-user queries
     * here.
     */
    @Query("SELECT * FROM UserActivities WHERE userActivityId = :id AND pidm = :username")
    abstract fun getActivityById(
        username: String,
        id: String
    ): Flow<SkipOrCompleteEntity>

    @Query("DELETE FROM UserActivities WHERE userActivityId = :userActivityId AND activityid = :activityId")
    abstract fun delete(
        activityId: String,
        userActivityId: String
    )

    @Query("SELECT * FROM UserActivities WHERE subjectId = :subjectId AND pidm = :username")
    abstract fun getAllBySubjectId(subjectId: String, username: String): Flow<List<SkipOrCompleteEntity>>

    /**
     * Status 0 is counted as completed here and status 1 as skipped in the next query; each count
     * emits again whenever UserActivities changes.
     */
    @Query("SELECT COUNT(*) FROM UserActivities WHERE topicId = :id AND pidm = :username AND status = 0")
    abstract fun getCountOfCompletedByTopicId(username: String, id: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM UserActivities WHERE topicId = :id AND pidm = :username AND status = 1")
    abstract fun getCountOfSkippedByTopicId(username: String, id: String): Flow<Int>

    @Query("DELETE FROM UserActivities WHERE pidm = :username")
    abstract fun deleteAll(username: String)

    /**
     * Updates the row matching the entity's primary key; when no row matches, nothing is changed
     * and nothing is inserted.
     */
    @Update
    abstract fun updateSkipOrComplete(skipOrCompleteEntity: SkipOrCompleteEntity)

    @Query("SELECT * FROM UserActivities WHERE topicId = :id AND pidm = :username")
    abstract fun getSkipOrCompleteEntitiesByTopicId(username: String, id: String): List<SkipOrCompleteEntity>

    /**
     * No pidm filter is applied, so rows of every user on this study plan are returned.
     */
    @Query("SELECT * FROM UserActivities WHERE study_plan = :studyPlanId")
    abstract fun getActivitiesByStudyPlanId(studyPlanId: String): Flow<List<SkipOrCompleteEntity>>

    /**
     * Rewrites userActivityId and userActivityDate on every row of this user and activity,
     * whatever its topic or subject.
     */
    @Query("UPDATE UserActivities SET userActivityId = :userActivityId, userActivityDate = :userActivityDate WHERE pidm = :username AND activityid = :activityId")
    abstract fun updateSkipOrComplete(userActivityId: String, userActivityDate: String, username: String, activityId: String)
}
