/*
 * Stores a pre-assessment report as a tree of four tables (report, questions, items, options) and
 * reads it back through Room relation models. insertPreAssessmentReportModel walks the model
 * top-down in one transaction, writing each parent before its children. Both read queries are also
 * @Transaction, so the parent row and its related rows come from one consistent read.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionItemEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionOptionEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionModel

@Dao
abstract class PreAssessmentReportDao {

    @Query("DELETE FROM PreAssessmentReport")
    abstract fun deleteReports()

    @Query("DELETE FROM PreAssessmentReportQuestion")
    abstract fun deleteQuestions()

    @Query("DELETE FROM PreAssessmentReportQuestionItem")
    abstract fun deleteItems()

    @Query("DELETE FROM PreAssessmentReportQuestionOption")
    abstract fun deleteOptions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReport(preAssessmentReportEntity: PreAssessmentReportEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertQuestion(preAssessmentReportQuestionEntity: PreAssessmentReportQuestionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItem(preAssessmentQuestionItemEntity: PreAssessmentQuestionItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOption(preAssessmentQuestionOptionEntity: PreAssessmentQuestionOptionEntity)

    @Transaction
    open fun insertPreAssessmentReportModel(report: PreAssessmentReportModel) {
        // Only the report table is cleared here; question, item and option rows stay unless
        // deleteQuestions, deleteItems and deleteOptions are called, and REPLACE overwrites only
        // rows whose keys repeat.
        deleteReports()
        insertReport(report.preAssessmentReport)
        // The safe calls skip null question, item or option lists, so a report with no questions
        // stores just its report row.
        report.questions?.forEach {
            insertQuestion(it.preAssessmentReportQuestion)
            it.items?.forEach {
                insertItem(it.preAssessmentQuestionItem)
                // Each nested it names the innermost element: options are entity objects inserted
                // as they are, while questions and items are wrapper models whose entity is taken
                // out before insert.
                it.options?.forEach {
                    insertOption(it)
                }
            }
        }
    }

    @Transaction
    @Query("SELECT * FROM PreAssessmentReport WHERE arpId = :arpId")
    abstract suspend fun getPreAssessmentReport(arpId: String): PreAssessmentReportModel?

    @Transaction
    @Query("SELECT * FROM PreAssessmentReportQuestion WHERE itemCode = :itemCode")
    abstract fun getPreAssessmentReportQuestion(itemCode: String): PreAssessmentReportQuestionModel?

}
