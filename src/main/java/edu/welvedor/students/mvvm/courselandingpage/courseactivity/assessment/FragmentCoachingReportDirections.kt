/*
 * Supplies the two navigation actions out of the coaching report screen. One goes to the
 * pre-assessment report with no arguments. The other goes to topic details, carrying a topic id
 * and a flag for hiding topic navigation.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

class FragmentCoachingReportDirections private constructor() {
  private data class ActionFragmentCoachingReportToFragmentTopicDetails(
    val topicId: String,
    val hideTopicNavigation: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fragmentCoachingReport_to_fragmentTopicDetails

    /**
     * The Bundle is rebuilt from the two fields on each read, under the keys the topic details
     * destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("topicId", this.topicId)
      result.putBoolean("hideTopicNavigation", this.hideTopicNavigation)
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the pre-assessment report receives an
     * empty argument Bundle.
     */
    fun actionFragmentCoachingReportToFragmentPreAssessmentRept(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCoachingReport_to_fragmentPreAssessmentRept)

    fun actionFragmentCoachingReportToFragmentTopicDetails(topicId: String,
        hideTopicNavigation: Boolean): NavDirections =
        ActionFragmentCoachingReportToFragmentTopicDetails(topicId, hideTopicNavigation)
  }
}
