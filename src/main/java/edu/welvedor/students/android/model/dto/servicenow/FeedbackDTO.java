package edu.welvedor.students.android.model.dto.servicenow;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback form as a POJO class. Holds the information
 * about the feedback the user would like to submit.
 */
public class FeedbackDTO {
    /**
     * Final and set only in the constructor. Gson writes each field under the key named here, and
     * by default omits null values from the JSON.
     */
    @SerializedName(value="userName") public final String userName;
    @SerializedName(value="feedbackType") public final String feedbackType;
    @SerializedName(value="comment") public final String comment;
    @SerializedName(value="deviceType") public final String deviceType;

    public FeedbackDTO(final String userName,
                       final String feedbackType,
                       final String comment,
                       final String deviceType) {

        this.userName = userName;
        this.feedbackType = feedbackType;
        this.comment = comment;
        this.deviceType = deviceType;
    }
}
