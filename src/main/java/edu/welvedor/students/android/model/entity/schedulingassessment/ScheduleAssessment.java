package edu.welvedor.students.android.model.entity.schedulingassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The outcome of scheduling an assessment: code "1" on success, otherwise the validation that
 * refused it.
 */
public class ScheduleAssessment {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("assessment")
    @Expose
    private ValidationResult validationResult;

    public String getCode() {
        return code;
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }
}
