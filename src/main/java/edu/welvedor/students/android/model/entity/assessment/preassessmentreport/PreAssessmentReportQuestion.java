/*
 * Describes one question in a pre-assessment report: the delivered item's type, the candidate's
 * response, the item key, a correctness flag, and two topic ids. It sits in the middle of the
 * stored tree, linked to its report by a foreign column, with its sub-question items (each holding
 * options) loaded eagerly under it. Every field except id and the parent link carries a named JSON
 * key.
 */
package edu.welvedor.students.android.model.entity.assessment.preassessmentreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;

public class PreAssessmentReportQuestion implements Serializable {

    /**
     * ORMLite sets this on insert, and each item stores it as its parent link. A question must
     * therefore be saved before its items, or the items would carry an id of 0.
     */
    @DatabaseField(generatedId = true)
    private long id;

    @SerializedName("deliveryNumber")
    @DatabaseField
    private int deliveryNumber;

    @SerializedName("itemType")
    @DatabaseField
    private String itemType;

    @SerializedName("candidateResponse")
    @DatabaseField
    private String candidateResponse;

    @SerializedName("itemKey")
    @DatabaseField
    private String itemKey;

    /**
     * itemCount and hasSubQuestions are taken from the JSON as given. Nothing here checks them
     * against the actual size of the items collection.
     */
    @SerializedName("itemCount")
    @DatabaseField
    private int itemCount;

    @SerializedName("hasSubQuestions")
    @DatabaseField
    private boolean hasSubQuestions;

    @SerializedName("isCorrect")
    @DatabaseField
    private boolean isCorrect;

    /**
     * maxEagerLevel 2 lets a question that is loaded on its own also bring in its items and each
     * item's options.
     */
    @SerializedName("items")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<PreAssessmentQuestionItems> preAssessmentQuestionItems;

    /**
     * Foreign link to the owning report, stored as that report's arpId. Set it before saving so
     * the question is found in the report's questions collection. foreignAutoRefresh reloads the
     * report row whenever a question is read.
     */
    @DatabaseField(foreignAutoRefresh = true, foreign = true, canBeNull = true)
    private PreAssessmentReport preAssessmentReport;

    /**
     * pamsTopicId and the study plan topic id are longs, so a missing JSON key leaves 0 rather
     * than null.
     */
    @SerializedName("pamsTopicId")
    @DatabaseField
    private long pamsTopicId;

    @SerializedName("topQuestionText")
    @DatabaseField
    private String topQuestionText;

    /**
     * The JSON key studyPlanTopicId fills a field named studyPlanTopicIdPreAss. Under ORMLite's
     * default naming, the column takes the field name, not the JSON key.
     */
    @SerializedName("studyPlanTopicId")
    @DatabaseField
    private long studyPlanTopicIdPreAss;

    public long getStudyPlanTopicIdPreAss() {
        return studyPlanTopicIdPreAss;
    }

    public void setStudyPlanTopicIdPreAss(long studyPlanTopicIdPreAss) {
        this.studyPlanTopicIdPreAss = studyPlanTopicIdPreAss;
    }

    public String getTopQuestionText() {
        return topQuestionText;
    }

    public void setTopQuestionText(String topQuestionText) {
        this.topQuestionText = topQuestionText;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(int deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCandidateResponse() {
        return candidateResponse;
    }

    public void setCandidateResponse(String candidateResponse) {
        this.candidateResponse = candidateResponse;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean isHasSubQuestions() {
        return hasSubQuestions;
    }

    public void setHasSubQuestions(boolean hasSubQuestions) {
        this.hasSubQuestions = hasSubQuestions;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public Collection<PreAssessmentQuestionItems> getPreAssessmentQuestionItems() {
        return preAssessmentQuestionItems;
    }

    public void setPreAssessmentQuestionItems(Collection<PreAssessmentQuestionItems> preAssessmentQuestionItems) {
        this.preAssessmentQuestionItems = preAssessmentQuestionItems;
    }

    public PreAssessmentReport getPreAssessmentReport() {
        return preAssessmentReport;
    }

    public void setPreAssessmentReport(PreAssessmentReport preAssessmentReport) {
        this.preAssessmentReport = preAssessmentReport;
    }

    public long getPamsTopicId() {
        return pamsTopicId;
    }

    public void setPamsTopicId(long pamsTopicId) {
        this.pamsTopicId = pamsTopicId;
    }
}
