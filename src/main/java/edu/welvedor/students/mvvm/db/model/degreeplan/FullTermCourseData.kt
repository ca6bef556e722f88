/*
 * Pairs one course entity with the assessment entities mapped from that course.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

data class FullTermCourseData(
    val termCourseEntity: TermCourseEntity,

    val assessments: List<AssessmentsEntity>
)
