/*
 * Carries the three values an assessment screen is opened with (an id, a title and an active flag)
 * and moves them into and out of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write each property under a key spelled exactly like the property. The companion's fromBundle
 * and fromSavedStateHandle read those same keys back, so a round trip through either container
 * gives an equal instance. Every key is required: an absent key, or a null stored for one, throws
 * IllegalArgumentException instead of falling back to a default.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AssessmentEMAFragmentArgs(
    val assessmentId: String,
    val assessmentTitle: String,
    val isActive: Boolean
) : NavArgs {
    /**
     * The keys written here must stay identical to the ones fromBundle reads, or reading the
     * Bundle back will throw for a missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("assessmentId", this.assessmentId)
        result.putString("assessmentTitle", this.assessmentTitle)
        result.putBoolean("isActive", this.isActive)
        return result
    }

    /**
     * Uses the same three keys as toBundle, so fromSavedStateHandle can rebuild an equal instance
     * from the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("assessmentId", this.assessmentId)
        result.set("assessmentTitle", this.assessmentTitle)
        result.set("isActive", this.isActive)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssessmentEMAFragmentArgs {
            // The class loader is set before any value is read, so anything stored in the Bundle
            // is unpacked with this app's loader.
            bundle.classLoader = AssessmentEMAFragmentArgs::class.java.classLoader
            val __assessmentId : String?
            if (bundle.containsKey("assessmentId")) {
                __assessmentId = bundle.getString("assessmentId")
                // A key that is present but holds null is rejected too, because assessmentId is a
                // non-null String; for example, putString("assessmentId", null) fails here rather
                // than at the containsKey check.
                if (__assessmentId == null) {
                    throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val __assessmentTitle : String?
            if (bundle.containsKey("assessmentTitle")) {
                __assessmentTitle = bundle.getString("assessmentTitle")
                if (__assessmentTitle == null) {
                    throw IllegalArgumentException("Argument \"assessmentTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentTitle\" is missing and does not have an android:defaultValue")
            }
            val __isActive : Boolean
            // Only a missing key is checked, because getBoolean returns a primitive and cannot
            // yield null; a value of another type stored under this key reads as false.
            if (bundle.containsKey("isActive")) {
                __isActive = bundle.getBoolean("isActive")
            } else {
                throw IllegalArgumentException("Required argument \"isActive\" is missing and does not have an android:defaultValue")
            }
            return AssessmentEMAFragmentArgs(__assessmentId, __assessmentTitle, __isActive)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssessmentEMAFragmentArgs {
            val __assessmentId : String?
            if (savedStateHandle.contains("assessmentId")) {
                // An absent key and a stored null are told apart by contains first, and each gets
                // its own error message.
                __assessmentId = savedStateHandle["assessmentId"]
                if (__assessmentId == null) {
                    throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val __assessmentTitle : String?
            if (savedStateHandle.contains("assessmentTitle")) {
                __assessmentTitle = savedStateHandle["assessmentTitle"]
                if (__assessmentTitle == null) {
                    throw IllegalArgumentException("Argument \"assessmentTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentTitle\" is missing and does not have an android:defaultValue")
            }
            // Read as a nullable Boolean because a SavedStateHandle, unlike getBoolean on a
            // Bundle, can hand back null for a present key.
            val __isActive : Boolean?
            if (savedStateHandle.contains("isActive")) {
                __isActive = savedStateHandle["isActive"]
                if (__isActive == null) {
                    throw IllegalArgumentException("Argument \"isActive\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isActive\" is missing and does not have an android:defaultValue")
            }
            // The three locals are smart-cast to non-null here, since every null or missing case
            // above has already thrown.
            return AssessmentEMAFragmentArgs(__assessmentId, __assessmentTitle, __isActive)
        }
    }
}
