/*
 * Carries the two required arguments of the assessments schedule screen, an
 * AssessmentAlertDialogMembers object and a scheduleType string, and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write under the keys
 * "assessmentObject" and "scheduleType", and fromBundle and fromSavedStateHandle read those same
 * keys back, so a key renamed in one method must be renamed in all four. The object is stored as
 * Parcelable when its class implements Parcelable, otherwise as Serializable, and a class
 * implementing neither makes every method throw UnsupportedOperationException.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentAssessmentsScheduleArgs(
  val assessmentObject: AssessmentAlertDialogMembers,
  val scheduleType: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class rather than the instance, so the same branch is taken
    // on every call. Parcelable is tried first, so a class that implements both interfaces is
    // always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
      result.putParcelable("assessmentObject", this.assessmentObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
      result.putSerializable("assessmentObject", this.assessmentObject as Serializable)
    } else {
      throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("scheduleType", this.scheduleType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle step for step, with the same branch choice and the same exception, but
    // stores the values with set into a fresh SavedStateHandle that holds only these two entries.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
      result.set("assessmentObject", this.assessmentObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
      result.set("assessmentObject", this.assessmentObject as Serializable)
    } else {
      throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("scheduleType", this.scheduleType)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): FragmentAssessmentsScheduleArgs {
      // Setting the class loader before reading lets the Bundle rebuild the app's own Parcelable
      // class. Without it, unparcelling a custom type can fail with a class-not-found error.
      bundle.classLoader = FragmentAssessmentsScheduleArgs::class.java.classLoader
      val __assessmentObject : AssessmentAlertDialogMembers?
      if (bundle.containsKey("assessmentObject")) {
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java) ||
            Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
          // get is used for both storage kinds because it returns whichever object was put,
          // Parcelable or Serializable. The cast then throws ClassCastException if the key holds
          // some other type.
          __assessmentObject = bundle.get("assessmentObject") as AssessmentAlertDialogMembers?
        } else {
          throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor only ever receives non-null values.
        if (__assessmentObject == null) {
          throw IllegalArgumentException("Argument \"assessmentObject\" is marked as non-null but was passed a null value.")
        }
      } else {
        // assessmentObject is checked before scheduleType, so when both are missing the error
        // names assessmentObject.
        throw IllegalArgumentException("Required argument \"assessmentObject\" is missing and does not have an android:defaultValue")
      }
      val __scheduleType : String?
      if (bundle.containsKey("scheduleType")) {
        __scheduleType = bundle.getString("scheduleType")
        if (__scheduleType == null) {
          throw IllegalArgumentException("Argument \"scheduleType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scheduleType\" is missing and does not have an android:defaultValue")
      }
      return FragmentAssessmentsScheduleArgs(__assessmentObject, __scheduleType)
    }

    @JvmStatic
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentAssessmentsScheduleArgs {
      // Unlike fromBundle, no class loader is set here. The same checks follow in the same order,
      // and the messages differ only by the missing trailing period on the null errors.
      val __assessmentObject : AssessmentAlertDialogMembers?
      if (savedStateHandle.contains("assessmentObject")) {
        if (Parcelable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java) ||
            Serializable::class.java.isAssignableFrom(AssessmentAlertDialogMembers::class.java)) {
          __assessmentObject = savedStateHandle.get<Any?>("assessmentObject") as AssessmentAlertDialogMembers?
        } else {
          throw UnsupportedOperationException(AssessmentAlertDialogMembers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__assessmentObject == null) {
          throw IllegalArgumentException("Argument \"assessmentObject\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assessmentObject\" is missing and does not have an android:defaultValue")
      }
      val __scheduleType : String?
      if (savedStateHandle.contains("scheduleType")) {
        __scheduleType = savedStateHandle.get<String?>("scheduleType")
        if (__scheduleType == null) {
          throw IllegalArgumentException("Argument \"scheduleType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scheduleType\" is missing and does not have an android:defaultValue")
      }
      return FragmentAssessmentsScheduleArgs(__assessmentObject, __scheduleType)
    }
  }
}
