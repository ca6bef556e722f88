/*
 * Stores a student's engagement with one course version in the ORMLite table
 * StudentEngagementEntityV2, with Gson filling most fields from the JSON keys named on them. The
 * primary key is not read from JSON but derived from the course version id and the pidm each time
 * getId is called. View counts, start dates, term, view state and the canStart and toggleFeature
 * flags come from the service, while webServiceError is a local flag that starts false.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.utility.gson.GsonIgnoreField;

@DatabaseTable(tableName = "StudentEngagementEntityV2")
public class StudentEngagementEntity {

    /**
     * The JSON key id fills entityId and the column entityId, which is separate from the string
     * primary key id further down.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "entityId")
    private int entityId;

    @SerializedName("title")
    @DatabaseField
    private String title;

    /**
     * Both this and pidm are non-null columns and also the two inputs from which the primary key
     * is built.
     */
    @SerializedName("courseVersionID")
    @DatabaseField(canBeNull = false)
    private long courseVersionId;

    @SerializedName("pidm")
    @DatabaseField(canBeNull = false)
    private long pidm;

    @SerializedName("earlyPreviewViews")
    @DatabaseField
    private int earlyPreviewViews;

    @SerializedName("earlyEngagedViews")
    @DatabaseField
    private int earlyEngagedViews;

    @SerializedName("earlyStartDate")
    @DatabaseField
    private String earlyStartDate;

    @SerializedName("engagedViews")
    @DatabaseField
    private int engagedViews;

    @SerializedName("previewViews")
    @DatabaseField
    private int previewViews;

    @SerializedName("startTerm")
    @DatabaseField
    private String startTerm;

    @SerializedName("startDate")
    @DatabaseField
    private String startDate;

    @SerializedName("viewState")
    @DatabaseField
    private ViewState viewState;

    /**
     * No SerializedName is given here; the flag defaults to false and changes through
     * setWebServiceError.
     */
    @DatabaseField
    private boolean webServiceError = false;

    @SerializedName("canStart")
    @DatabaseField
    private boolean canStart;

    @SerializedName("toggleFeature")
    @DatabaseField
    private boolean toggleFeature;

    /**
     * With useGetSet, ORMLite reads the key through getId, so the stored key is the one getId
     * rebuilds, not whatever setId last stored.
     */
    @DatabaseField(id = true, useGetSet = true)
    @GsonIgnoreField
    private String id;

    /**
     * These strings are separate from ViewState's values, which spell the early state as
     * earlyStart and the last state as started.
     */
    public static final String STATE_PREVIEW = "preview";
    public static final String STATE_EARLY_START = "earlystart";
    public static final String STATE_START = "start";


    public StudentEngagementEntity() {
    }


    /**
     * Plain concatenation with no separator: course version 12 and pidm 345 give the key 12345.
     */
    public static String generateId(String courseVersionId, String pidm) {
        return courseVersionId + pidm;
    }

    // The database key is always rebuilt from the course version and the pidm
    public String getId() { return id = generateId("" + courseVersionId, "" + pidm); }

    /**
     * Any value set here is overwritten by the next getId call, which recomputes the key.
     */
    public void setId(String id) { this.id = id; }

    public boolean isWebServiceError() {
        return webServiceError;
    }

    public void setWebServiceError(boolean webServiceError) {
        this.webServiceError = webServiceError;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanStart() {
        return canStart;
    }
    public boolean isToggleFeature() {
        return toggleFeature;
    }

    /**
     * Returns the same field as isCanStart.
     */
    public boolean canStart(){

        return canStart;
    }

    public void setCanStart(boolean canStart) { this.canStart = canStart; }
    public long getCourseVersionId() {
        return courseVersionId;
    }
    public void setCourseVersionId(long courseVersionID) {
        this.courseVersionId = courseVersionID;
    }

    public int getEarlyEngagedViews() {
        return earlyEngagedViews;
    }
    public void setEarlyEngagedViews(int earlyEngagedViews) {
        this.earlyEngagedViews = earlyEngagedViews;
    }

    public int getEarlyPreviewViews() {
        return earlyPreviewViews;
    }
    public void setEarlyPreviewViews(int earlyPreviewViews) {
        this.earlyPreviewViews = earlyPreviewViews;
    }

    public String getEarlyStartDate() {
        return earlyStartDate;
    }
    public void setEarlyStartDate(String earlyStartDate) {
        this.earlyStartDate = earlyStartDate;
    }

    public int getEngagedViews() {
        return engagedViews;
    }
    public void setEngagedViews(int engagedViews) {
        this.engagedViews = engagedViews;
    }

    public long getPidm() {
        return pidm;
    }
    public void setPidm(long pidm) {
        this.pidm = pidm;
    }

    public int getPreviewViews() {
        return previewViews;
    }
    public void setPreviewViews(int previewViews) {
        this.previewViews = previewViews;
    }

    public String getStartDate() {
        return startDate;
    }
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTerm() {
        return startTerm;
    }
    public void setStartTerm(String startTerm) {
        this.startTerm = startTerm;
    }

    /**
     * Returns the same field as isToggleFeature.
     */
    public boolean isToggleFeatureOn() {
        return this.toggleFeature;
    }

    public void setToggleFeature(boolean toggleFeature) { this.toggleFeature = toggleFeature; }

    public ViewState getViewState(){

        return viewState;
    }
    public void setViewState(ViewState viewState) { this.viewState = viewState; }

    /**
     * Gson maps the JSON strings in the SerializedName annotations to these constants; each
     * constant keeps the same string as its value.
     */
    public enum ViewState {

        /**
         * JSON preview becomes PREVIEW, earlyStart becomes EARLY_START and started becomes
         * STARTED; a string matching none of them does not map to any constant.
         */
        @SerializedName("preview") PREVIEW("preview"),
        @SerializedName("earlyStart") EARLY_START("earlyStart"),
        @SerializedName("started") STARTED("started");


        private final String value;

        private ViewState(String value) {
            this.value = value;
        }

        /**
         * Returns the same string that appears in this constant's JSON.
         */
        public String getValue() {
            return this.value;
        }

    }

}
