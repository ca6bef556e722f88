/*
 * Bundles a course with the full lists of its subjects and topics.
 */
package edu.welvedor.students.mvvm.db.model.course

data class FullCourseInfo(
        val course: CourseEntity,
        val subjects: List<FullSubjectInfo>,
        val topics: List<FullTopicInfo>
)
