/*
 * Immutable value holding a topic's id, course and subject ids, position, title and instruction,
 * each with a default so it can be built empty.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.mvvm.extensions.emptyString

data class TopicItem(
    val id: String = emptyString(),
    val courseId: String = emptyString(),
    val instruction: String = emptyString(),
    val position: Int = 0,
    val subjectId: String = emptyString(),
    val title: String = emptyString()
)
