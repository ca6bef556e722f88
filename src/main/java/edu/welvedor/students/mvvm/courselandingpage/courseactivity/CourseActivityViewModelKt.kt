/*
 * Maps a stored course tool entity to a ToolBundleItem by copying its id, title and src.
 */
@file:JvmName("CourseActivityViewModelKt")

package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation.ToolBundleItem
import edu.welvedor.students.mvvm.db.model.cosb.CourseToolEntity

fun CourseToolEntity.getToolBundleItem(): ToolBundleItem {
    return ToolBundleItem(this.id, this.title, this.src)
}
