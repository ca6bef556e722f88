/*
 * Holds the three required string navigation arguments of the course learning screen and converts
 * them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each
 * field under a key equal to its name. fromBundle and fromSavedStateHandle read the same keys back
 * and rebuild the instance. Both readers check pageTitle, courseCode and htmlData in that order
 * and throw IllegalArgumentException at the first key that is absent or null. A round trip through
 * either container therefore yields an equal object.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseLearning

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * None of the fields is nullable, and as a data class two instances with the same three strings
 * compare equal.
 */
data class FragmentCosBCourseLearningArgs(
  val pageTitle: String,
  val courseCode: String,
  val htmlData: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pageTitle", this.pageTitle)
    result.putString("courseCode", this.courseCode)
    result.putString("htmlData", this.htmlData)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["pageTitle"] = this.pageTitle
    result["courseCode"] = this.courseCode
    result["htmlData"] = this.htmlData
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentCosBCourseLearningArgs {
      // Gives the bundle this class's loader to use when it unparcels its values.
      bundle.setClassLoader(FragmentCosBCourseLearningArgs::class.java.classLoader)
      // A missing key and a key stored as null fail with different messages. For example, a bundle
      // holding only courseCode and htmlData fails on pageTitle with the missing-argument message.
      val __pageTitle : String?
      if (bundle.containsKey("pageTitle")) {
        __pageTitle = bundle.getString("pageTitle")
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue")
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
      val __htmlData : String?
      if (bundle.containsKey("htmlData")) {
        __htmlData = bundle.getString("htmlData")
        if (__htmlData == null) {
          throw IllegalArgumentException("Argument \"htmlData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"htmlData\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all three checks pass, so every constructor argument is a
      // non-null String.
      return FragmentCosBCourseLearningArgs(__pageTitle, __courseCode, __htmlData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentCosBCourseLearningArgs {
      val __pageTitle : String?
      if (savedStateHandle.contains("pageTitle")) {
        // The value is read as String?, and the null check below rejects a key that was saved with
        // a null value.
        __pageTitle = savedStateHandle["pageTitle"]
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue")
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
      val __htmlData : String?
      if (savedStateHandle.contains("htmlData")) {
        __htmlData = savedStateHandle["htmlData"]
        if (__htmlData == null) {
          throw IllegalArgumentException("Argument \"htmlData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"htmlData\" is missing and does not have an android:defaultValue")
      }
      // The checks mirror fromBundle, so both sources give the same object for the same three
      // strings.
      return FragmentCosBCourseLearningArgs(__pageTitle, __courseCode, __htmlData)
    }
  }
}
