package edu.welvedor.students.android.model.entity;

import com.j256.ormlite.field.DatabaseField;

import java.util.Comparator;

/**
 * An announcement of a course, stored per student, with whether the student has seen it. mKey is
 * the local row key; the announcement's own id may repeat across students.
 */
public class AnnouncementEntity {

    @DatabaseField(generatedId = true)
    private int mKey;
    @DatabaseField
    private String id;
    @DatabaseField
    private String studentId;
    @DatabaseField
    private String courseCode;
    @DatabaseField
    private String announcement;
    @DatabaseField
    private String announcementDate;
    @DatabaseField
    private String expirationDate;
    @DatabaseField
    private String viewRecordId;
    @DatabaseField
    private boolean viewedByStudent;
    @DatabaseField
    private Boolean chatterEnabled;

    public void setId(String id) {
        this.id = id;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public void setAnnouncementDate(String announcementDate) {
        this.announcementDate = announcementDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getViewRecordId() {
        return viewRecordId;
    }

    public void setViewRecordId(String viewRecordId) {
        this.viewRecordId = viewRecordId;
    }

    public boolean isViewedByStudent() {
        return viewedByStudent;
    }

    public void setViewedByStudent(boolean viewedByStudent) {
        this.viewedByStudent = viewedByStudent;
    }

    /**
     * Null when the service left the flag out.
     */
    public Boolean getChatterEnabled() {
        return chatterEnabled;
    }

    public void setChatterEnabled(boolean chatterEnabled) {
        this.chatterEnabled = chatterEnabled;
    }

    /**
     * Orders by the announcement date's text, which sorts by date for the service's year-first
     * format; newestFirst puts the latest first. Missing dates go last.
     */
    public static Comparator<AnnouncementEntity> getSortByDateComparator(boolean newestFirst) {
        Comparator<AnnouncementEntity> byDate = Comparator.comparing(AnnouncementEntity::getAnnouncementDate,
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return newestFirst ? byDate.reversed() : byDate;
    }
}
