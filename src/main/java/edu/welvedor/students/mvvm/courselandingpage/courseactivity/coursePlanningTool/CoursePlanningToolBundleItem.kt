/*
 * Carries one course planning tool entry as a Parcelable so it can travel in an Android Bundle.
 * writeToParcel writes the five strings and then the taken flag as an int, and
 * Creator.createFromParcel reads them back in that same order. The framework finds the creator
 * through the static CREATOR field.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool

import android.os.Parcel
import android.os.Parcelable

data class CoursePlanningToolBundleItem(
    val courseCode: String,
    val coursePlanningDescriptionHTML: String,
    val coursePlanningToolCode: String,
    val coursePlanningToolURL: String,
    val courseTitle: String,
    val isTaken: Boolean
) : Parcelable {

    class Creator : Parcelable.Creator<CoursePlanningToolBundleItem> {

        /**
         * The reads must match the write order in writeToParcel. The !! calls rely on
         * writeToParcel always having written non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = CoursePlanningToolBundleItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CoursePlanningToolBundleItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CoursePlanningToolBundleItem> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(courseCode)
        writeString(coursePlanningDescriptionHTML)
        writeString(coursePlanningToolCode)
        writeString(coursePlanningToolURL)
        writeString(courseTitle)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        writeInt(if (isTaken) 1 else 0)
    }
}
