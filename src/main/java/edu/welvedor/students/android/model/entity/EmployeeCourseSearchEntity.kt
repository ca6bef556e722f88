package edu.welvedor.students.android.model.entity

/**
 * A course version found by the employee course search: its code, version ids, whether it is a
 * COS-A or COS-B study table, and when it was published and launched.
 */
data class EmployeeCourseSearchEntity(
    var id: String? = null,
    var code: String? = null,
    var title: String? = null,
    var courseStudyId: String? = null,
    var courseStudytable: String? = null,
    var majorVersion: String? = null,
    var publishDate: String? = null,
    var launchDate: String? = null
)
