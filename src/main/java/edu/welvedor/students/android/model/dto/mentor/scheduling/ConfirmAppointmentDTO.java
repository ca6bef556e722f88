/*
 * Request body for confirming an appointment, serialized by Gson with the names given in
 * @SerializedName. The four-argument constructor takes the answers, confirmation number, phone
 * number and pidm, and always sets clientExternalId to a fixed literal. Every field has a setter,
 * so the no-argument form can be filled in field by field.
 */
package edu.welvedor.students.android.model.dto.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

import edu.welvedor.students.android.model.entity.mentor.scheduling.AppointmentAnswerEntity;

import java.util.List;

public class ConfirmAppointmentDTO {
    @SerializedName("appointmentAnswers")
    public List<AppointmentAnswerEntity> appointmentAnswers;

    @SerializedName("confirmationNumber")
    private String confirmationNumber;

    @SerializedName("clientExternalId")
    private String clientExternalId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("pidm")
    private long pidm;

    /**
     * No-argument form leaves all references null and pidm 0 until the setters fill them.
     */
    public ConfirmAppointmentDTO() {
    }

    /**
     * clientExternalId is not a parameter: it is always the literal below, and can only be changed
     * afterwards through setClientExternalId.
     */
    public ConfirmAppointmentDTO(List<AppointmentAnswerEntity> appointmentAnswers, String confirmationNumber, String phoneNumber, long pidm) {
        this.appointmentAnswers = appointmentAnswers;
        this.clientExternalId = "QA0000007";
        this.confirmationNumber = confirmationNumber;
        this.phoneNumber = phoneNumber;
        this.pidm = pidm;
    }

    public long getPidm() {
        return pidm;
    }

    public void setPidm(long pidm) {
        this.pidm = pidm;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public String getClientExternalId() {
        return clientExternalId;
    }

    public void setClientExternalId(String clientExternalId) {
        this.clientExternalId = clientExternalId;
    }

    public List<AppointmentAnswerEntity> getAppointmentAnswers() {
        return appointmentAnswers;
    }

    public void setAppointmentAnswers(List<AppointmentAnswerEntity> appointmentAnswers) {
        this.appointmentAnswers = appointmentAnswers;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
