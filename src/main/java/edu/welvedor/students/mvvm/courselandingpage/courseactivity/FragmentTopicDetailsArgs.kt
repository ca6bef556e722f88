package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both arguments are required and have no defaults. The key strings must stay identical across all
 * four conversions, or a round trip fails.
 */
data class FragmentTopicDetailsArgs(
    val topicId: String,
    val hideTopicNavigation: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("topicId", this.topicId)
        result.putBoolean("hideTopicNavigation", this.hideTopicNavigation)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("topicId", this.topicId)
        result.set("hideTopicNavigation", this.hideTopicNavigation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentTopicDetailsArgs {
            // Set the class loader before reading values so the bundle contents unparcel with this
            // app's loader.
            bundle.classLoader = FragmentTopicDetailsArgs::class.java.classLoader
            val __topicId : String?
            if (bundle.containsKey("topicId")) {
                __topicId = bundle.getString("topicId")
                if (__topicId == null) {
                    throw IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue")
            }
            val __hideTopicNavigation : Boolean
            // The presence check is required because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("hideTopicNavigation")) {
                __hideTopicNavigation = bundle.getBoolean("hideTopicNavigation")
            } else {
                throw IllegalArgumentException("Required argument \"hideTopicNavigation\" is missing and does not have an android:defaultValue")
            }
            return FragmentTopicDetailsArgs(__topicId, __hideTopicNavigation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentTopicDetailsArgs {
            val __topicId : String?
            if (savedStateHandle.contains("topicId")) {
                // The handle can hold an explicit null under a present key, so a present key still
                // has to be null-checked.
                __topicId = savedStateHandle["topicId"]
                if (__topicId == null) {
                    throw IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue")
            }
            val __hideTopicNavigation : Boolean?
            if (savedStateHandle.contains("hideTopicNavigation")) {
                // Values in the handle are boxed, so the Boolean can be null here, unlike the
                // bundle path.
                __hideTopicNavigation = savedStateHandle["hideTopicNavigation"]
                if (__hideTopicNavigation == null) {
                    throw IllegalArgumentException("Argument \"hideTopicNavigation\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hideTopicNavigation\" is missing and does not have an android:defaultValue")
            }
            return FragmentTopicDetailsArgs(topicId = __topicId,
                    hideTopicNavigation = __hideTopicNavigation)
        }
    }
}
