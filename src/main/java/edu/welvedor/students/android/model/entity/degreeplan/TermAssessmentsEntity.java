/*
 * Gson fills id, type, status and title, and ORMLite keys each row by the id. The course link is
 * transient, so Gson neither reads nor writes it; the caller sets it with setCourseEntity before
 * storing.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An assessment of a degree plan course, stored under the course it belongs to.
 */
@DatabaseTable
public class TermAssessmentsEntity {

    @SerializedName("id")
    @DatabaseField(id = true)
    private int id;

    @SerializedName("type")
    @DatabaseField
    private String type;

    @SerializedName("status")
    @DatabaseField
    private String status;

    @SerializedName("title")
    @DatabaseField
    private String title;

    /**
     * Without foreignAutoRefresh, an assessment read back holds a course object with only its id
     * filled in.
     */
    @DatabaseField(foreign = true)
    private transient V2TermCourseEntity courseEntity;

    public V2TermCourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(V2TermCourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }
}
