/*
 * Wraps a list of competencies so the whole list travels as one Parcelable, such as a Fragment
 * argument. Each item reuses Competency's own parcel format in list order.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies

import android.os.Parcel
import android.os.Parcelable

data class CompetencyBundleItem(
    val competencies: List<Competency>,
) : Parcelable {

    // entries are stored as a count followed by each competency, without null markers
    private constructor(source: Parcel) : this(
        List(source.readInt()) { Competency.CREATOR.createFromParcel(source) },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes only 0 and reads back as an empty list.
        dest.writeInt(competencies.size)
        for (competency in competencies) {
            // Order here must match the reading lambda, which rebuilds items one by one.
            competency.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CompetencyBundleItem> {
        override fun createFromParcel(parcel: Parcel): CompetencyBundleItem {
            return CompetencyBundleItem(parcel)
        }

        override fun newArray(size: Int): Array<CompetencyBundleItem?> {
            return arrayOfNulls(size)
        }
    }
}
