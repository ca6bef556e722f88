package edu.welvedor.students.android.model.entity

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The student's portal profile as the profile and employee search services send it, stored one
 * row per studentId. Field names are the JSON keys.
 */
@DatabaseTable
data class StudentProfileEntity(
    @DatabaseField(id = true)
    var studentId: String? = null,
    @DatabaseField
    var pidm: String? = null,
    @SerializedName("username")
    @DatabaseField
    var userName: String? = null,
    @DatabaseField
    var firstName: String? = null,
    @DatabaseField
    var middleName: String? = null,
    @DatabaseField
    var lastName: String? = null,
    @DatabaseField
    var preferredName: String? = null,
    @DatabaseField
    var primaryPhone: String? = null,
    @DatabaseField
    var mobilePhone: String? = null,
    @DatabaseField
    var streetLine1: String? = null,
    @DatabaseField
    var streetLine2: String? = null,
    @DatabaseField
    var city: String? = null,
    @DatabaseField
    var state: String? = null,
    @DatabaseField
    var zipCode: String? = null,
    @DatabaseField
    var country: String? = null,
    @DatabaseField
    var degreeCode: String? = null,
    @DatabaseField
    var degreeName: String? = null,
    @DatabaseField
    var program: String? = null,
    @DatabaseField
    var college: String? = null,
    @DatabaseField
    var studentStatus: String? = null,
    @DatabaseField
    var personType: String? = null,
    @DatabaseField
    var lastCareStage: String? = null,
    @get:JvmName("getIsEnrolledInEwb")
    @DatabaseField
    var isEnrolledInEwb: Boolean = false,
    @DatabaseField
    var isMilitary: Boolean = false,
    @DatabaseField
    var preferredEmail: String? = null,
    @DatabaseField
    var wguEmail: String? = null,
    @DatabaseField
    var gradYear: String? = null,
    @DatabaseField
    var timezone: String? = null,
    @DatabaseField
    var aboutMe: String? = null
) {
    /**
     * The degree the search results show: its name as the profile gives it.
     */
    val degree: String?
        get() = degreeName
}
