package edu.welvedor.students.android.kotlin.entity.assessmentreport

import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity

class HeaderElementsBL(private val assessmentEntity: AssessmentEntity,
                       private val attemptEntities: List<AssessmentAttemptEntity>) {

    var headerElements: HeaderElements = HeaderElements(getHeaderTitle(), getAsset())
        private set

    private fun getHeaderTitle(): String {
        return (assessmentEntity.assessmentCode ?: "-") + " - " + (assessmentEntity.assessmentTitle ?: "-")
    }

    private fun getAsset(): Int {
        return getAssessmentIconResourceId(assessmentEntity.assessmentType ?: "-", attemptEntities)
    }
}
