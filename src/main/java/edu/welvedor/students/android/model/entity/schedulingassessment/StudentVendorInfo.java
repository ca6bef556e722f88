package edu.welvedor.students.android.model.entity.schedulingassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The testing vendors a student is enrolled with for an assessment; none means it can't be
 * scheduled from the app.
 */
public class StudentVendorInfo {

    @SerializedName("studentVendors")
    @Expose
    private List<Object> studentVendors = new ArrayList<>();

    public List<Object> getStudentVendors() {
        return studentVendors;
    }
}
