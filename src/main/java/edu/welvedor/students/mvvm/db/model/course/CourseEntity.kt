/*
 * Describes one course version as mapped by Gson. The JSON key studyPlanid fills studyPlanId, and
 * only courseVersionId is non-null.
 */
package edu.welvedor.students.mvvm.db.model.course

import com.google.gson.annotations.SerializedName

data class CourseEntity(
        val code: String?,
        val description: String?,
        val courseVersionId: String,
        val introduction: String?,
        val lastPublishedDate: Long?,
        val runTime: String?,
        @SerializedName("studyPlanid")
        val studyPlanId: String?,
        val subjectLess: Boolean?,
        val version: Int?,
        val collegeCode: String?,
        val courseFeedbackUrl: String?
)
