/*
 * Maps one record of a term number, start and end dates and course titles for both Gson and
 * ORMLite. pidm is the table's primary key, so at most one row per pidm exists.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class CurrentCourses {

    @SerializedName("pidm")
    @DatabaseField(id = true)
    private String pidm;

    @SerializedName("termNumber")
    @DatabaseField
    private String termNumber;

    @SerializedName("startDate")
    @DatabaseField
    private String startDate;

    @SerializedName("endDate")
    @DatabaseField
    private String endDate;

    /**
     * Has no SerializedName, so Gson maps it by the field name "courseTitles"; ORMLite stores the
     * whole array as serialized bytes in one column, so single titles cannot be queried.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] courseTitles;

    /**
     * Stored as the profile's id column; foreignAutoRefresh makes ORMLite load the full profile
     * when this row is read, and null is allowed. Gson maps it by field name, since it has no
     * SerializedName.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private StudentProfileEntity studentProfileEntity;

    public String[] getCourseTitles() {
        return courseTitles;
    }

    public void setCourseTitles(String[] courseTitles) {
        this.courseTitles = courseTitles;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public StudentProfileEntity getStudentProfileEntity() {
        return studentProfileEntity;
    }

    public void setStudentProfileEntity(StudentProfileEntity studentProfileEntity) {
        this.studentProfileEntity = studentProfileEntity;
    }

    public String getTermNumber() {
        return termNumber;
    }

    public void setTermNumber(String termNumber) {
        this.termNumber = termNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
