package edu.welvedor.students.android.model.entity.course.cohorts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to recording attendance at a cohort session: a message and the attendances it now
 * holds.
 */
public class CohortAttendances {

    @SerializedName("message")
    private String message;

    @SerializedName("attendances")
    private List<Attendance> attendances;
}
