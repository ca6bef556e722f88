package edu.welvedor.students.android.model.entity.assessment.preassessmentreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One answer option of a pre-assessment sub-question: its text and choice letter, and what the
 * student and the key answered. Stored under its sub-question.
 */
public class PreAssessmentQuestionOption implements Serializable {

    @DatabaseField(generatedId = true)
    private long id;

    @SerializedName("studentAnswer")
    @DatabaseField
    private String studentAnswer;

    @SerializedName("correctAnswer")
    @DatabaseField
    private String correctAnswer;

    @SerializedName("answerChoice")
    @DatabaseField
    private String answerChoice;

    @SerializedName("option")
    @DatabaseField
    private String option;

    /**
     * Gson leaves this null. Set it to the owning sub-question before storing, or the option won't
     * appear in that sub-question's options.
     */
    @DatabaseField(foreign = true, canBeNull = true)
    private PreAssessmentQuestionItems preAssessmentQuestionItems;

    public PreAssessmentQuestionOption() {
    }

    public PreAssessmentQuestionOption(String studentAnswer, String correctAnswer, String answerChoice, String option) {
        this.studentAnswer = studentAnswer;
        this.correctAnswer = correctAnswer;
        this.answerChoice = answerChoice;
        this.option = option;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getAnswerChoice() {
        return answerChoice;
    }

    public void setAnswerChoice(String answerChoice) {
        this.answerChoice = answerChoice;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setPreAssessmentQuestionItems(PreAssessmentQuestionItems preAssessmentQuestionItems) {
        this.preAssessmentQuestionItems = preAssessmentQuestionItems;
    }
}
