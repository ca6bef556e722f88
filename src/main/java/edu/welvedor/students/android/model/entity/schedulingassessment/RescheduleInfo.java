/*
 * Carries the reschedule details of one assessment. The scheduled date and reschedule limit are
 * fixed when the object is constructed, while the assessment code can still be changed through its
 * setter.
 */
package edu.welvedor.students.android.model.entity.schedulingassessment;

import com.google.gson.annotations.SerializedName;

public class RescheduleInfo {

    @SerializedName("assessmentCode")
    private String assessmentCode;

    @SerializedName("scheduledDate")
    private final String scheduledDate;

    @SerializedName("rescheduleLimit")
    private final String rescheduleLimit;

    /**
     * Only scheduledDate, rescheduleLimit and assessmentCode are kept on the object.
     */
    public RescheduleInfo(
            String scheduledDate,
            String rescheduleLimit,
            String assessmentCode,
            String proctor,
            Integer rescheduleTimeRestriction,
            Integer wguainfId) {

        this.scheduledDate = scheduledDate;
        this.rescheduleLimit = rescheduleLimit;
        this.assessmentCode = assessmentCode;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getRescheduleLimit() {
        return rescheduleLimit;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

}
