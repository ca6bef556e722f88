/*
 * Holds one subject's identifiers, position and descriptions as an immutable value, with each
 * field defaulting to emptyString() or zero.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.mvvm.extensions.emptyString

data class SubjectItem (
    val id: String = emptyString(),
    val courseId: String = emptyString(),
    val fullDescription: String = emptyString(),
    val position: Int = 0,
    val shortDescription: String = emptyString(),
    val title: String = emptyString()
)
