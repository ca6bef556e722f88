/*
 * Builds the navigation actions that leave the faculty profile screen. The private constructor
 * means callers only use the companion functions. The about-me action carries no arguments. The
 * scheduling action wraps a FacultyModel and writes it under the key "facultyModel", which is the
 * key FragmentFacultySchedulingArgs reads.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

class FragmentFacultyProfileDirections private constructor() {
    /**
     * Kept private so it can only be created through the companion factory, which returns it as a
     * plain NavDirections.
     */
    private data class ActionFragmentFacultyProfileToFragmentFacultyScheduling2(
            val facultyModel: FacultyModel) : NavDirections {
        override val actionId: Int
                get() = R.id.action_fragmentFacultyProfile_to_fragmentFacultyScheduling2

        /**
         * A new Bundle is built on every read. An unsupported FacultyModel therefore throws when
         * the arguments are requested, not when the action is created.
         */
        override val arguments: Bundle
                get() {
                    val result = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                        result.putParcelable("facultyModel", this.facultyModel as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                        result.putSerializable("facultyModel", this.facultyModel as Serializable)
                    } else {
                        throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return result
                }
    }

    companion object {
        /**
         * Only the action id travels, so the destination receives no faculty data from this call.
         */
        fun actionFragmentFacultyProfileToFragmentFacultyAboutMe(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentFacultyProfile_to_fragmentFacultyAboutMe)

        fun actionFragmentFacultyProfileToFragmentFacultyScheduling2(
            facultyModel: FacultyModel
        ): NavDirections =
            ActionFragmentFacultyProfileToFragmentFacultyScheduling2(facultyModel)
    }
}
