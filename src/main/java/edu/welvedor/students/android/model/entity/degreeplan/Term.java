package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One term of the lite degree plan with the dates of its courses.
 */
public class Term {
    @SerializedName("termCode")
    private String termCode;
    @SerializedName("courses")
    private List<Course> courses;

    public String getTermCode() {
        return termCode;
    }

    public List<Course> getCourses() {
        return courses;
    }
}
