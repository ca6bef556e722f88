/*
 * Lists faculty kinds, each carrying a fixed string value.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import java.io.Serializable

enum class FacultyType(val value: String) : Serializable {
    /**
     * This value differs from the constant's name.
     */
    STUDENT_MENTOR("PROGRAM_MENTOR"),
    COURSE_INSTRUCTOR("COURSE_INSTRUCTOR"),
    COURSE_GROUP("COURSE_GROUP")
}
