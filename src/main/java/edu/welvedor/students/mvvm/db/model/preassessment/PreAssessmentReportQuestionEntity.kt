package edu.welvedor.students.mvvm.db.model.preassessment

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Keyed by itemCode alone, not arpId, so each code is one row across every report.
 */
@Entity(tableName = "PreAssessmentReportQuestion")
data class PreAssessmentReportQuestionEntity(

    var pamsTopicId: Long = 0,
    var studyPlanTopicId: Long = 0,
    var deliveryNumber: Int = 0,
    var itemType: String? = null,
    var topQuestionText: String? = null,
    var candidateResponse: String? = null,
    var itemKey: String? = null,
    var itemCount: Int = 0,
    var hasSubQuestions: Boolean = false,
    var isCorrect: Boolean = false,

    @PrimaryKey
    var itemCode: String,
    var competencyNumber: String,

    var arpId: Int = 0

) {
    // Case-insensitive match of itemType against the type codes, UNKNOWN when absent or unmatched
    @get:Ignore
    val questionType: QuestionType
        get() {
            return itemType?.let {
                // firstOrNull rather than valueOf, so an unmatched code never throws.
                QuestionType.values().firstOrNull { qt ->
                    qt.type.equals(
                        it,
                        true
                    )
                } ?: QuestionType.UNKNOWN
            } ?: QuestionType.UNKNOWN
        }

}
