/*
 * Carries one competency's id, title and description through a Parcel. The private constructor
 * reads fields in the order writeToParcel writes them: the int, then the two strings.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies

import android.os.Parcel
import android.os.Parcelable

data class Competency(
    val id: Int,
    val title: String,
    val description: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Competency> {
        override fun createFromParcel(parcel: Parcel): Competency {
            return Competency(parcel)
        }

        override fun newArray(size: Int): Array<Competency?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
    }

}
