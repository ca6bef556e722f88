/*
 * Carries the single required isActive flag for the assessments screen and converts it to and from
 * a Bundle and a SavedStateHandle under the key "isActive".
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isActive has no default, so unlike isEnrolled in the attempts arguments, both readers throw when
 * its key is absent.
 */
data class FragmentAssessmentsArgs(
    val isActive: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isActive", this.isActive)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isActive", this.isActive)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentAssessmentsArgs {
            bundle.classLoader = FragmentAssessmentsArgs::class.java.classLoader
            val __isActive : Boolean
            if (bundle.containsKey("isActive")) {
                __isActive = bundle.getBoolean("isActive")
            } else {
                throw IllegalArgumentException("Required argument \"isActive\" is missing and does not have an android:defaultValue")
            }
            return FragmentAssessmentsArgs(isActive = __isActive)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentAssessmentsArgs {
            // Nullable so the stored value can be checked: a key mapped to null throws a
            // type-specific message, distinct from the missing-key message; fromBundle has no such
            // branch because getBoolean returns a primitive.
            val __isActive : Boolean?
            if (savedStateHandle.contains("isActive")) {
                __isActive = savedStateHandle["isActive"]
                if (__isActive == null) {
                    throw IllegalArgumentException("Argument \"isActive\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isActive\" is missing and does not have an android:defaultValue")
            }
            return FragmentAssessmentsArgs(isActive = __isActive)
        }
    }
}
