/*
 * One course tool. A tap opens its src, and does nothing when src is null.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToolBundleItem(
        val id: String,
        val title: String,
        val src: String?,
) : Parcelable
