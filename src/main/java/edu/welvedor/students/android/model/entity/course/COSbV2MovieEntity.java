/*
 * Read from JSON by Gson and stored by ORMLite keyed on the server's string id; getters expose
 * only the description and URL, while type is stored without one.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * A video of a COS-B course, stored under its course.
 */
public class COSbV2MovieEntity {

    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("description")
    @DatabaseField
    private String description;

    @SerializedName("type")
    @DatabaseField
    private String type;

    @SerializedName("url")
    @DatabaseField
    private String url;

    /**
     * Nullable foreign link to the course this video is stored under.
     */
    @DatabaseField(foreign = true, canBeNull = true)
    private COSBCourseEntity courseEntity;

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
