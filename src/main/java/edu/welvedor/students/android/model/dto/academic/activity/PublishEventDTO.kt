/*
 * Records a student's course activity event for JSON sending, with course, term, assessment, item,
 * result and resource details alongside the student pidm and a timestamp.
 */
package edu.welvedor.students.android.model.dto.academic.activity

import com.google.gson.annotations.SerializedName

/**
 * When cvid or resourceName are left out in the constructor call, they take the values of
 * courseVersionId and courseTitle.
 */
class PublishEventDTO(
    @SerializedName("pidm")
    var pidm: String,
    @SerializedName("courseCode")
    var courseCode: String?,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("termCode")
    var termCode: String?,
    @SerializedName("courseTitle")
    var courseTitle: String?,
    @SerializedName("assessmentCode")
    var assessmentCode: String?,

    @SerializedName("vitalSourceData")
    var vitalSourceData: String?,
    @SerializedName("sectionName")
    var sectionName: String?,
    @SerializedName("itemName")
    var itemName: String?,
    @SerializedName("result")
    var result: String?,

    @SerializedName("courseVersionId")
    var courseVersionId: String?,

    @SerializedName("cvid")
    var cvid: String? = courseVersionId,
    @SerializedName("resourceName")
    var resourceName: String? = courseTitle
)
