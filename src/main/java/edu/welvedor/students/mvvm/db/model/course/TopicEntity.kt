/*
 * Holds one topic's fields; instruction, position and title may be null.
 */
package edu.welvedor.students.mvvm.db.model.course

data class TopicEntity(
    val courseId: String,

    val id: String,

    val instruction: String?,

    val position: Int?,

    val subjectId: String,

    val title: String?,
)
