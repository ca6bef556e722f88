/*
 * Bundles one assessment, its attempt list and its history with a required UI state, so all four
 * travel as one value; each entity part may be null.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity
import edu.welvedor.students.android.model.entity.assessment.UiState

/**
 * Being a data class, it compares by all four fields, and copy() yields a changed instance while
 * the original stays unchanged.
 */
data class AssessmentAttempt(
    val assessment: AssessmentEntity?,
    val attempts: List<AssessmentAttemptEntity>?,
    val histories: AssessmentHistoryEntity?,
    val uiState: UiState
)
