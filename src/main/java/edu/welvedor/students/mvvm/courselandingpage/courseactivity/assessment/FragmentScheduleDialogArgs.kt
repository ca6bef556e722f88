/*
 * Carries one AssessmentAlertDialogMembers object as a navigation argument for the schedule dialog
 * and moves it in and out of a Bundle or a SavedStateHandle. Both writers and both readers use the
 * same "assessmentObject" key, so renaming it on one side breaks every round trip. The writers
 * check at runtime whether the argument type is Parcelable, then Serializable, and store it with
 * the matching API. The readers rebuild the args and throw IllegalArgumentException when the key
 * is absent or holds null. Because AssessmentAlertDialogMembers is Parcelable, the Parcelable
 * branch is the one taken, and a toBundle followed by fromBundle yields an equal data-class
 * instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentAlertDialogMembers
import java.io.Serializable

/**
 * Pairs with FragmentScheduleDialogArgs.fromBundle and fromSavedStateHandle; the single property
 * is required, with no default value.
 */
data class FragmentScheduleDialogArgs(
    val assessmentObject: AssessmentAlertDialogMembers
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check comes first because putParcelable and putSerializable write different
        // forms; the else branch throws UnsupportedOperationException only if the type implements
        // neither interface.
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
            result.putParcelable("assessmentObject", this.assessmentObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
            result.putSerializable("assessmentObject", this.assessmentObject as Serializable)
        } else {
            throw UnsupportedOperationException(
                AssessmentAlertDialogMembers::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch order as toBundle, so a handle and a bundle built from the same
        // args store the value in the same Parcelable form.
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
            result.set("assessmentObject", this.assessmentObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
            result.set("assessmentObject", this.assessmentObject as Serializable)
        } else {
            throw UnsupportedOperationException(
                AssessmentAlertDialogMembers::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentScheduleDialogArgs {
            // The bundle's class loader is set before get, so the stored Parcelable is rebuilt
            // with a loader that can find AssessmentAlertDialogMembers; without it, unparceling
            // can fail to resolve the class.
            bundle.classLoader = FragmentScheduleDialogArgs::class.java.classLoader
            val __assessmentObject : AssessmentAlertDialogMembers?
            if (bundle.containsKey("assessmentObject")) {
                if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java) ||
                    Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
                    // The cast is to a nullable type, so a stored null gets through here and is
                    // rejected by the check that follows, not by a cast exception.
                    __assessmentObject = bundle.get("assessmentObject") as AssessmentAlertDialogMembers?
                    if (__assessmentObject == null) {
                        throw IllegalArgumentException("Argument \"assessmentObject\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Any bundle without the key, including an empty one, ends here, because the
                // argument has no fallback value.
                throw IllegalArgumentException("Required argument \"assessmentObject\" is missing and does not have an android:defaultValue")
            }
            return FragmentScheduleDialogArgs(__assessmentObject)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentScheduleDialogArgs {
            val __assessmentObject : AssessmentAlertDialogMembers?
            if (savedStateHandle.contains("assessmentObject")) {
                if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java) ||
                    Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
                    // The stored type comes from the declared variable type; the null check below
                    // turns a key that is present but holds null into an IllegalArgumentException.
                    __assessmentObject = savedStateHandle["assessmentObject"]
                    if (__assessmentObject == null) {
                        throw IllegalArgumentException("Argument \"assessmentObject\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentObject\" is missing and does not have an android:defaultValue")
            }
            return FragmentScheduleDialogArgs(__assessmentObject)
        }
    }
}
