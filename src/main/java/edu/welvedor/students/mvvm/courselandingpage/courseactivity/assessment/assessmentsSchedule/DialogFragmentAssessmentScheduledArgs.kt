/*
 * Holds the one required navigation argument, "assessmentObject", and converts it to and from
 * Bundle and SavedStateHandle storage. Each conversion checks at runtime whether
 * AssessmentAlertDialogMembers implements Parcelable or Serializable, and throws
 * UnsupportedOperationException if it implements neither. The two reading methods also throw
 * IllegalArgumentException when the key is absent or holds null. DialogFragmentAssessmentScheduled
 * reads its arguments under the same key with getParcelable, so it matches what toBundle writes
 * whenever the Parcelable branch is taken.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DialogFragmentAssessmentScheduledArgs(
  val assessmentObject: AssessmentAlertDialogMembers
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
      result.putParcelable("assessmentObject", this.assessmentObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java))
        {
      result.putSerializable("assessmentObject", this.assessmentObject as Serializable)
    } else {
      // With neither interface there is no way to put the value into a Bundle, so the conversion
      // fails instead of writing a value that could not be read back.
      throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-then-Serializable order as toBundle, so both forms store the value
    // under the same key.
    if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
      result.set("assessmentObject", this.assessmentObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java))
        {
      result.set("assessmentObject", this.assessmentObject as Serializable)
    } else {
      throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DialogFragmentAssessmentScheduledArgs {
      // Points the bundle at the app's class loader, so that unparcelling can resolve the
      // AssessmentAlertDialogMembers class.
      bundle.classLoader = DialogFragmentAssessmentScheduledArgs::class.java.classLoader
      val __assessmentObject : AssessmentAlertDialogMembers?
      if (bundle.containsKey("assessmentObject")) {
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java) ||
            Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
          // Uses an untyped get and then a cast; a value of another type under this key throws
          // ClassCastException.
          __assessmentObject = bundle.get("assessmentObject") as AssessmentAlertDialogMembers?
        } else {
          throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, because
        // the property is non-null.
        if (__assessmentObject == null) {
          throw IllegalArgumentException("Argument \"assessmentObject\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key cannot build an instance.
        throw IllegalArgumentException("Required argument \"assessmentObject\" is missing and does not have an android:defaultValue")
      }
      return DialogFragmentAssessmentScheduledArgs(__assessmentObject)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DialogFragmentAssessmentScheduledArgs {
      val __assessmentObject : AssessmentAlertDialogMembers?
      if (savedStateHandle.contains("assessmentObject")) {
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java) ||
            Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
          __assessmentObject =
              savedStateHandle.get<AssessmentAlertDialogMembers?>("assessmentObject")
        } else {
          throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same non-null rule as in fromBundle: a key that is present but holds null is rejected.
        if (__assessmentObject == null) {
          throw IllegalArgumentException("Argument \"assessmentObject\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assessmentObject\" is missing and does not have an android:defaultValue")
      }
      return DialogFragmentAssessmentScheduledArgs(__assessmentObject)
    }
  }
}
