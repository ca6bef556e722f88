package edu.welvedor.students.android.model.entity.schedulingassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The start times still open for an assessment on the chosen day.
 */
public class AssessmentTimes {

    @SerializedName("times")
    @Expose
    private List<String> times;

    public List<String> getTimes() {
        return times;
    }
}
