/*
 * Carries one course's codes, title and optional tool list through a Bundle as a Parcelable.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseInformationBundleItem(
        val courseCode: String,
        val termCode: String,
        val title: String,
        val tools: List<ToolBundleItem>?,
) : Parcelable
