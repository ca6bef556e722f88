/*
 * Holds the three string arguments a subject screen receives (subjectId, courseCode and
 * studyPlanId) and converts them to and from a Bundle or a SavedStateHandle. The writers store
 * each value under a key equal to its property name, and the readers look up those same keys, so a
 * round trip through either container gives back an equal object. Each reader requires all three
 * keys with non-null values. It checks them in the order subjectId, courseCode, studyPlanId and
 * throws IllegalArgumentException at the first one that is missing or null.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.subject

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentSubjectArgs(
  val subjectId: String,
  val courseCode: String,
  val studyPlanId: String
) : NavArgs {
  /**
   * fromBundle reads these exact key strings, so renaming a key on only one side breaks the round
   * trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("subjectId", this.subjectId)
    result.putString("courseCode", this.courseCode)
    result.putString("studyPlanId", this.studyPlanId)
    return result
  }

  /**
   * Builds a fresh handle with the same keys as toBundle, for fromSavedStateHandle to read back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("subjectId", this.subjectId)
    result.set("courseCode", this.courseCode)
    result.set("studyPlanId", this.studyPlanId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentSubjectArgs {
      // Sets the loader the bundle uses when it unpacks its contents, before any value is read.
      bundle.classLoader = FragmentSubjectArgs::class.java.classLoader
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
      val __studyPlanId : String?
      if (bundle.containsKey("studyPlanId")) {
        __studyPlanId = bundle.getString("studyPlanId")
        if (__studyPlanId == null) {
          throw IllegalArgumentException("Argument \"studyPlanId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studyPlanId\" is missing and does not have an android:defaultValue")
      }
      // All three values were checked non-null above, so they are smart-cast to String here.
      return FragmentSubjectArgs(__subjectId, __courseCode, __studyPlanId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentSubjectArgs {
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
      val __studyPlanId : String?
      if (savedStateHandle.contains("studyPlanId")) {
        __studyPlanId = savedStateHandle["studyPlanId"]
        if (__studyPlanId == null) {
          throw IllegalArgumentException("Argument \"studyPlanId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studyPlanId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three keys hold non-null values.
      return FragmentSubjectArgs(__subjectId, __courseCode, __studyPlanId)
    }
  }
}
