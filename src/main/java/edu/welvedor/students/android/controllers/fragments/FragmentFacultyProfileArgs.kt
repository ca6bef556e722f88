/*
 * Passes the faculty profile screen's arguments between navigation destinations: a required
 * FacultyModel and two flags, converted to and from a Bundle or a SavedStateHandle. toBundle pairs
 * with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. Each pair uses the same
 * three string keys, so a key renamed on one side must be renamed on the other. The model is
 * stored as Parcelable when FacultyModel implements that interface, and otherwise as Serializable.
 * On reading, fromCourse is required, while a missing fromTaskOverview becomes false.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import java.io.Serializable

/**
 * The default of false for fromTaskOverview matches what both readers use when that key is absent,
 * so an instance built without the flag comes back equal after a round trip.
 */
data class FragmentFacultyProfileArgs(
    val facultyModel: FacultyModel,
    val fromCourse: Boolean,
    val fromTaskOverview: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on this instance, so the same branch is taken on
        // every call; Parcelable is checked first, so a model implementing both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.putParcelable("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.putSerializable("facultyModel", this.facultyModel as Serializable)
        } else {
            // Reached only when FacultyModel implements neither interface, and then nothing is
            // returned at all.
            throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromCourse", this.fromCourse)
        result.putBoolean("fromTaskOverview", this.fromTaskOverview)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read its output back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.set("facultyModel", this.facultyModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacultyModel::class.java)) {
            result.set("facultyModel", this.facultyModel as Serializable)
        } else {
            throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("fromCourse", this.fromCourse)
        result.set("fromTaskOverview", this.fromTaskOverview)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentFacultyProfileArgs {
            val `__fromCourse`: Boolean
            var `__fromTaskOverview`: Boolean
            // The class loader is set before any value is read, so the bundle can rebuild the
            // stored model with this app's classes.
            bundle.classLoader = FragmentFacultyProfileArgs::class.java.classLoader
            if (bundle.containsKey("facultyModel")) {
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FacultyModel::class.java)
                ) {
                    // A key that is present but maps to null is rejected here, apart from the
                    // missing-key error further down; a value of another type fails the cast
                    // instead.
                    val `__facultyModel` =
                        bundle.get("facultyModel") as FacultyModel? ?: throw IllegalArgumentException("Argument \"facultyModel\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("fromCourse")) {
                        `__fromCourse` = bundle.getBoolean("fromCourse")
                        // The flag is optional. For example, a bundle holding only facultyModel
                        // and fromCourse=true yields (model, true, false).
                        `__fromTaskOverview` = bundle.containsKey("fromTaskOverview")
                        if (`__fromTaskOverview`) {
                            `__fromTaskOverview` = bundle.getBoolean("fromTaskOverview")
                        } else {
                            `__fromTaskOverview` = false
                        }
                        return FragmentFacultyProfileArgs(`__facultyModel`, `__fromCourse`, `__fromTaskOverview`)
                    } else {
                        throw IllegalArgumentException("Required argument \"fromCourse\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facultyModel\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentFacultyProfileArgs {
            val `__fromCourse`: Boolean
            var `__fromTaskOverview`: Boolean
            // Follows the same order of checks as fromBundle: the model key, then the class test,
            // then null, then fromCourse, then the optional flag.
            if (savedStateHandle.contains("facultyModel")) {
                if (Parcelable::class.java.isAssignableFrom(FacultyModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FacultyModel::class.java)
                ) {
                    val `__facultyModel` =
                        savedStateHandle.get<FacultyModel?>("facultyModel") ?: throw IllegalArgumentException("Argument \"facultyModel\" is marked as non-null but was passed a null value")
                    if (savedStateHandle.contains("fromCourse")) {
                        // Unlike the bundle path, a key that is present but holds a null Boolean
                        // throws here instead of being read as false.
                        `__fromCourse` = savedStateHandle.get<Boolean?>("fromCourse") ?: throw IllegalArgumentException("Argument \"fromCourse\" of type boolean does not support null values")
                        `__fromTaskOverview` = savedStateHandle.contains("fromTaskOverview")
                        if (`__fromTaskOverview`) {
                            `__fromTaskOverview` = savedStateHandle.get<Boolean?>("fromTaskOverview") ?: throw IllegalArgumentException(
                                "Argument \"fromTaskOverview\" of type boolean does not support null values"
                            )
                        } else {
                            `__fromTaskOverview` = false
                        }
                        return FragmentFacultyProfileArgs(`__facultyModel`, `__fromCourse`, `__fromTaskOverview`)
                    } else {
                        throw IllegalArgumentException("Required argument \"fromCourse\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(FacultyModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facultyModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
