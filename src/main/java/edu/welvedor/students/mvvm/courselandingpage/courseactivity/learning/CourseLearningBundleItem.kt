/*
 * Parcelable holder for a learning item's title, optional HTML content and course code, passable
 * in a Bundle.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseLearningBundleItem(
    val title: String,
    val htmlContent: String?,
    val courseCode: String
) : Parcelable
