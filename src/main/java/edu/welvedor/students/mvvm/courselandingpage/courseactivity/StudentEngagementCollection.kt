/*
 * Collects student engagement results from the activity view model, showing a long error toast on
 * failure, a short loading toast while in progress, and passing successes to the fragment.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.widget.Toast
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.repository.ResultRepository

internal class StudentEngagementCollection(private val fragment: FragmentCosA) {
  suspend fun collectStudentEngagement() {
    fragment.activityViewModel.studentEngagementState.collect {
      // Every Progress emission shows its own toast.
      when (it) {
        is ResultRepository.Error ->
          Toast.makeText(
            fragment.context,
            R.string.toast_could_not_load_course_data,
            Toast.LENGTH_LONG
          )
            .show()
        is ResultRepository.Progress ->
          Toast.makeText(fragment.context, R.string.loading_message, Toast.LENGTH_SHORT).show()
        is ResultRepository.Success -> fragment.isSuccessfulResponse(it)
      }
    }
  }
}
