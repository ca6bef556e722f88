package edu.welvedor.students.android.model.dto.student.directory

/**
 * A student as the student directory lists them.
 */
data class StudentDTO(
    var pidm: String? = null,
    var firstName: String? = null,
    var preferredName: String? = null,
    var lastName: String? = null,
    var program: String? = null,
    var college: String? = null,
    var city: String? = null,
    var state: String? = null,
    var email: String? = null,
    var anticipatedGraduationYear: String? = null
)
