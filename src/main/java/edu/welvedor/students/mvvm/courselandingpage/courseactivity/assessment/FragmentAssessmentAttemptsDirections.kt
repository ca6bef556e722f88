/*
 * Builds navigation directions away from the assessment attempts screen. One leads to the
 * schedule-assessment screen and carries an assessment object and a schedule type; the other leads
 * to the coaching report and carries no arguments. Callers go through the companion factories,
 * since the outer constructor and the argument-carrying type are both private.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentAlertDialogMembers

import java.io.Serializable

class FragmentAssessmentAttemptsDirections private constructor() {
  private data class ActionFragmentAssessmentAttemptsToFragmentScheduleAssessment(
    val assessmentObject: AssessmentAlertDialogMembers,
    val scheduleType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentAssessmentAttempts_to_fragmentScheduleAssessment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses how to store assessmentObject by testing its declared class at runtime.
        // Parcelable is tried first, so a class implementing both interfaces is stored as a
        // Parcelable; a class implementing neither makes every read of arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
          result.putParcelable("assessmentObject", this.assessmentObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
          result.putSerializable("assessmentObject", this.assessmentObject as
              Serializable)
        } else {
          throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("scheduleType", this.scheduleType)
        return result
      }
  }

  companion object {
    fun actionFragmentAssessmentAttemptsToFragmentScheduleAssessment(
      assessmentObject: AssessmentAlertDialogMembers,
      scheduleType: String
    ): NavDirections =
        ActionFragmentAssessmentAttemptsToFragmentScheduleAssessment(assessmentObject, scheduleType)

    /**
     * Returns directions whose only content is the action id, so the arguments bundle they supply
     * is empty.
     */
    fun actionFragmentAssessmentAttemptsToFragmentCoachingReport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentAssessmentAttempts_to_fragmentCoachingReport)
  }
}
