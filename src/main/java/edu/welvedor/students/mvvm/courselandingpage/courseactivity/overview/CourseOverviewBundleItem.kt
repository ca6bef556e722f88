/*
 * Carries a course overview (title, course code, optional HTML and a list of videos) between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order: the three
 * strings, then the video count, then each video's own record. Creator reads them back in exactly
 * that order.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview

import android.os.Parcel
import android.os.Parcelable

data class CourseOverviewBundleItem(
    val title: String,
    val courseCode: String,
    var htmlData: String?,
    val videos: MutableList<VideoBundleItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseOverviewBundleItem> = Creator()
    }

    class Creator : Parcelable.Creator<CourseOverviewBundleItem> {
        override fun createFromParcel(parcel: Parcel): CourseOverviewBundleItem {
            // Title and course code are read with !!, so a parcel holding null in either slot
            // throws here.
            val title = parcel.readString()!!
            val courseCode = parcel.readString()!!
            val htmlData = parcel.readString()
            // The count prefix says how many video records follow, so a value of 2 makes the loop
            // read two VideoBundleItem records.
            val videosCount = parcel.readInt()
            val videos = mutableListOf<VideoBundleItem>()
            for (i in 0 until videosCount) {
                videos.add(VideoBundleItem.CREATOR.createFromParcel(parcel))
            }
            return CourseOverviewBundleItem(title, courseCode, htmlData, videos)
        }

        override fun newArray(size: Int): Array<CourseOverviewBundleItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(courseCode)
        dest.writeString(htmlData)
        // The count must be written before the videos so createFromParcel knows how many records
        // to read.
        dest.writeInt(videos.size)
        for (video in videos) {
            video.writeToParcel(dest, flags)
        }
    }


}
