/*
 * Read from JSON by Gson and stored by ORMLite with the server's numeric id as primary key; only
 * id, title and description have getters.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * A competency of a COS-B course, stored under its course.
 */
public class COSBCompetencyEntity {

    @SerializedName("id")
    @DatabaseField(id = true)
    private int id;

    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("description")
    @DatabaseField
    private String description;

    /**
     * Foreign link to the owning course; nullable, so a competency can be stored before it is tied
     * to one.
     */
    @DatabaseField(foreign = true, canBeNull = true)
    private COSBCourseEntity courseEntity;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
