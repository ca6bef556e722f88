/*
 * Has no accessors: its fields are filled and stored only through Gson and ORMLite, with the
 * server's numeric id as primary key.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * A PAMS assessment of a COS-B course, stored under its course.
 */
public class COSBPamsAssessmentEntity {

    @SerializedName("id")
    @DatabaseField(id = true)
    private int id;

    @SerializedName("bannerCode")
    @DatabaseField
    private String bannerCode;

    @SerializedName("subType")
    @DatabaseField
    private String subType;

    @SerializedName("title")
    @DatabaseField
    private String title;

    /**
     * Nullable foreign link to the owning course row.
     */
    @DatabaseField(foreign = true, canBeNull = true)
    private COSBCourseEntity courseEntity;
}
