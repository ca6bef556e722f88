/*
 * Builds the NavDirections values for each navigation action that leaves the fragmentCosB
 * destination, pairing an action id from R.id with a Bundle of arguments. Callers go only through
 * the companion factory functions. Those return either ActionOnlyNavDirections for actions without
 * arguments, or a private data class that holds the values and packs them into a Bundle whenever
 * its arguments are read. The Bundle keys written here must match the argument names the receiving
 * destinations read, so a key renamed on one side alone breaks the hand-off.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.CoursePlanningToolBundleItem
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

/**
 * The private constructor stops any instance from being made, so the companion functions are the
 * only entry point.
 */
class FragmentCosBDirections private constructor() {
    /**
     * As a data class, two directions with the same isActive compare equal and share a hashCode.
     */
    private data class ActionFragmentCosBToFragmentAssessments(
        val isActive: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentAssessments

        /**
         * A new Bundle is built on each read, so changing a returned Bundle affects neither this
         * object nor later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Example: actionFragmentCosBToFragmentAssessments(true).arguments yields a Bundle
                // whose "isActive" key holds true.
                result.putBoolean("isActive", this.isActive)
                return result
            }
    }

    private data class ActionFragmentCosBToFragmentFacultyProfile(
        val facultyModel: FacultyModel,
        val fromCourse: Boolean,
        val fromTaskOverview: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentFacultyProfile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is done on the declared class FacultyModel at run time, not on the
                // instance. Parcelable is tested first, so a type that implements both is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    result.putParcelable("facultyModel", this.facultyModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    result.putSerializable("facultyModel", this.facultyModel as Serializable)
                } else {
                    // This throws when arguments is read at navigation time, not when the
                    // directions object is created.
                    throw UnsupportedOperationException(FacultyModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("fromCourse", this.fromCourse)
                // fromTaskOverview defaults to false, so callers that omit it still write an
                // explicit false under this key.
                result.putBoolean("fromTaskOverview", this.fromTaskOverview)
                return result
            }
    }

    private data class ActionFragmentCosBToFragmentCoursePlanningTool(
        val cpt: CoursePlanningToolBundleItem
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentCoursePlanningTool

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-then-Serializable choice as for facultyModel; this Bundle holds
                // only the "cpt" key.
                if(Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
                    result.putParcelable("cpt", this.cpt as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
                    result.putSerializable("cpt", this.cpt as Serializable)
                } else {
                    throw UnsupportedOperationException(CoursePlanningToolBundleItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the same seven values and keys as ActionFragmentCosBToFragmentAssessmentAttempts2;
     * only actionId differs, so the navigation graph decides which destination receives the
     * identical Bundle.
     */
    private data class ActionFragmentCosBToFragmentAssessmentAttempts(
        val assessmentId: String,
        val assessmentCode: String,
        val courseVersionId: String,
        val courseCode: String,
        val courseTitle: String,
        val termCode: String,
        val isEnrolled: Boolean = false
    ) : NavDirections {
        /**
         * The action id selects the graph edge; the arguments below do not affect which
         * destination is chosen.
         */
        override val actionId: Int =
            R.id.action_fragmentCosB_to_fragmentAssessmentAttempts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All string parameters are non-null Kotlin String, so each of these keys always
                // holds a real value.
                result.putString("assessmentId", this.assessmentId)
                result.putString("assessmentCode", this.assessmentCode)
                result.putString("courseVersionId", this.courseVersionId)
                result.putString("courseCode", this.courseCode)
                result.putString("courseTitle", this.courseTitle)
                result.putString("termCode", this.termCode)
                // isEnrolled defaults to false, so a caller that omits it sends an explicit false
                // rather than leaving the key out.
                result.putBoolean("isEnrolled", this.isEnrolled)
                return result
            }
    }

    private data class ActionFragmentCosBToFragmentAssessmentEMA(
        val assessmentId: String,
        val assessmentTitle: String,
        val isActive: Boolean
    ) : NavDirections {
        /**
         * The "isActive" key here uses the same name as in the Assessments action, but it is a
         * separate argument on a different destination.
         */
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentAssessmentEMA

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The assessment is identified by assessmentId and assessmentTitle only, with no
                // course or term values, unlike the attempts actions.
                result.putString("assessmentId", this.assessmentId)
                result.putString("assessmentTitle", this.assessmentTitle)
                result.putBoolean("isActive", this.isActive)
                return result
            }
    }

    private data class ActionFragmentCosBToFragmentAssessmentAttempts2(
        val assessmentId: String,
        val assessmentCode: String,
        val courseVersionId: String,
        val courseCode: String,
        val courseTitle: String,
        val termCode: String,
        val isEnrolled: Boolean = false
    ) : NavDirections {
        /**
         * Only this action id separates it from the first attempts action; the Bundle it builds is
         * key-for-key the same.
         */
        override val actionId: Int = R.id.action_fragmentCosB_to_fragmentAssessmentAttempts2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("assessmentId", this.assessmentId)
                result.putString("assessmentCode", this.assessmentCode)
                result.putString("courseVersionId", this.courseVersionId)
                result.putString("courseCode", this.courseCode)
                result.putString("courseTitle", this.courseTitle)
                result.putString("termCode", this.termCode)
                result.putBoolean("isEnrolled", this.isEnrolled)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections holds just the action id and supplies an empty Bundle as its
         * arguments.
         */
        fun actionFragmentCosBToFragmentOverview(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentOverview)

        fun actionFragmentCosBToFragmentPersonalLearningGuide(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentPersonalLearningGuide)

        fun actionFragmentCosBToFragmentCompetencies(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentCompetencies)

        fun actionFragmentCosBToFragmentLearning(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentLearning)

        /**
         * The return type is NavDirections, so callers cannot reach the private class or its
         * isActive property directly.
         */
        fun actionFragmentCosBToFragmentAssessments(isActive: Boolean): NavDirections =
                ActionFragmentCosBToFragmentAssessments(isActive)

        fun actionFragmentCosBToFragmentCourseInformation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentCourseInformation)

        fun actionFragmentCosBToFragmentTips(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentTips)

        fun actionFragmentCosBToFragmentCohorts(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentCohorts)

        fun actionFragmentCosBToFragmentAnnouncements(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_fragmentAnnouncements)

        /**
         * The default for fromTaskOverview is declared both here and on the data class, and this
         * function always passes its own value through.
         */
        fun actionFragmentCosBToFragmentFacultyProfile(facultyModel: FacultyModel, fromCourse:
        Boolean, fromTaskOverview: Boolean = false):
                NavDirections = ActionFragmentCosBToFragmentFacultyProfile(facultyModel, fromCourse,
                fromTaskOverview)

        /**
         * Creating the directions does not check whether cpt can be stored in a Bundle; that check
         * runs only when arguments is read.
         */
        fun actionFragmentCosBToFragmentCoursePlanningTool(cpt: CoursePlanningToolBundleItem):
                NavDirections = ActionFragmentCosBToFragmentCoursePlanningTool(cpt)

        fun actionFragmentCosBToCourseVideosFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCosB_to_courseVideosFragment)

        /**
         * Arguments are passed in the same order as the data class constructor, and isEnrolled
         * keeps the default false.
         */
        fun actionFragmentCosBToFragmentAssessmentAttempts(
            assessmentId: String,
            assessmentCode: String,
            courseVersionId: String,
            courseCode: String,
            courseTitle: String,
            termCode: String,
            isEnrolled: Boolean = false
        ): NavDirections = ActionFragmentCosBToFragmentAssessmentAttempts(
            assessmentId,
            assessmentCode,
            courseVersionId,
            courseCode,
            courseTitle,
            termCode,
            isEnrolled
        )

        /**
         * isActive has no default here, so every caller must state it.
         */
        fun actionFragmentCosBToFragmentAssessmentEMA(
            assessmentId: String,
            assessmentTitle: String,
            isActive: Boolean
        ): NavDirections = ActionFragmentCosBToFragmentAssessmentEMA(
            assessmentId,
            assessmentTitle,
            isActive
        )

        /**
         * Takes the same parameters as actionFragmentCosBToFragmentAssessmentAttempts; choosing
         * this function instead only changes the action id that is followed.
         */
        fun actionFragmentCosBToFragmentAssessmentAttempts2(
            assessmentId: String,
            assessmentCode: String,
            courseVersionId: String,
            courseCode: String,
            courseTitle: String,
            termCode: String,
            isEnrolled: Boolean = false
        ): NavDirections = ActionFragmentCosBToFragmentAssessmentAttempts2(
            assessmentId,
            assessmentCode,
            courseVersionId,
            courseCode,
            courseTitle,
            termCode,
            isEnrolled
        )
    }
}
