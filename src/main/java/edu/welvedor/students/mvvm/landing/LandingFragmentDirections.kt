/*
 * Builds navigation requests for three screens reached from the landing screen: a faculty profile,
 * faculty scheduling and course videos. Callers use the companion's factory functions, which
 * return private data classes implementing NavDirections. Each class pairs a fixed action ID with
 * a getter that packs its arguments into a new Bundle on every read. The string keys written here
 * must match the keys the destination screens read back.
 */
package edu.welvedor.students.mvvm.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion functions are used.
 */
class LandingFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from equal arguments compare equal.
   */
  private data class ActionLandingHomeToFragmentFacultyProfile(
    public val facultyModel: FacultyModel,
    public val fromCourse: Boolean,
    public val fromTaskOverview: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_landing_home_to_fragmentFacultyProfile

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so the same branch runs on
        // every call. If the type implements both interfaces, Parcelable wins. If it implements
        // neither, the throw happens when arguments are read, not when the directions are built.
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
          throw UnsupportedOperationException("${FacultyModel::class.java.name}" +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromCourse", this.fromCourse)
        // When the caller omits fromTaskOverview it is false, so the Bundle always carries both
        // booleans.
        result.putBoolean("fromTaskOverview", this.fromTaskOverview)
        return result
      }
  }

  private data class ActionLandingHomeToFragmentFacultyScheduling(
    public val facultyModel: FacultyModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_landing_home_to_fragmentFacultyScheduling

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
          throw UnsupportedOperationException("${FacultyModel::class.java.name}" +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the profile action, this action passes only the model and no flags.
        return result
      }
  }

  private data class ActionLandingHomeToCourseVideosFragment(
    public val KEYCOURSEACTIVITYEXTRA: CourseActivityExtras,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_landing_home_to_courseVideosFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
          // The Bundle key has underscores but the property name does not, so the destination must
          // read the "KEY_COURSE_ACTIVITY_EXTRA" key.
          result.putParcelable("KEY_COURSE_ACTIVITY_EXTRA", this.KEYCOURSEACTIVITYEXTRA as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
          result.putSerializable("KEY_COURSE_ACTIVITY_EXTRA", this.KEYCOURSEACTIVITYEXTRA as
              Serializable)
        } else {
          throw UnsupportedOperationException("${CourseActivityExtras::class.java.name}" +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The declared return type is NavDirections, so callers never see the private class.
     */
    public fun actionLandingHomeToFragmentFacultyProfile(
      facultyModel: FacultyModel,
      fromCourse: Boolean,
      fromTaskOverview: Boolean = false,
    ): NavDirections = ActionLandingHomeToFragmentFacultyProfile(facultyModel, fromCourse,
        fromTaskOverview)

    public fun actionLandingHomeToFragmentFacultyScheduling(facultyModel: FacultyModel):
        NavDirections = ActionLandingHomeToFragmentFacultyScheduling(facultyModel)

    public fun actionLandingHomeToCourseVideosFragment(KEYCOURSEACTIVITYEXTRA: CourseActivityExtras):
        NavDirections = ActionLandingHomeToCourseVideosFragment(KEYCOURSEACTIVITYEXTRA)
  }
}
