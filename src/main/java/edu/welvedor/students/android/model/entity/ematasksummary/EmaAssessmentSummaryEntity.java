package edu.welvedor.students.android.model.entity.ematasksummary;

import com.google.gson.annotations.SerializedName;

/**
 * The EMA summary of one assessment for a student: the assessment with its tasks.
 */
public class EmaAssessmentSummaryEntity {
    @SerializedName("assessment")
    private Assessment assessment;

    public Assessment getAssessment() {
        return assessment;
    }
}
