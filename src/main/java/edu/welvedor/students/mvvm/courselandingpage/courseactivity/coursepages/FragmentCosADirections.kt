/*
 * Builds the NavDirections objects for the navigation actions that leave the fragmentCosA
 * destination, each pairing an action resource id with a Bundle of that action's arguments.
 * Callers reach them only through the companion factory functions. Actions without arguments
 * return an ActionOnlyNavDirections holding just the id, while the rest wrap their values in a
 * private data class. Each data class builds a fresh Bundle whenever its arguments property is
 * read, using fixed string keys that the receiving destination must read back under the same
 * names.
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
 * The private constructor means this class is never instantiated, so all access goes through the
 * companion object.
 */
class FragmentCosADirections private constructor() {
  private data class ActionFragmentCosAToFragmentAssessments(
    val isActive: Boolean,
  ) : NavDirections {
    /**
     * The navigation controller looks up the target destination by this id in the navigation
     * graph, so it must match an action declared there for fragmentCosA.
     */
    override val actionId: Int = R.id.action_fragmentCosA_to_fragmentAssessments

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one returned Bundle do
        // not show up in later reads.
        val result = Bundle()
        result.putBoolean("isActive", this.isActive)
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentCOSBCourseLearning(
    val pageTitle: String,
    val courseCode: String,
    val htmlData: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentCosA_to_fragmentCOSBCourseLearning

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageTitle", this.pageTitle)
        result.putString("courseCode", this.courseCode)
        result.putString("htmlData", this.htmlData)
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentFacultyProfile(
    val facultyModel: FacultyModel,
    val fromCourse: Boolean,
    val fromTaskOverview: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentCosA_to_fragmentFacultyProfile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check inspects the FacultyModel class, not the instance, so every instance takes the
        // same branch. Parcelable wins if the class implements both interfaces. If it implements
        // neither, the exception is thrown only when arguments is read during navigation, not when
        // the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
          throw UnsupportedOperationException(FacultyModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromCourse", this.fromCourse)
        // fromTaskOverview is false unless the caller passes true, because the factory function
        // carries the same default.
        result.putBoolean("fromTaskOverview", this.fromTaskOverview)
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentCoursePlanningTool(
    val cpt: CoursePlanningToolBundleItem,
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentCosA_to_fragmentCoursePlanningTool

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same class-level choice between Parcelable and Serializable as for facultyModel,
        // stored under the key "cpt". It fails in the same way, only when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
          result.putParcelable("cpt", this.cpt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
          result.putSerializable("cpt", this.cpt as Serializable)
        } else {
          throw UnsupportedOperationException(CoursePlanningToolBundleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentAssessmentAttempts(
    val assessmentId: String,
    val assessmentCode: String,
    val courseVersionId: String,
    val courseCode: String,
    val courseTitle: String,
    val termCode: String,
    val isEnrolled: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentCosA_to_fragmentAssessmentAttempts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // All six strings and the flag go into one Bundle. The "courseCode" key also appears in
        // the course-learning action, but each action writes its own separate Bundle.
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

  private data class ActionFragmentCosAToFragmentAssessmentEMA(
    val assessmentId: String,
    val assessmentTitle: String,
    val isActive: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentCosA_to_fragmentAssessmentEMA

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("assessmentId", this.assessmentId)
        result.putString("assessmentTitle", this.assessmentTitle)
        result.putBoolean("isActive", this.isActive)
        return result
      }
  }

  companion object {
    /**
     * Returns the interface type, so callers never depend on the private data class behind it.
     */
    public fun actionFragmentCosAToFragmentAssessments(isActive: Boolean): NavDirections =
        ActionFragmentCosAToFragmentAssessments(isActive)

    /**
     * An action-only direction carries an empty arguments Bundle, so the tips destination receives
     * nothing from this screen.
     */
    public fun actionFragmentCosAToFragmentTips(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentTips)

    public fun actionFragmentCosAToFragmentCohorts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentCohorts)

    public fun actionFragmentCosAToFragmentAnnouncements(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentAnnouncements)

    public fun actionFragmentCosAToFragmentCOSBCourseLearning(
      pageTitle: String,
      courseCode: String,
      htmlData: String,
    ): NavDirections = ActionFragmentCosAToFragmentCOSBCourseLearning(pageTitle, courseCode,
        htmlData)

    /**
     * Callers may omit fromTaskOverview, in which case the destination reads false for that key.
     */
    public fun actionFragmentCosAToFragmentFacultyProfile(
      facultyModel: FacultyModel,
      fromCourse: Boolean,
      fromTaskOverview: Boolean = false,
    ): NavDirections = ActionFragmentCosAToFragmentFacultyProfile(facultyModel, fromCourse,
        fromTaskOverview)

    public fun actionFragmentCosAToFragmentCoursePlanningTool(cpt: CoursePlanningToolBundleItem):
        NavDirections = ActionFragmentCosAToFragmentCoursePlanningTool(cpt)

    public fun actionFragmentCosAToCourseVideosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_courseVideosFragment)

    /**
     * isEnrolled defaults to false, so a caller that leaves it out produces a Bundle with
     * "isEnrolled" set to false rather than missing.
     */
    public fun actionFragmentCosAToFragmentAssessmentAttempts(
      assessmentId: String,
      assessmentCode: String,
      courseVersionId: String,
      courseCode: String,
      courseTitle: String,
      termCode: String,
      isEnrolled: Boolean = false,
    ): NavDirections = ActionFragmentCosAToFragmentAssessmentAttempts(assessmentId, assessmentCode,
        courseVersionId, courseCode, courseTitle, termCode, isEnrolled)

    /**
     * Values are passed through in order to the data class, which writes them under
     * "assessmentId", "assessmentTitle" and "isActive".
     */
    public fun actionFragmentCosAToFragmentAssessmentEMA(
      assessmentId: String,
      assessmentTitle: String,
      isActive: Boolean,
    ): NavDirections = ActionFragmentCosAToFragmentAssessmentEMA(assessmentId, assessmentTitle,
        isActive)
  }
}
