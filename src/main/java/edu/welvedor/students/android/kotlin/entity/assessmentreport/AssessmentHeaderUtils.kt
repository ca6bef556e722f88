package edu.welvedor.students.android.kotlin.entity.assessmentreport

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity

import java.util.Locale

fun getAssessmentIconResourceId(assessmentType: String, attemptEntities: List<AssessmentAttemptEntity>): Int {
    return if (hasBeenPassedInAnyAttempt(attemptEntities)) {
        when (assessmentType.toUpperCase(Locale.getDefault())) {
            "OBJECTIVE" -> R.drawable.ic_green_o
            "PERFORMANCE" -> R.drawable.ic_green_p
            else -> {
                -1
            }
        }
    } else {
        when (assessmentType.toUpperCase(Locale.getDefault())) {
            "OBJECTIVE" -> R.drawable.ic_grey_o
            "PERFORMANCE" -> R.drawable.ic_grey_p
            else -> -1 //Don't show any drawable we didn't match the type
        }

    }
}

private fun hasBeenPassedInAnyAttempt(attemptEntities: List<AssessmentAttemptEntity>): Boolean {
    var isPassed = false
    for (attemptEntity in attemptEntities) {
        if (attemptEntity.isPassed) {
            isPassed = true
        }
    }
    return isPassed
}
