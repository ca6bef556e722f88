/*
 * Holds one sub-question of a pre-assessment report question, filled from JSON by Gson and stored
 * by ORMLite. Each row points back to its parent question through a foreign column. Its answer
 * options hang off it as a child collection that ORMLite loads when the row is read.
 */
package edu.welvedor.students.android.model.entity.assessment.preassessmentreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;

public class PreAssessmentQuestionItems implements Serializable {

    /**
     * ORMLite assigns this key when the row is created and writes it back into the object, so it
     * stays 0 until the item is saved.
     */
    @DatabaseField(generatedId = true)
    private long id;

    @SerializedName("subQuestionText")
    @DatabaseField
    private String subQuestionText;

    @SerializedName("options")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<PreAssessmentQuestionOption> optionsList;

    /**
     * Stores the parent question's generated id. It must be set before saving, or the row will not
     * turn up in that question's items collection.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private PreAssessmentReportQuestion preAssessmentReportQuestion;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubQuestionText() {
        return subQuestionText;
    }

    public void setSubQuestionText(String subQuestionText) {
        this.subQuestionText = subQuestionText;
    }

    public Collection<PreAssessmentQuestionOption> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(Collection<PreAssessmentQuestionOption> optionsList) {
        this.optionsList = optionsList;
    }

    public PreAssessmentReportQuestion getPreAssessmentReportQuestion() {
        return preAssessmentReportQuestion;
    }

    public void setPreAssessmentReportQuestion(PreAssessmentReportQuestion preAssessmentReportQuestion) {
        this.preAssessmentReportQuestion = preAssessmentReportQuestion;
    }
}
