/*
 * Carries one required navigation argument, a CourseActivityExtras stored under the key
 * "KEY_COURSE_ACTIVITY_EXTRA". It can write that argument into a Bundle or a SavedStateHandle and
 * read it back from either with validation. The writers and readers only work together because
 * they use the same key string. Each method checks at runtime whether CourseActivityExtras is
 * Parcelable or Serializable and throws UnsupportedOperationException when it is neither.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import java.io.Serializable

/**
 * The class holds only this one value, so building it directly skips the missing-key and null
 * checks done by the companion readers.
 */
public data class CourseVideosFragmentArgs(
    public val KEYCOURSEACTIVITYEXTRA: CourseActivityExtras,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable. The test looks at the declared class and not at the instance, so every value
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
            result.putParcelable("KEY_COURSE_ACTIVITY_EXTRA", this.KEYCOURSEACTIVITYEXTRA as
					Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
            result.putSerializable("KEY_COURSE_ACTIVITY_EXTRA", this.KEYCOURSEACTIVITYEXTRA as
					Serializable)
        } else {
            // Throwing here stops the method from returning a Bundle that lacks the required
            // argument.
            throw UnsupportedOperationException(CourseActivityExtras::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Makes the same type choice as toBundle but puts the value into a new SavedStateHandle under
     * the same key.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
            result.set("KEY_COURSE_ACTIVITY_EXTRA", this.KEYCOURSEACTIVITYEXTRA as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
            result.set("KEY_COURSE_ACTIVITY_EXTRA", this.KEYCOURSEACTIVITYEXTRA as Serializable)
        } else {
            throw UnsupportedOperationException(CourseActivityExtras::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CourseVideosFragmentArgs {
            // Bundle unmarshalling needs a class loader that can see app classes. Without it,
            // reading a custom Parcelable type back can fail.
            bundle.setClassLoader(CourseVideosFragmentArgs::class.java.classLoader)
            val __keyCourseActivityExtra : CourseActivityExtras?
            if (bundle.containsKey("KEY_COURSE_ACTIVITY_EXTRA")) {
                // Even when the key is present, the stored type must still be Parcelable or
                // Serializable, otherwise the read is refused.
                if (Parcelable::class.java.isAssignableFrom(CourseActivityExtras::class.java) ||
						Serializable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing in the cast. A value of some other type throws
                    // ClassCastException here.
                    __keyCourseActivityExtra = bundle.get("KEY_COURSE_ACTIVITY_EXTRA") as
							CourseActivityExtras?
                    if (__keyCourseActivityExtra == null) {
                        throw IllegalArgumentException("Argument \"KEY_COURSE_ACTIVITY_EXTRA\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CourseActivityExtras::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a missing key fails right away rather than
                // producing args without extras.
                throw IllegalArgumentException("Required argument \"KEY_COURSE_ACTIVITY_EXTRA\" is missing and does not have an android:defaultValue")
            }
            return CourseVideosFragmentArgs(__keyCourseActivityExtra)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseVideosFragmentArgs {
            // Runs the same checks in the same order as fromBundle: missing key, then unsupported
            // type, then null value.
            val __keyCourseActivityExtra : CourseActivityExtras?
            if (savedStateHandle.contains("KEY_COURSE_ACTIVITY_EXTRA")) {
                if (Parcelable::class.java.isAssignableFrom(CourseActivityExtras::class.java) ||
						Serializable::class.java.isAssignableFrom(CourseActivityExtras::class.java)) {
                    __keyCourseActivityExtra =
							savedStateHandle.get<CourseActivityExtras?>("KEY_COURSE_ACTIVITY_EXTRA")
                    if (__keyCourseActivityExtra == null) {
                        throw IllegalArgumentException("Argument \"KEY_COURSE_ACTIVITY_EXTRA\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CourseActivityExtras::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_COURSE_ACTIVITY_EXTRA\" is missing and does not have an android:defaultValue")
            }
            return CourseVideosFragmentArgs(__keyCourseActivityExtra)
        }
    }
}
