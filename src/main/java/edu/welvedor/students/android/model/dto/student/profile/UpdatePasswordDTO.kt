package edu.welvedor.students.android.model.dto.student.profile

/**
 * The student's current password and the new one, for the password change request.
 */
data class UpdatePasswordDTO(
    val oldPassword: String,
    val newPassword: String
)
