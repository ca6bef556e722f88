package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;

/**
 * A tip of a course, stored per student. mKey is the local row key; the tip's own id may repeat
 * across students.
 */
public class TipEntity {

    @DatabaseField(generatedId = true)
    private int mKey;
    @DatabaseField
    private String id;
    @DatabaseField
    private String studentId;
    @DatabaseField
    private String courseCode;
    @DatabaseField
    private String tip;
    @DatabaseField
    private String expirationDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
