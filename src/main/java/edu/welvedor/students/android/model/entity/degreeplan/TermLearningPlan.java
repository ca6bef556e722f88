/*
 * Holds a student's learning plan for one term, parsed by Gson. It has no ORMLite annotations, so
 * it is not stored as a table row by that library.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;

public class TermLearningPlan {
    @SerializedName("id")
    private String id;

    @SerializedName("submissionId")
    private String submissionId;

    @SerializedName("learningPlanURL")
    private String learningPlanURL;

    /**
     * termCode and pidm are ints, so they read as 0 when the JSON leaves them out, and can't be
     * told apart from a real 0.
     */
    @SerializedName("termCode")
    private int termCode;

    @SerializedName("pidm")
    private int pidm;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public String getLearningPlanURL() {
        return learningPlanURL;
    }

    public void setLearningPlanURL(String learningPlanURL) {
        this.learningPlanURL = learningPlanURL;
    }


    public int getTermCode() {
        return termCode;
    }

    public void setTermCode(int termCode) {
        this.termCode = termCode;
    }


    public int getPidm() {
        return pidm;
    }

    public void setPidm(int pidm) {
        this.pidm = pidm;
    }


}
