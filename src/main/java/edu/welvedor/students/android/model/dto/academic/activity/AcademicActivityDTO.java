/*
 * Describes one academic activity for Gson serialization: an id, a type, a pidm, its list of
 * detail entries and a timestamp. All fields are final and set once in the constructor.
 */
package edu.welvedor.students.android.model.dto.academic.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class AcademicActivityDTO {

    @SerializedName(value = "activityDetails")
    public final List<AcademicActivityDetailsDTO> activityDetails;

    @SerializedName(value = "activityType")
    public final String activityType;

    @SerializedName(value = "id")
    public final String id;

    @SerializedName(value = "activityDate")
    public final String activityDate;

    @SerializedName(value = "pidm")
    public final long pidm;

    public AcademicActivityDTO(final long pidm,
                            final String id,
                            final String activityType,
                            final List<AcademicActivityDetailsDTO> activityDetails) {

        // The date is not taken as a parameter; it is the current time from Joda's
        // DateTime.toString, in ISO-8601, when the object is built.
        this.activityDate = DateTime.now().toString();
        this.activityDetails = activityDetails;
        this.activityType = activityType;
        this.id = id;
        this.pidm = pidm;
    }

}
