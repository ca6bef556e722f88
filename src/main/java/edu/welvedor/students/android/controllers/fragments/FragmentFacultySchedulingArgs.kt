/*
 * Holds the single argument of the faculty scheduling screen, a required FacultyModel, and moves
 * it to and from a Bundle or a SavedStateHandle under the key "facultyModel". The writers choose
 * between Parcelable and Serializable from FacultyModel's declared type, and the readers apply the
 * same test before casting. Reading throws IllegalArgumentException when the key is missing or
 * holds null.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

/**
 * Bundles from FragmentFacultyProfileDirections' scheduling action use the same key, so fromBundle
 * can read them directly.
 */
data class FragmentFacultySchedulingArgs(
    val facultyModel: FacultyModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when FacultyModel implements both interfaces. The choice depends only on
        // the class, so it never varies between calls.
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
            throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.set("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.set("facultyModel", this.facultyModel as Serializable)
        } else {
            throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentFacultySchedulingArgs {
            // Must run before the read below, so the stored model is rebuilt with this app's class
            // loader.
            bundle.classLoader = FragmentFacultySchedulingArgs::class.java.classLoader
            // The missing-key case is tested first, so a bundle without the key reports a missing
            // argument before any type check is made.
            if (bundle.containsKey("facultyModel")) {
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FacultyModel::class.java)
                ) {
                    // A key that maps to null is rejected with its own message; a value of another
                    // type fails the cast instead.
                    val `__facultyModel` =
                        bundle.get("facultyModel") as FacultyModel? ?: throw IllegalArgumentException("Argument \"facultyModel\" is marked as non-null but was passed a null value.")
                    return FragmentFacultySchedulingArgs(`__facultyModel`)
                } else {
                    throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facultyModel\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentFacultySchedulingArgs {
            // Applies the same rules as fromBundle, except that no class loader is set before
            // reading.
            if (savedStateHandle.contains("facultyModel")) {
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FacultyModel::class.java)
                ) {
                    val `__facultyModel` =
                        savedStateHandle.get<FacultyModel?>("facultyModel") ?: throw IllegalArgumentException("Argument \"facultyModel\" is marked as non-null but was passed a null value")
                    return FragmentFacultySchedulingArgs(`__facultyModel`)
                } else {
                    throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facultyModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
