/*
 * Groups a term entity with its courses and experience requirement; termCourse can be reassigned.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

data class FullTermData(
    val termEntity: TermEntity,

    var termCourse: List<FullTermCourseData>,

    val experienceRequirement: FullExperienceRequirement
)
