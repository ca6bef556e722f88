/*
 * Holds one activity tied to a topic by topicId; its text fields may be null.
 */
package edu.welvedor.students.mvvm.db.model.course

data class CourseActivityEntity(
        val id: String,
        val instruction: String?,
        val position: String?,
        val title: String?,
        val topicId: String
)
