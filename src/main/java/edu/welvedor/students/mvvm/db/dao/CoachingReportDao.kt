/*
 * Stores a coaching report as a tree of report, attempt, competency and topic rows and reads it
 * back as nested models. insertCoachingReportModel writes the whole tree in one transaction, so a
 * failure leaves none of it written. getCoachingReport and getAttempt carry @Transaction, so
 * Room's extra queries filling the nested lists see the same state as the parent row.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportAttemptEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportAttemptModel
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportCompetencyEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportModel
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportTopicEntity

@Dao
abstract class CoachingReportDao {

    @Transaction
    open fun insertCoachingReportModel(coachingReport: CoachingReportModel) {
        // Deletes every coaching_report row first, so that table then holds only the report
        // written below; the attempt, competency and topic tables are not touched here and have
        // their own delete queries further down.
        deleteCoachingReports()

        insertCoachingReport(coachingReport.coachingReport)
        // Rows are written parent before child: each attempt, then its competencies, then each
        // competency's topics. A null attempts, competencyModels or topics list skips that level.
        coachingReport.attempts?.forEach {
            insertAttempt(it.coachingReportAttempt)
            it.competencyModels?.forEach {
                insertCompetency(it.coachingReportCompetency)
                it.topics?.forEach { topic ->
                    insertTopic(topic)
                }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCoachingReport(coachingReportEntity: CoachingReportEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttempt(coachingReportAttemptEntity: CoachingReportAttemptEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCompetency(coachingReportCompetencyEntity: CoachingReportCompetencyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTopic(coachingReportTopicEntity: CoachingReportTopicEntity)

    @Query("DELETE FROM coaching_report")
    abstract fun deleteCoachingReports()

    @Query("DELETE FROM coaching_report_attempt")
    abstract fun deleteAttempts()

    @Query("DELETE FROM coaching_report_competency")
    abstract fun deleteCompetencies()

    @Query("DELETE FROM coaching_report_topic")
    abstract fun deleteTopics()

    /**
     * Returns null when no report has this assessment_id.
     */
    @Transaction
    @Query("SELECT * FROM coaching_report WHERE assessment_id =:assessmentId")
    abstract suspend fun getCoachingReport(assessmentId: String): CoachingReportModel?

    @Transaction
    @Query("SELECT * FROM coaching_report_attempt where test_date = :testDateSeconds")
    abstract suspend fun getAttempt(testDateSeconds: Int): CoachingReportAttemptModel?
}
