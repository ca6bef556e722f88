/*
 * Carries the seven arguments for the assessment attempts screen and converts them to and from an
 * Android Bundle and a SavedStateHandle. toBundle and fromBundle form one round trip, and
 * toSavedStateHandle and fromSavedStateHandle form another. Both pairs rely on the same literal
 * key strings, so a key renamed in one method must be renamed in all four. Both readers reject a
 * missing or null value for any of the six string arguments with IllegalArgumentException, and
 * both fall back to false when isEnrolled is absent.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The six strings are required and non-null; isEnrolled is the only field with a default, false,
 * which both readers below also use when its key is missing.
 */
data class FragmentAssessmentAttemptsArgs(
    val assessmentId: String,
    val assessmentCode: String,
    val courseVersionId: String,
    val courseCode: String,
    val courseTitle: String,
    val termCode: String,
    val isEnrolled: Boolean = false
) : NavArgs {
    /**
     * Writes every field under a key equal to its property name, so fromBundle(args.toBundle())
     * yields an equal instance; isEnrolled is always written, even when it is false.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("assessmentId", this.assessmentId)
        result.putString("assessmentCode", this.assessmentCode)
        result.putString("courseVersionId", this.courseVersionId)
        result.putString("courseCode", this.courseCode)
        result.putString("courseTitle", this.courseTitle)
        result.putString("termCode", this.termCode)
        result.putBoolean("isEnrolled", this.isEnrolled)
        return result
    }

    /**
     * Uses the same keys as toBundle in a fresh SavedStateHandle, so passing the result to
     * fromSavedStateHandle reads back an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("assessmentId", this.assessmentId)
        result.set("assessmentCode", this.assessmentCode)
        result.set("courseVersionId", this.courseVersionId)
        result.set("courseCode", this.courseCode)
        result.set("courseTitle", this.courseTitle)
        result.set("termCode", this.termCode)
        result.set("isEnrolled", this.isEnrolled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentAssessmentAttemptsArgs {
            // Sets the bundle's class loader to this class's loader before any value is read,
            // because a Bundle unpacks its contents with the loader it holds.
            bundle.classLoader = FragmentAssessmentAttemptsArgs::class.java.classLoader
            // Each string argument follows the same pattern: a missing key and a key mapped to
            // null both throw, but with different messages, so the message shows which case
            // happened. Example: a bundle holding only assessmentId passes the first check, then
            // fails at assessmentCode with the missing-argument message.
            val __assessmentId : String?
            if (bundle.containsKey("assessmentId")) {
                __assessmentId = bundle.getString("assessmentId")
                if (__assessmentId == null) {
                    throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The message names android:defaultValue because this argument has no default;
                // only isEnrolled has one.
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val __assessmentCode : String?
            if (bundle.containsKey("assessmentCode")) {
                __assessmentCode = bundle.getString("assessmentCode")
                if (__assessmentCode == null) {
                    throw IllegalArgumentException("Argument \"assessmentCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentCode\" is missing and does not have an android:defaultValue")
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
            val __courseCode : String?
            if (bundle.containsKey("courseCode")) {
                __courseCode = bundle.getString("courseCode")
                if (__courseCode == null) {
                    throw IllegalArgumentException("Argument \"courseCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseCode\" is missing and does not have an android:defaultValue")
            }
            val __courseTitle : String?
            if (bundle.containsKey("courseTitle")) {
                __courseTitle = bundle.getString("courseTitle")
                if (__courseTitle == null) {
                    throw IllegalArgumentException("Argument \"courseTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseTitle\" is missing and does not have an android:defaultValue")
            }
            val __termCode : String?
            if (bundle.containsKey("termCode")) {
                __termCode = bundle.getString("termCode")
                if (__termCode == null) {
                    throw IllegalArgumentException("Argument \"termCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termCode\" is missing and does not have an android:defaultValue")
            }
            // Unlike the strings, isEnrolled is optional: getBoolean is called only when the key
            // exists, and an absent key gives false, matching the constructor default.
            val __isEnrolled : Boolean
            if (bundle.containsKey("isEnrolled")) {
                __isEnrolled = bundle.getBoolean("isEnrolled")
            } else {
                __isEnrolled = false
            }
            // Reached only when all six strings have passed their checks, so the values are
            // smart-cast to non-null String here.
            return FragmentAssessmentAttemptsArgs(assessmentId = __assessmentId, assessmentCode =
                    __assessmentCode, courseVersionId = __courseVersionId, courseCode = __courseCode,
                    courseTitle = __courseTitle, termCode = __termCode, isEnrolled = __isEnrolled)
        }

        /**
         * Mirrors fromBundle key for key but reads through the handle's indexed get; the same
         * missing and null rules apply to the six strings.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentAssessmentAttemptsArgs {
            val __assessmentId : String?
            if (savedStateHandle.contains("assessmentId")) {
                __assessmentId = savedStateHandle["assessmentId"]
                if (__assessmentId == null) {
                    throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val __assessmentCode : String?
            if (savedStateHandle.contains("assessmentCode")) {
                __assessmentCode = savedStateHandle["assessmentCode"]
                if (__assessmentCode == null) {
                    throw IllegalArgumentException("Argument \"assessmentCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentCode\" is missing and does not have an android:defaultValue")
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
            val __courseCode : String?
            if (savedStateHandle.contains("courseCode")) {
                __courseCode = savedStateHandle["courseCode"]
                if (__courseCode == null) {
                    throw IllegalArgumentException("Argument \"courseCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseCode\" is missing and does not have an android:defaultValue")
            }
            val __courseTitle : String?
            if (savedStateHandle.contains("courseTitle")) {
                __courseTitle = savedStateHandle["courseTitle"]
                if (__courseTitle == null) {
                    throw IllegalArgumentException("Argument \"courseTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseTitle\" is missing and does not have an android:defaultValue")
            }
            val __termCode : String?
            if (savedStateHandle.contains("termCode")) {
                __termCode = savedStateHandle["termCode"]
                if (__termCode == null) {
                    throw IllegalArgumentException("Argument \"termCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termCode\" is missing and does not have an android:defaultValue")
            }
            // Here isEnrolled differs from fromBundle: an absent key still means false, but a key
            // present with a null value throws, while the Bundle path has no null branch. Example:
            // a handle with isEnrolled set to null fails, and one without the key yields
            // isEnrolled = false.
            val __isEnrolled : Boolean?
            if (savedStateHandle.contains("isEnrolled")) {
                __isEnrolled = savedStateHandle["isEnrolled"]
                if (__isEnrolled == null) {
                    throw IllegalArgumentException("Argument \"isEnrolled\" of type boolean does not support null values")
                }
            } else {
                __isEnrolled = false
            }
            // isEnrolled is either smart-cast from Boolean? after the null check or set to the
            // literal false, so the constructor never receives null.
            return FragmentAssessmentAttemptsArgs(assessmentId = __assessmentId, assessmentCode =
                    __assessmentCode, courseVersionId = __courseVersionId, courseCode = __courseCode,
                    courseTitle = __courseTitle, termCode = __termCode, isEnrolled = __isEnrolled)
        }
    }
}
