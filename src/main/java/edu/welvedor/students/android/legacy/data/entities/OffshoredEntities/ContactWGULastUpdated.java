/*
 * ORMLite row holding a last-updated marker, kept as a string, for each student id.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;

/**
 * Entity class for handling last updated for contact WGU
 */

public class ContactWGULastUpdated {

    /**
     * Defaults to the empty string, so a row saved without a student id stores "" rather than
     * null.
     */
    @DatabaseField
    private String studentId = "";

    @DatabaseField(generatedId = true)
    private int mId;

    /**
     * Kept as a String although named as a long; callers convert it as needed.
     */
    @DatabaseField
    private String lastUpdatedLong;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getLastUpdatedLong() {
        return lastUpdatedLong;
    }

    public void setLastUpdatedLong(String lastUpdatedLong) {
        this.lastUpdatedLong = lastUpdatedLong;
    }
}
