/*
 * Supplies the navigation actions from the faculty home destination to the profile and scheduling
 * destinations. Callers use the companion factories, which return plain NavDirections and keep the
 * two private data classes hidden. Each action pairs a fixed action id from R with an argument
 * Bundle rebuilt on every read of arguments. That Bundle stores the faculty model under
 * facultyModel with the same Parcelable-then-Serializable check used by the args class, throwing
 * UnsupportedOperationException when neither applies.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

/**
 * The private constructor leaves the class usable only through its companion factories.
 */
class FragmentFacultyDirections private constructor() {
    /**
     * As a data class it compares equal on the model and both flags, so two calls with the same
     * values produce equal directions.
     */
    private data class ActionFacultyHomeToFragmentFacultyProfile(
        val facultyModel: FacultyModel,
        val fromCourse: Boolean,
        val fromTaskOverview: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_faculty_home_to_fragmentFacultyProfile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    result.putParcelable("facultyModel", this.facultyModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    result.putSerializable("facultyModel", this.facultyModel as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            FacultyModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Both flags are always written, so the receiving bundle holds fromTaskOverview as
                // false when the caller kept the default.
                result.putBoolean("fromCourse", this.fromCourse)
                result.putBoolean("fromTaskOverview", this.fromTaskOverview)
                return result
            }
    }

    private data class ActionFacultyHomeToFragmentFacultyScheduling(
        val facultyModel: FacultyModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_faculty_home_to_fragmentFacultyScheduling

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    result.putParcelable("facultyModel", this.facultyModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    result.putSerializable("facultyModel", this.facultyModel as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            FacultyModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * fromTaskOverview defaults to false, so two-argument callers need not pass it.
         */
        fun actionFacultyHomeToFragmentFacultyProfile(
            facultyModel: FacultyModel,
            fromCourse: Boolean,
            fromTaskOverview: Boolean = false
        ): NavDirections = ActionFacultyHomeToFragmentFacultyProfile(
            facultyModel,
            fromCourse,
            fromTaskOverview
        )

        /**
         * Scheduling takes only the model, and its bundle carries no flags.
         */
        fun actionFacultyHomeToFragmentFacultyScheduling(facultyModel: FacultyModel):
                NavDirections = ActionFacultyHomeToFragmentFacultyScheduling(facultyModel)
    }
}
