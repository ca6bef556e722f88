/*
 * Wraps a course's full info and its bookmark into one FullCourseInfoState, implemented as a
 * suspend two-argument function type so an instance can be passed wherever such a combining
 * function is expected.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FullCourseInfoState
import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfo

private class CombineFullCourseFunction : suspend (
    FullCourseInfo,
    BookmarkEntity
) -> FullCourseInfoState {

    override suspend fun invoke(
        info: FullCourseInfo,
        bookmark: BookmarkEntity
    ): FullCourseInfoState {
        return FullCourseInfoState(info, bookmark)
    }
}
