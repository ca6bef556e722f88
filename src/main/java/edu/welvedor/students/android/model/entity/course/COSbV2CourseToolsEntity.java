/*
 * Holds one course tool: a title, a source and a link id. Gson reads it from the course JSON, and
 * ORMLite stores it as a child row of a course.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class COSbV2CourseToolsEntity {
    /**
     * With useGetSet, ORMLite reads the key through getId(), which returns the server's id, so
     * tools that share a title and src still keep a row each.
     */
    @SerializedName("id")
    @DatabaseField(id = true, useGetSet = true)
    String id;

    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("src")
    @DatabaseField
    private String src;

    @SerializedName("linkId")
    @DatabaseField
    private String linkId;

    /**
     * Holds the parent course's key. It is not in the JSON, so it stays null after parsing until
     * setCourseEntity is called. A row saved while it is null is not found in the course's tools
     * collection.
     */
    @DatabaseField(foreign = true, columnName = "courseEntity_id", canBeNull = true, foreignAutoRefresh = true)
    private COSBCourseEntity courseEntity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setCourseEntity(COSBCourseEntity coursesEntity) {
        this.courseEntity = coursesEntity;
    }
}
