/*
 * Carries a video's id, description and url across an Android Parcel, for example inside a Bundle
 * argument. writeToParcel writes the three strings in declaration order, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview

import android.os.Parcel
import android.os.Parcelable

data class VideoBundleItem(
    val id: String,
    val description: String,
    val url: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBundleItem> = object : Parcelable.Creator<VideoBundleItem> {
            override fun createFromParcel(parcel: Parcel): VideoBundleItem {
                // A null string read from the parcel throws here.
                return VideoBundleItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VideoBundleItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
        dest.writeString(url)
    }
}
