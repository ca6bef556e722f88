/*
 * Groups one topic row with the activity rows listed under it.
 */
package edu.welvedor.students.mvvm.db.model.course

class FullTopicInfo(
    val topic: TopicEntity,
    val courseActivities: List<CourseActivityEntity>
)
