/*
 * Nothing here carries Gson annotations: each field is filled through its setter, and setMentor
 * ties the shift to the MentorV2Entity whose eager officeHours collection reads these rows back.
 * Days, times and offset are stored as the strings given, without parsing.
 */
package edu.welvedor.students.android.model.entity.mentor;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One office-hours shift of a mentor, flat: the day and time it starts and ends, and the offset
 * those times are given in.
 */
public class MentorOfficeHoursV2Entity implements Serializable {

    /**
     * The database assigns the id on insert, so a new shift holds 0 until it is stored.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Set through setStudentId and kept on each shift row, just as MentorV2Entity keeps it on the
     * mentor row.
     */
    @DatabaseField
    private String studentId;

    /**
     * The column the mentor's officeHours foreign collection is matched on; a shift stored without
     * setMentor never appears in that collection.
     */
    @DatabaseField(foreign = true)
    private MentorV2Entity mentor;

    @DatabaseField
    private String startDay;

    @DatabaseField
    private String startTime;

    @DatabaseField
    private String endDay;

    @DatabaseField
    private String endTime;

    /**
     * One offset applies to all four of startDay, startTime, endDay and endTime.
     */
    @DatabaseField
    private String offset;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setMentor(MentorV2Entity mentor) {
        this.mentor = mentor;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
