/*
 * Parcelable record of a course's personal learning guide, with its HTML description, URL and
 * taken flag, so it can travel in Android bundles.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalLearningGuideBundleItem(
    val courseCode: String,
    val courseTitle: String,
    val isTaken: Boolean,
    val personalLearningGuideCode: String,
    val personalLearningGuideDescriptionHTML: String,
    val personalLearningGuideURL: String
) : Parcelable
