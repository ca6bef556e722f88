/*
 * Carries one detail entry of an academic activity, made of a pidm, a course code and a contents
 * text, which Gson writes under the matching JSON keys.
 */
package edu.welvedor.students.android.model.dto.academic.activity;

import com.google.gson.annotations.SerializedName;

public class AcademicActivityDetailsDTO {

    @SerializedName(value = "pidm")
    public final long pidm;

    @SerializedName(value = "courseCode")
    public final String courseCode;

    @SerializedName(value = "contents")
    public final String contents;

    public AcademicActivityDetailsDTO(final long pidm,
                                      final String courseCode,
                                      final String contents) {

        this.pidm = pidm;
        this.courseCode = courseCode;
        // A null contents is stored as an empty string, so this field is never null.
        this.contents = (contents == null) ? "" : contents;
    }
}
