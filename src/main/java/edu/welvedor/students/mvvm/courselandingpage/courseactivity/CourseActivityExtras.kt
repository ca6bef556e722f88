/*
 * Packs a course's identity, term and status data into a Parcelable so it can travel in an Intent
 * extra to the course screens. writeToParcel and CREATOR.createFromParcel handle the ten
 * constructor values in one fixed order, so any added or moved field must change in both.
 * isPreview is not parceled; it is recomputed from courseStatus and isCurrent on each read.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.os.Parcel
import android.os.Parcelable
import edu.welvedor.students.mvvm.degreeplan.model.CourseState

/**
 * The extras that contain the information displayed on the course activity.
 */
class CourseActivityExtras(
        val courseCode: String,
        val courseVersionId: String,
        val title: String,
        val isCosB: Boolean,
        val termCode: String,
        val isEnrolled: Boolean,
        val startDate: String,
        val courseStatus: CourseState,
        val isCurrent: Boolean,
        val isActiveOrPassed: Boolean
) : Parcelable {
    /**
     * False for passed, incomplete or in-progress courses; otherwise true when the course
     * is not in the current term, and null when it is.
     */
    val isPreview: Boolean?
        get() = when (courseStatus) {
            // Status is checked before isCurrent, so a Passed course from a past term gives false,
            // not true.
            CourseState.Passed, CourseState.Incomplete, CourseState.InProgress -> false
            else -> if (!isCurrent) {
                true
            } else {
                null
            }
        }

    /**
     * Parcelable methods for Course Activity Extras to move into fragments
     */
    companion object CREATOR : Parcelable.Creator<CourseActivityExtras> {
        override fun createFromParcel(parcel: Parcel): CourseActivityExtras {
            // Reads must follow writeToParcel's order exactly, and each !! throws if a string or
            // the status was written as null.
            return CourseActivityExtras(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readParcelable(CourseActivityExtras::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CourseActivityExtras?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseCode)
        parcel.writeString(courseVersionId)
        parcel.writeString(title)
        // Booleans are stored as 1 or 0 and turned back into booleans with readInt() != 0.
        parcel.writeInt(if (isCosB) 1 else 0)
        parcel.writeString(termCode)
        parcel.writeInt(if (isEnrolled) 1 else 0)
        parcel.writeString(startDate)
        // The status is written as a nested Parcelable and read back with this class's class
        // loader.
        parcel.writeParcelable(courseStatus, flags)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isActiveOrPassed) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }
}
