package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfo

/**
 * Either part may be null. SubjectsScreen then shows the subjects list.
 */
data class FullCourseInfoState(
    val fullCourseInfo: FullCourseInfo?,
    val bookmarkEntity: BookmarkEntity?
)
