/*
 * The three outcomes of a cohort enrollment attempt; none carries data.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

sealed class CohortEnrollmentState{
    object Success: CohortEnrollmentState()
    object Error : CohortEnrollmentState()
    object Loading : CohortEnrollmentState()
}
