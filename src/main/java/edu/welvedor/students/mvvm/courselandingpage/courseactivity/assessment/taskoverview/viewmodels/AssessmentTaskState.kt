/*
 * Assessment task state as idle, loading, error or success; only Success holds a value, and
 * covariance lets the Nothing-typed objects stand for any T.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels

sealed class AssessmentTaskState<out T> {
    data class Success<out T : Any>(val value: T): AssessmentTaskState<T>()
    object Error: AssessmentTaskState<Nothing>()
    object Loading: AssessmentTaskState<Nothing>()
    object Idle: AssessmentTaskState<Nothing>()
}
