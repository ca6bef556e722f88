/*
 * Describes one course as Gson reads it from JSON and as ORMLite stores it in a table keyed by
 * pamsCourseVersion. The course's own text fields sit in its row. Competencies, videos, tools and
 * PAMS assessments live in child tables, and ORMLite fills these collections by finding the child
 * rows that point back to this course. The single courseVideo is kept as a foreign key and loaded
 * again whenever the course is read. The getters and setters only pass values in and out of the
 * fields.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class COSBCourseEntity {

    @SerializedName("vendorDescription")
    @DatabaseField
    private String vendorDescription;
    @SerializedName("courseTitle")
    @DatabaseField
    private String courseTitle;
    @SerializedName("courseIntro")
    @DatabaseField
    private String courseIntro;
    /**
     * With eager set to true, these collections are loaded as soon as the course row is read.
     * maxEagerLevel set to 1 stops nested eager collections further down from loading in the same
     * query.
     */
    @SerializedName("competencies")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<COSBCompetencyEntity> competencies;
    @SerializedName("courseVideos")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<COSbV2MovieEntity> courseVideos;
    /**
     * Only the video's key is stored in this row, and it may be null. foreignAutoRefresh queries
     * the full video each time a course is loaded, so reading many courses means one extra query
     * for each course that has a video.
     */
    @SerializedName("courseVideo")
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private COSbV2MovieEntity courseVideo;
    @SerializedName("courseTools")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<COSbV2CourseToolsEntity> coSbV2CourseToolEntities;
    @SerializedName("courseURL")
    @DatabaseField
    private String courseURL;
    @SerializedName("courseVendor")
    @DatabaseField
    private String courseVendor;
    @SerializedName("vendorTitle")
    @DatabaseField
    private String vendorTitle;
    @SerializedName("pamsCode")
    @DatabaseField
    private String pamsCode;
    @SerializedName("pamsTitle")
    @DatabaseField
    private String pamsTitle;
    @SerializedName("pamsAssessments")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<COSBPamsAssessmentEntity> pamsAssessments;
    /**
     * This is the primary key, so saving two courses with the same version replaces one with the
     * other. If the JSON has no pamsCourseVersion, the int stays 0, and all such courses share key
     * 0.
     */
    @SerializedName("pamsCourseVersion")
    @DatabaseField(id = true)
    private int pamsCourseVersion;
    @SerializedName("courseFeedbackURL")
    @DatabaseField
    private String courseFeedbackURL;

    public String getVendorDescription() {
        return vendorDescription;
    }

    public void setVendorDescription(String vendorDescription) {
        this.vendorDescription = vendorDescription;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public Collection<COSBCompetencyEntity> getCompetencies() {
        return competencies;
    }

    public void setCompetencies(Collection<COSBCompetencyEntity> competencies) {
        this.competencies = competencies;
    }

    public Collection<COSbV2MovieEntity> getCourseVideos() {
        return courseVideos;
    }

    public void setCourseVideos(Collection<COSbV2MovieEntity> courseVideos) {
        this.courseVideos = courseVideos;
    }

    /**
     * Returns the "courseTools" list. After a database read, it holds the tool rows whose
     * courseEntity_id equals this course's pamsCourseVersion.
     */
    public Collection<COSbV2CourseToolsEntity> getToolsV2() {
        return coSbV2CourseToolEntities;
    }

    public void setCoSbV2CourseToolEntities(Collection<COSbV2CourseToolsEntity> coSbV2CourseToolEntities) {
        this.coSbV2CourseToolEntities = coSbV2CourseToolEntities;
    }

    public String getCourseURL() {
        return courseURL;
    }

    public void setCourseURL(String courseURL) {
        this.courseURL = courseURL;
    }

    public String getCourseVendor() {
        return courseVendor;
    }

    public void setCourseVendor(String courseVendor) {
        this.courseVendor = courseVendor;
    }

    public String getVendorTitle() {
        return vendorTitle;
    }

    public void setVendorTitle(String vendorTitle) {
        this.vendorTitle = vendorTitle;
    }

    public String getPamsCode() {
        return pamsCode;
    }

    public void setPamsCode(String pamsCode) {
        this.pamsCode = pamsCode;
    }

    public String getPamsTitle() {
        return pamsTitle;
    }

    public void setPamsTitle(String pamsTitle) {
        this.pamsTitle = pamsTitle;
    }

    public Collection<COSBPamsAssessmentEntity> getPamsAssessments() {
        return pamsAssessments;
    }

    public void setPamsAssessments(Collection<COSBPamsAssessmentEntity> pamsAssessments) {
        this.pamsAssessments = pamsAssessments;
    }

    public int getPamsCourseVersion() {
        return pamsCourseVersion;
    }

    public void setPamsCourseVersion(int pamsCourseVersion) {
        this.pamsCourseVersion = pamsCourseVersion;
    }

    public String getCourseFeedbackURL() {
        return courseFeedbackURL;
    }

    public void setCourseFeedbackURL(String courseFeedbackURL) {
        this.courseFeedbackURL = courseFeedbackURL;
    }
}
