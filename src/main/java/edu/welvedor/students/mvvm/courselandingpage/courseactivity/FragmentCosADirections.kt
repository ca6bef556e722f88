/*
 * Creates navigation directions for the actions that start at the fragmentCosA destination, with
 * one factory per action in the companion object. Actions without arguments return an
 * ActionOnlyNavDirections that holds only the action id. The four actions that carry data return a
 * private data class pairing that id with its values. Each of these classes builds its Bundle only
 * when arguments is read, turning the stored fields into string, boolean, Parcelable or
 * Serializable entries at that moment.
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
 * The private constructor blocks instances, so callers reach the factories only through the
 * companion object.
 */
class FragmentCosADirections private constructor() {
  public companion object {
    public fun actionFragmentCosAToFragmentAssessments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentAssessments)

    public
        /**
         * The three strings are stored as given and read back under the keys "subjectId",
         * "courseCode" and "courseVersionId".
         */
        fun actionFragmentCosAToFragmentSubjectDetails(subjectId: String, courseCode: String,
        courseVersionId: String): NavDirections = ActionFragmentCosAToFragmentSubjectDetails(subjectId,
        courseCode, courseVersionId)

    public fun actionFragmentCosAToFragmentTips(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentTips)

    public fun actionFragmentCosAToFragmentCohorts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentCohorts)

    public fun actionFragmentCosAToFragmentAnnouncements(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCosA_to_fragmentAnnouncements)

    public fun actionFragmentCosAToFragmentCOSBCourseLearning(pageTitle: String, courseCode: String,
        htmlData: String): NavDirections = ActionFragmentCosAToFragmentCOSBCourseLearning(pageTitle,
        courseCode, htmlData)

    public fun actionFragmentCosAToFragmentFacultyProfile(mentorContactInfo: MentorContactInfo,
        fromCourse: Boolean): NavDirections =
        ActionFragmentCosAToFragmentFacultyProfile(mentorContactInfo, fromCourse)

    public
        fun actionFragmentCosAToFragmentCoursePlanningTool(cpt: CoursePlanningToolBundleItem):
        NavDirections = ActionFragmentCosAToFragmentCoursePlanningTool(cpt)
  }

  /**
   * Being a data class, two directions with equal ids and field values compare equal and share a
   * hash code.
   */
  private data class ActionFragmentCosAToFragmentSubjectDetails(
    public val subjectId: String,
    public val courseCode: String,
    public val courseVersionId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentCosA_to_fragmentSubjectDetails

    public override val arguments: Bundle
      get() {
        // A new Bundle is made on every read, so changing a returned Bundle never affects later
        // reads.
        val result = Bundle()
        result.putString("subjectId", this.subjectId)
        result.putString("courseCode", this.courseCode)
        result.putString("courseVersionId", this.courseVersionId)
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentCOSBCourseLearning(
    public val pageTitle: String,
    public val courseCode: String,
    public val htmlData: String,
  ) : NavDirections {
    /**
     * Each action class fixes its own action id, and the navigation graph maps that id to its
     * target destination.
     */
    public override val actionId: Int = R.id.action_fragmentCosA_to_fragmentCOSBCourseLearning

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageTitle", this.pageTitle)
        result.putString("courseCode", this.courseCode)
        // htmlData travels whole in the Bundle, so its size adds directly to the arguments
        // payload.
        result.putString("htmlData", this.htmlData)
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentFacultyProfile(
    public val mentorContactInfo: MentorContactInfo,
    public val fromCourse: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentCosA_to_fragmentFacultyProfile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class rather than the runtime object, and Parcelable takes
        // precedence when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MentorContactInfo::class.java)) {
          result.putParcelable("mentorContactInfo", this.mentorContactInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MentorContactInfo::class.java)) {
          result.putSerializable("mentorContactInfo", this.mentorContactInfo as Serializable)
        } else {
          // This failure happens when arguments is read, not when the factory builds the
          // directions, so an unsupported type only breaks at navigation time.
          throw UnsupportedOperationException(MentorContactInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromCourse is stored as a primitive boolean under its own key, next to the profile
        // object.
        result.putBoolean("fromCourse", this.fromCourse)
        return result
      }
  }

  private data class ActionFragmentCosAToFragmentCoursePlanningTool(
    public val cpt: CoursePlanningToolBundleItem,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentCosA_to_fragmentCoursePlanningTool

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The plan item follows the same Parcelable-then-Serializable order under the single key
        // "cpt".
        if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
          result.putParcelable("cpt", this.cpt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) {
          result.putSerializable("cpt", this.cpt as Serializable)
        } else {
          throw UnsupportedOperationException(CoursePlanningToolBundleItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only "cpt" is placed in this Bundle, and no boolean or string arguments are added.
        return result
      }
  }
}
