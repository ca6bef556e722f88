/*
 * Builds the two navigation actions that leave the subject-details screen: one to a subject screen
 * and one to a topic-details screen. Callers go through the companion factories, which return the
 * private data classes typed as NavDirections. Each action pairs a fixed action id from R with an
 * argument Bundle keyed by its property names.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.subjectDetails

import android.os.Bundle
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class FragmentSubjectDetailsDirections private constructor() {
    private data class ActionFragmentSubjectDetailsToFragmentSubject(
        val subjectId: String,
        val courseCode: String,
        val studyPlanId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentSubjectDetails_to_fragmentSubject

        /**
         * The getter builds a new Bundle on every read, so changes to a returned Bundle never
         * reach the action or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("subjectId", this.subjectId)
                result.putString("courseCode", this.courseCode)
                result.putString("studyPlanId", this.studyPlanId)
                return result
            }
    }

    private data class ActionFragmentSubjectDetailsToFragmentTopicDetails(
        val topicId: String,
        val hideTopicNavigation: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentSubjectDetails_to_fragmentTopicDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("topicId", this.topicId)
                // Stored as a boolean, so the receiving side must read this key as a boolean, not
                // a string.
                result.putBoolean("hideTopicNavigation", this.hideTopicNavigation)
                return result
            }
    }

    companion object {
        /**
         * Returning NavDirections keeps the concrete data class hidden, so callers depend only on
         * actionId and arguments.
         */
        fun actionFragmentSubjectDetailsToFragmentSubject(
            subjectId: String,
            courseCode: String,
            studyPlanId: String
        ): NavDirections = ActionFragmentSubjectDetailsToFragmentSubject(subjectId, courseCode,
                studyPlanId)

        fun actionFragmentSubjectDetailsToFragmentTopicDetails(topicId: String,
                hideTopicNavigation: Boolean): NavDirections =
                ActionFragmentSubjectDetailsToFragmentTopicDetails(topicId, hideTopicNavigation)
    }
}
