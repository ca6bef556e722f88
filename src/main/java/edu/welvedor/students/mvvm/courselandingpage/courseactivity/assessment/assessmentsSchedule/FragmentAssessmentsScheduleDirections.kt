/*
 * Supplies the two navigation actions leading out of the assessments schedule screen, each
 * carrying only the assessmentObject argument. Each companion function wraps the object in a
 * private NavDirections class. That class's actionId names the navigation graph action, and its
 * arguments property packs the object into a Bundle, choosing Parcelable or Serializable the same
 * way as FragmentAssessmentsScheduleArgs.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class FragmentAssessmentsScheduleDirections private constructor() {
  companion object {
    fun actionFragmentAssessmentsScheduleToFragmentAssessmentScheduled(assessmentObject: AssessmentAlertDialogMembers): NavDirections =
        ActionFragmentAssessmentsScheduleToFragmentAssessmentScheduled(assessmentObject)

    fun actionFragmentAssessmentsScheduleToFragmentScheduleDialog(assessmentObject: AssessmentAlertDialogMembers): NavDirections =
        ActionFragmentAssessmentsScheduleToFragmentScheduleDialog(assessmentObject)
  }

  /**
   * As a data class, two instances built from equal objects compare equal and share a hash code.
   */
  private data class ActionFragmentAssessmentsScheduleToFragmentAssessmentScheduled(
    val assessmentObject: AssessmentAlertDialogMembers
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentAssessmentsSchedule_to_fragmentAssessmentScheduled

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
        result.putParcelable("assessmentObject", this.assessmentObject as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
        result.putSerializable("assessmentObject", this.assessmentObject as Serializable)
      } else {
        throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Has the same shape as the action above. Only actionId differs, pointing navigation at the
   * schedule dialog destination instead.
   */
  private data class ActionFragmentAssessmentsScheduleToFragmentScheduleDialog(
    val assessmentObject: AssessmentAlertDialogMembers
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentAssessmentsSchedule_to_fragmentScheduleDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
        result.putParcelable("assessmentObject", this.assessmentObject as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
        result.putSerializable("assessmentObject", this.assessmentObject as Serializable)
      } else {
        throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
