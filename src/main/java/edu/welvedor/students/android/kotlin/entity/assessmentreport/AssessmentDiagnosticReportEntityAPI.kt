package edu.welvedor.students.android.kotlin.entity.assessmentreport

import com.google.gson.annotations.SerializedName

// This class serves as the main representation of a diagnostic report
data class AssessmentDiagnosticReportEntityAPI(
    @SerializedName("assessmentBannerCode")
    val assessmentBannerCode: String?,

    @SerializedName("assessmentTitle")
    val assessmentTitle: String?,

    @SerializedName("attempts")
    val attempts: List<Attempt?>?) {
}
