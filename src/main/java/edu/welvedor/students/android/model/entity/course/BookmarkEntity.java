/*
 * Stores one reading bookmark per course in an ORMLite table: the course code is the primary key,
 * and the row records the user, the resource, its study plan and the kind of resource. A row is
 * built either from a BookMarkPojo plus a course code or from the five values directly, and
 * updateTo moves an existing bookmark to a new resource within the same course.
 */
package edu.welvedor.students.android.model.entity.course;

import com.j256.ormlite.field.DatabaseField;

import edu.welvedor.students.android.legacy.data.pojo.bookmark.BookMarkPojo;

public class BookmarkEntity {
    /**
     * These four strings are the kinds the class names; nothing in this class checks that
     * resourceKind is one of them.
     */
    public static final String RESOURCE_KIND_INTRODUCTION = "intro";
    public static final String RESOURCE_KIND_SUBJECT = "subject";
    public static final String RESOURCE_KIND_TOPIC = "topic";
    public static final String RESOURCE_KIND_ACTIVITY = "activity";

    /**
     * As the primary key, the course code allows only one bookmark row per course, whatever the
     * username.
     */
    @DatabaseField(id = true)
    private String courseCode;

    @DatabaseField
    private String username;

    @DatabaseField
    private String resourceId;

    @DatabaseField
    private String studyPlanId;

    @DatabaseField
    private String resourceKind;

    /**
     * The course code comes from the caller, not from the pojo; the other four fields are copied
     * from the pojo's getters.
     */
    public BookmarkEntity(String courseCode, BookMarkPojo bookmarkPojo) {
        this.courseCode = courseCode;
        this.username = bookmarkPojo.getUsername();
        this.resourceId = bookmarkPojo.getResourceId();
        this.studyPlanId = bookmarkPojo.getStudyPlanId();
        this.resourceKind = bookmarkPojo.getResourceKind();
    }

    public BookmarkEntity(String courseCode, String username, String resourceId, String studyPlanId, String resourceKind) {
        this.courseCode = courseCode;
        this.username = username;
        this.resourceId = resourceId;
        this.studyPlanId = studyPlanId;
        this.resourceKind = resourceKind;
    }

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows.
     */
    public BookmarkEntity() {
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceKind() {
        return resourceKind;
    }

    public void setResourceKind(String resourceKind) {
        this.resourceKind = resourceKind;
    }

    public String getStudyPlanId() {
        return studyPlanId;
    }

    public void setStudyPlanId(String studyPlanId) {
        this.studyPlanId = studyPlanId;
    }

    /**
     * Only the object changes here; the course, user and study plan stay the same, and nothing in
     * this class writes the change to the database.
     */
    public void updateTo(String resourceId, String resourceKind) {
        this.setResourceId(resourceId);
        this.setResourceKind(resourceKind);
    }
}
