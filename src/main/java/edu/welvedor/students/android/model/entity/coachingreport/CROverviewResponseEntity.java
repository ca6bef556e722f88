/*
 * Holds one coaching report overview per assessment, read from JSON by Gson and stored as a row by
 * ORMLite. Its attempts are an eager foreign collection, so they load with the row.
 * getAttemptsAsArrayList gives callers a list copy that is never null.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Coaching report overview response for an assessment, holding its attempts.
 */
public class CROverviewResponseEntity {

    /**
     * Primary key: a second overview saved with the same assessment id addresses the same row.
     */
    @DatabaseField(id = true)
    private String assessmentId;

    /**
     * Read from the JSON array named assessments, and eager loading fills it whenever the overview
     * row is queried.
     */
    @SerializedName("assessments")
    @ForeignCollectionField(eager = true)
    private Collection<CRAttemptOverviewEntity> attempts;

    @DatabaseField
    private String courseVersionId;

    @SerializedName("existsCoachingReports")
    @DatabaseField
    private boolean existsCoachingReports;

    @DatabaseField
    private String pidm;

    @SerializedName("V3")
    @DatabaseField
    private boolean v3;

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public Collection<CRAttemptOverviewEntity> getAttempts() {
        return attempts;
    }

    /**
     * Copies into a new ArrayList, so edits to the result leave the stored collection alone;
     * returns an empty list when attempts was never set.
     */
    public List<CRAttemptOverviewEntity> getAttemptsAsArrayList(){
        if(this.attempts!=null){
            return new ArrayList<CRAttemptOverviewEntity>(this.attempts);
        }
        return new ArrayList<>();
    }

    public void setAttempts(Collection<CRAttemptOverviewEntity> attempts) {
        this.attempts = attempts;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public boolean isExistsCoachingReports() {
        return existsCoachingReports;
    }

    public void setExistsCoachingReports(boolean existsCoachingReports) {
        this.existsCoachingReports = existsCoachingReports;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public boolean isV3() {
        return v3;
    }

    public void setV3(boolean v3) {
        this.v3 = v3;
    }
}
