/*
 * Builds the navigation action toward the faculty profile screen. The companion factory wraps its
 * arguments in a private NavDirections record, whose arguments getter packs them into a new Bundle
 * under fixed keys each time it is read.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

class TaskOverviewFragmentDirections private constructor() {
  private data class ActionFragmentTaskOverviewToFragmentFacultyProfile(
    val facultyModel: FacultyModel,
    val fromCourse: Boolean,
    val fromTaskOverview: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentTaskOverview_to_fragmentFacultyProfile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored as
        // Parcelable; the keys must match what the receiving screen reads.
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
          result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
          // Reached only if FacultyModel implements neither interface, so the failure shows when
          // arguments is read, not when the action is built.
          throw UnsupportedOperationException(FacultyModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromCourse", this.fromCourse)
        // This stays false unless the caller passes it to the factory.
        result.putBoolean("fromTaskOverview", this.fromTaskOverview)
        return result
      }
  }

  companion object {
    fun actionFragmentTaskOverviewToFragmentFacultyProfile(
      facultyModel: FacultyModel,
      fromCourse: Boolean,
      fromTaskOverview: Boolean = false
    ): NavDirections = ActionFragmentTaskOverviewToFragmentFacultyProfile(facultyModel, fromCourse,
        fromTaskOverview)
  }
}
