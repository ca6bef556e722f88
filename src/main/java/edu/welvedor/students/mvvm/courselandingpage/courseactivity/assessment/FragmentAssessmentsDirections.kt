/*
 * Builds the navigation actions that lead out of the assessments screen. The companion's factory
 * functions wrap their arguments in private data classes. The navigation controller then reads
 * each object's action id and argument Bundle to open either the attempts screen or the EMA screen
 * with those values.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

/**
 * The private constructor leaves the companion functions as the only way in, and callers get back
 * the NavDirections interface rather than the concrete classes.
 */
class FragmentAssessmentsDirections private constructor() {
  /**
   * As a data class it compares by value, so two directions built from the same seven arguments
   * are equal.
   */
  private data class ActionFragmentAssessmentsToFragmentAssessmentAttempts(
    val assessmentId: String,
    val assessmentCode: String,
    val courseVersionId: String,
    val courseCode: String,
    val courseTitle: String,
    val termCode: String,
    val isEnrolled: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fragmentAssessments_to_fragmentAssessmentAttempts

    /**
     * A new Bundle is built on every read, so changing the returned Bundle leaves the stored
     * fields untouched. The destination must read each value back under these exact key strings.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("assessmentId", this.assessmentId)
      result.putString("assessmentCode", this.assessmentCode)
      result.putString("courseVersionId", this.courseVersionId)
      result.putString("courseCode", this.courseCode)
      result.putString("courseTitle", this.courseTitle)
      result.putString("termCode", this.termCode)
      // isEnrolled is always written, so the destination receives false explicitly when the caller
      // kept the default.
      result.putBoolean("isEnrolled", this.isEnrolled)
      return result
    }
  }

  private data class ActionFragmentAssessmentsToFragmentAssessmentEMA(
    val assessmentId: String,
    val assessmentTitle: String,
    val isActive: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentAssessments_to_fragmentAssessmentEMA

    /**
     * Only these three keys are set, and isActive is always present because it has no default.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("assessmentId", this.assessmentId)
      result.putString("assessmentTitle", this.assessmentTitle)
      result.putBoolean("isActive", this.isActive)
      return result
    }
  }

  companion object {
    /**
     * Leaving out isEnrolled here sends false, matching the data class default.
     */
    fun actionFragmentAssessmentsToFragmentAssessmentAttempts(
      assessmentId: String,
      assessmentCode: String,
      courseVersionId: String,
      courseCode: String,
      courseTitle: String,
      termCode: String,
      isEnrolled: Boolean = false
    ): NavDirections =
        ActionFragmentAssessmentsToFragmentAssessmentAttempts(assessmentId,
        assessmentCode, courseVersionId, courseCode, courseTitle, termCode, isEnrolled)

    fun actionFragmentAssessmentsToFragmentAssessmentEMA(
      assessmentId: String,
      assessmentTitle: String,
      isActive: Boolean
    ): NavDirections =
        ActionFragmentAssessmentsToFragmentAssessmentEMA(assessmentId, assessmentTitle, isActive)
  }
}
