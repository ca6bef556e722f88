/*
 * Carries the three string ids a subject-details screen needs and converts them to and from a
 * Bundle and a SavedStateHandle, using the same three keys in both. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. The readers build an
 * instance only when all three keys are present with non-null values. Otherwise they throw
 * IllegalArgumentException, so a key renamed on one side alone fails at read time rather than
 * yielding an empty field.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.subjectDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances with the same three strings compare equal and share a hash code,
 * and copy can change one id while keeping the rest.
 */
data class FragmentSubjectDetailsArgs(
    val subjectId: String,
    val courseCode: String,
    val courseVersionId: String
) : NavArgs {
    /**
     * Each field is written under its own property name; fromBundle looks up exactly these keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subjectId", this.subjectId)
        result.putString("courseCode", this.courseCode)
        result.putString("courseVersionId", this.courseVersionId)
        return result
    }

    /**
     * Writes the same keys as toBundle, for code that reads arguments through a SavedStateHandle
     * instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("subjectId", this.subjectId)
        result.set("courseCode", this.courseCode)
        result.set("courseVersionId", this.courseVersionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSubjectDetailsArgs {
            // Sets the loader the Bundle uses to unparcel its contents, before the first get call
            // below can trigger that.
            bundle.classLoader = FragmentSubjectDetailsArgs::class.java.classLoader
            val __subjectId : String?
            if (bundle.containsKey("subjectId")) {
                __subjectId = bundle.getString("subjectId")
                if (__subjectId == null) {
                    throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
            }
            val __courseCode : String?
            if (bundle.containsKey("courseCode")) {
                __courseCode = bundle.getString("courseCode")
                if (__courseCode == null) {
                    throw IllegalArgumentException("Argument \"courseCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseCode\" is missing and does not have an android:defaultValue")
            }
            val __courseVersionId : String?
            if (bundle.containsKey("courseVersionId")) {
                __courseVersionId = bundle.getString("courseVersionId")
                if (__courseVersionId == null) {
                    throw IllegalArgumentException("Argument \"courseVersionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseVersionId\" is missing and does not have an android:defaultValue")
            }
            // Each branch that leaves a value null has thrown, so the three locals are known to be
            // non-null String here.
            return FragmentSubjectDetailsArgs(__subjectId, __courseCode, __courseVersionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentSubjectDetailsArgs {
            // Follows the same absent-versus-null checks as fromBundle, reading through contains
            // and the index operator; no class loader step is involved.
            val __subjectId : String?
            if (savedStateHandle.contains("subjectId")) {
                __subjectId = savedStateHandle["subjectId"]
                if (__subjectId == null) {
                    throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
            }
            val __courseCode : String?
            if (savedStateHandle.contains("courseCode")) {
                __courseCode = savedStateHandle["courseCode"]
                if (__courseCode == null) {
                    throw IllegalArgumentException("Argument \"courseCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseCode\" is missing and does not have an android:defaultValue")
            }
            val __courseVersionId : String?
            if (savedStateHandle.contains("courseVersionId")) {
                __courseVersionId = savedStateHandle["courseVersionId"]
                if (__courseVersionId == null) {
                    throw IllegalArgumentException("Argument \"courseVersionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseVersionId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys held non-null values.
            return FragmentSubjectDetailsArgs(__subjectId, __courseCode, __courseVersionId)
        }
    }
}
