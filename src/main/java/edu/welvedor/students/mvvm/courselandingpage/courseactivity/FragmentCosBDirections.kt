/*
 * Builds the navigation requests that leave the FragmentCosB destination for its sibling screens.
 * Each companion factory method returns either an ActionOnlyNavDirections holding just an action
 * id, or a private data class that also carries arguments. Those classes build their Bundle when
 * arguments is read, picking Parcelable or Serializable storage by checking the argument's
 * declared class at runtime. The keys "mentorContactInfo", "fromCourse" and "cpt" are the names
 * the destinations must use to read the values.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.data.pojo.mentor.MentorContactInfo
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.CoursePlanningToolBundleItem
import java.io.Serializable

/**
 * The private constructor allows no instances, so callers use only the companion factory methods.
 */
class FragmentCosBDirections private constructor() {
    companion object {
        /**
         * Carries only the action id, so the overview screen receives no arguments; the eight
         * methods below work the same way for their targets.
         */
        fun actionFragmentCosBToFragmentOverview(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentOverview)

        fun actionFragmentCosBToFragmentPersonalLearningGuide(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentPersonalLearningGuide)

        fun actionFragmentCosBToFragmentCompetencies(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentCompetencies)

        fun actionFragmentCosBToFragmentLearning(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentLearning)

        fun actionFragmentCosBToFragmentAssessments(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentAssessments)

        fun actionFragmentCosBToFragmentCourseInformation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentCourseInformation)

        fun actionFragmentCosBToFragmentTips(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentTips)

        fun actionFragmentCosBToFragmentCohorts(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentCohorts)

        fun actionFragmentCosBToFragmentAnnouncements(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentAnnouncements)

        /**
         * Both values are stored unchanged and are only packed into a Bundle when the navigation
         * component reads arguments.
         */
        fun actionFragmentCosBToFragmentFacultyProfile(
                mentorContactInfo: MentorContactInfo,
                fromCourse: Boolean
        ): NavDirections =
                ActionFragmentCosBToFragmentFacultyProfile(
                        mentorContactInfo,
                        fromCourse
                )

        fun actionFragmentCosBToFragmentCoursePlanningTool(cpt: CoursePlanningToolBundleItem):
                NavDirections = ActionFragmentCosBToFragmentCoursePlanningTool(cpt)
    }

    /**
     * Being a data class, two instances with an equal contact and the same flag compare equal and
     * hash alike.
     */
    private data class ActionFragmentCosBToFragmentFacultyProfile(
            val mentorContactInfo: MentorContactInfo,
            val fromCourse: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentFacultyProfile

        /**
         * The casts below are reached only after isAssignableFrom confirms the type, so the
         * warning is silenced. If MentorContactInfo implements both interfaces, the Parcelable
         * branch wins.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes a caller makes to one result do
                // not carry into the next.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MentorContactInfo::class.java)) {
                    result.putParcelable("mentorContactInfo", this.mentorContactInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MentorContactInfo::class.java)) {
                    result.putSerializable("mentorContactInfo", this.mentorContactInfo as Serializable)
                } else {
                    // This fails when arguments is read during navigation, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(MentorContactInfo::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag goes in under its own key next to the contact, so the destination gets
                // both values in one Bundle.
                result.putBoolean("fromCourse", this.fromCourse)
                return result
            }
    }

    /**
     * Has a single required argument and no flag, unlike the faculty profile action.
     */
    private data class ActionFragmentCosBToFragmentCoursePlanningTool(
            val cpt: CoursePlanningToolBundleItem
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentCoursePlanningTool

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Follows the same rule as the faculty profile action: Parcelable is tried first,
                // then Serializable, and otherwise an exception is thrown.
                if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
                    result.putParcelable("cpt", this.cpt as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
                    result.putSerializable("cpt", this.cpt as Serializable)
                } else {
                    throw UnsupportedOperationException(CoursePlanningToolBundleItem::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The returned Bundle holds only the "cpt" entry.
                return result
            }
    }
}
