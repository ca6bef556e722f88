package edu.welvedor.students.android.model.dto.student.profile

/**
 * The editable part of the student's profile, sent whole to the profile service. Field names are
 * the profile's JSON keys.
 */
data class UpdateProfileDTO(
    val pidm: String,
    val primaryPhone: String?,
    val preferredName: String?,
    val mobilePhone: String?,
    val streetLine1: String?,
    val streetLine2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val preferredEmail: String?,
    val aboutMe: String?,
    val zipCode: String?,
    val timezone: String?,
    val socialMediaLinks: List<ProfileSocialLinksDTO>
)
