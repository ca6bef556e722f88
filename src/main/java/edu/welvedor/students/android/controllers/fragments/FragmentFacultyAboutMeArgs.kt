/*
 * Carries the single required faculty model argument for the about-me screen and converts it to
 * and from a Bundle or SavedStateHandle. The writers and readers all use the key facultyModel, the
 * same key the fragment's companion writes, so a bundle built either way can be read by
 * fromBundle. Each conversion checks at run time whether FacultyModel is Parcelable or
 * Serializable, trying Parcelable first, and throws UnsupportedOperationException when it is
 * neither. Readers reject a missing key or a null value with IllegalArgumentException, so a
 * constructed instance always holds a non-null model.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

data class FragmentFacultyAboutMeArgs(
    val facultyModel: FacultyModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
            throw UnsupportedOperationException(FacultyModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Stores the model under the same key, so fromSavedStateHandle on the result yields an equal
     * args object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.set("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.set("facultyModel", this.facultyModel as Serializable)
        } else {
            throw UnsupportedOperationException(FacultyModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentFacultyAboutMeArgs {
            // Sets the bundle's class loader before reading so the model's class can be resolved
            // when the bundle's contents are restored.
            bundle.classLoader = FragmentFacultyAboutMeArgs::class.java.classLoader
            val __facultyModel : FacultyModel?
            if (bundle.containsKey("facultyModel")) {
                // Both storage forms are read with the same untyped get and cast, so either one
                // written by toBundle is accepted.
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    __facultyModel = bundle.get("facultyModel") as FacultyModel?
                } else {
                    throw UnsupportedOperationException(FacultyModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, and that case is rejected separately
                // from a missing key.
                if (__facultyModel == null) {
                    throw IllegalArgumentException("Argument \"facultyModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facultyModel\" is missing and does not have an android:defaultValue")
            }
            return FragmentFacultyAboutMeArgs(__facultyModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentFacultyAboutMeArgs {
            val __facultyModel : FacultyModel?
            if (savedStateHandle.contains("facultyModel")) {
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
                    __facultyModel = savedStateHandle.get<FacultyModel?>("facultyModel")
                } else {
                    throw UnsupportedOperationException(FacultyModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__facultyModel == null) {
                    throw IllegalArgumentException("Argument \"facultyModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facultyModel\" is missing and does not have an android:defaultValue")
            }
            return FragmentFacultyAboutMeArgs(__facultyModel)
        }
    }
}
