/*
 * Maps a network Cpt entity to a CoursePlanningToolBundleItem. Each null string becomes an empty
 * string, and a null taken flag becomes false, so the item's non-null fields can always be filled.
 */
@file:JvmName("CoursePlanningToolBundleItemKt")

package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool

import edu.welvedor.students.network.assessment.entities.Cpt

fun Cpt.toBundleItem(): CoursePlanningToolBundleItem {

    return CoursePlanningToolBundleItem(
        courseCode = courseCode.orEmpty(),
        coursePlanningDescriptionHTML = coursePlanningDescriptionHTML.orEmpty(),
        coursePlanningToolCode = coursePlanningToolCode.orEmpty(),
        coursePlanningToolURL = coursePlanningToolURL.orEmpty(),
        courseTitle = courseTitle.orEmpty(),
        isTaken = isTaken ?: false
    )
}
