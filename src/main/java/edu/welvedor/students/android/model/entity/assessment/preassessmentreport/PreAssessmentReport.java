/*
 * Represents one attempt's pre-assessment report, keyed by arpId. It carries its questions, and
 * each question carries sub-question items with their options. Gson fills the fields from the
 * named JSON keys, and ORMLite persists the same object. Reading a report back loads the whole
 * question tree at once, because every level's child collection is eager.
 */
package edu.welvedor.students.android.model.entity.assessment.preassessmentreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;

public class PreAssessmentReport implements Serializable {

    @SerializedName("assessmentCode")
    @DatabaseField
    private String assessmentCode;

    @SerializedName("assessmentTitle")
    @DatabaseField
    private String assessmentTitle;

    @SerializedName("attemptNumber")
    @DatabaseField
    private int attemptNumber;

    @SerializedName("attemptDateString")
    @DatabaseField
    private String attemptDateString;

    /**
     * attemptDate and testDateSecondsDst are plain ints. A JSON number beyond Integer.MAX_VALUE
     * cannot be parsed into them, and a missing key leaves 0.
     */
    @SerializedName("attemptDate")
    @DatabaseField
    private int attemptDate;

    @SerializedName("testDateSecondsDst")
    @DatabaseField
    private int testDateSecondsDst;

    @SerializedName("isPassed")
    @DatabaseField
    private boolean isPassed;

    /**
     * arpId is the primary key, so the table holds at most one report per arpId. Questions store
     * this value as their foreign link, so it must be set before any question is saved.
     */
    @SerializedName("arpId")
    @DatabaseField(id = true)
    private int arpId;

    /**
     * The local lookup key: the assessment code followed by the result's reference id.
     */
    @DatabaseField
    private String tableId;

    /**
     * maxEagerLevel 3 covers the three nested collections below: questions, each question's items,
     * and each item's options. With a lower level the deeper collections would not be loaded
     * eagerly with the report.
     */
    @SerializedName("questions")
    @ForeignCollectionField(eager = true, maxEagerLevel = 3)
    private Collection<PreAssessmentReportQuestion> listQuestions;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentTitle() {
        return assessmentTitle;
    }

    public void setAssessmentTitle(String assessmentTitle) {
        this.assessmentTitle = assessmentTitle;
    }

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public void setAttemptNumber(int attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    public String getAttemptDateString() {
        return attemptDateString;
    }

    public void setAttemptDateString(String attemptDateString) {
        this.attemptDateString = attemptDateString;
    }

    public int getAttemptDate() {
        return attemptDate;
    }

    public void setAttemptDate(int attemptDate) {
        this.attemptDate = attemptDate;
    }

    public int getTestDateSecondsDst() {
        return testDateSecondsDst;
    }

    public void setTestDateSecondsDst(int testDateSecondsDst) {
        this.testDateSecondsDst = testDateSecondsDst;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public void setPassed(boolean passed) {
        isPassed = passed;
    }

    public int getArpId() {
        return arpId;
    }

    public void setArpId(int arpId) {
        this.arpId = arpId;
    }

    public Collection<PreAssessmentReportQuestion> getListQuestions() {
        return listQuestions;
    }

    public void setListQuestions(Collection<PreAssessmentReportQuestion> listQuestions) {
        this.listQuestions = listQuestions;
    }

}
