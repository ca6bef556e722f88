/*
 * Holds one answer sent when booking an appointment. It is immutable: the question is chosen from
 * a fixed enum, which supplies the string id that Gson writes out as questionExternalId.
 */
package edu.welvedor.students.android.model.entity.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

public class AppointmentAnswerEntity {

    public enum QuestionId {
        COURSE_CODE("course_code"),
        HOW_CAN_I_HELP("how_can_i_help_required"),
        STUDENT_ID("student_id");

        final String questionId;

        QuestionId(String questionId) {
            this.questionId = questionId;
        }
    }

    @SerializedName("questionExternalId")
    private final String questionExternalId;
    @SerializedName("answer")
    private final String answer;


    /**
     * A null questionId throws NullPointerException. A null answer is stored as given.
     */
    public AppointmentAnswerEntity(QuestionId questionId, String answer) {
        this.questionExternalId = questionId.questionId;
        this.answer = answer;
    }

}
