/*
 * Holds one degree-plan requirement that Gson fills from JSON through @SerializedName and ORMLite
 * saves as a row through @DatabaseField, so each mapped field is both a JSON key and a table
 * column. Dates are kept as the strings received. Five helper getters parse the student-facing due
 * date, the student-updated start and end dates, the completed date and the practicum start date
 * into Joda DateTime values on each call, and return null when the string is null. The link to a
 * FieldExperienceRequirementsEntity has no JSON key, so only code, or ORMLite when reading a row,
 * sets it.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RequirementsEntity {

    /**
     * With generatedId, ORMLite assigns this key when the row is created, so an id read from the
     * JSON does not decide the row's key.
     */
    @SerializedName("id")
    @DatabaseField(generatedId = true)
    private int id;

    @SerializedName("cohortDueDate")
    @DatabaseField
    private String cohortDueDate;

    @SerializedName("pceDueDate")
    @DatabaseField
    private String pceDueDate;

    @SerializedName("grouping")
    @DatabaseField
    private String grouping;

    @SerializedName("urlLink")
    @DatabaseField
    private String urlLink;

    /**
     * The boolean and int fields are primitives, so a key missing from the JSON leaves them false
     * or 0, and no null state can be told apart from a real false.
     */
    @SerializedName("satisfied")
    @DatabaseField
    private boolean satisfied;

    @SerializedName("requirementStatus")
    @DatabaseField
    private String requirementStatus;

    @SerializedName("locked")
    @DatabaseField
    private boolean locked;

    @SerializedName("showToStudent")
    @DatabaseField
    private boolean showToStudent;

    @SerializedName("showOnDegreePlan")
    @DatabaseField
    private boolean showOnDegreePlan;

    @SerializedName("requirementName")
    @DatabaseField
    private String requirementName;

    @SerializedName("sfid")
    @DatabaseField
    private String sfid;

    /**
     * With DataType.SERIALIZABLE, ORMLite stores the whole array as one Java-serialized blob in a
     * single column. The column can only be read back as a whole, not searched by its items.
     */
    @SerializedName("taskType")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] taskType;

    /**
     * Defaults to 0 when the JSON lacks the key. Nothing in this class sorts by it.
     */
    @SerializedName("sortOrder")
    @DatabaseField
    private int sortOrder;

    @SerializedName("informationText")
    @DatabaseField
    private String informationText;

    @SerializedName("pastDue")
    @DatabaseField
    private boolean pastDue;

    @SerializedName("studentUpdatedStartDate")
    @DatabaseField
    private String studentUpdatedStartDate;

    @SerializedName("studentUpdatedEndDate")
    @DatabaseField
    private String studentUpdatedEndDate;

    @SerializedName("completedDate")
    @DatabaseField
    private String completedDate;

    @SerializedName("practicumExpectedStartDate")
    @DatabaseField
    private String practicumExpectedStartDate;

    @SerializedName("studentFacingDueDate")
    @DatabaseField
    private String studentFacingDueDate;

    @SerializedName("studentFacingStatus")
    @DatabaseField
    private String studentFacingStatus;

    /**
     * ORMLite stores only the linked entity's id in this column, and foreignAutoRefresh loads the
     * full linked object whenever this row is queried. canBeNull lets a requirement be saved with
     * no link.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private FieldExperienceRequirementsEntity fieldExperienceRequirementsEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * cohortDueDate and pceDueDate have no DateTime helper and are handed back only as raw
     * strings.
     */
    public String getCohortDueDate() {
        return cohortDueDate;
    }

    public void setCohortDueDate(String cohortDueDate) {
        this.cohortDueDate = cohortDueDate;
    }

    public String getPceDueDate() {
        return pceDueDate;
    }

    public void setPceDueDate(String pceDueDate) {
        this.pceDueDate = pceDueDate;
    }

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public boolean isSatisfied() {
        return satisfied;
    }

    public void setSatisfied(boolean satisfied) {
        this.satisfied = satisfied;
    }

    public String getRequirementStatus() {
        return requirementStatus;
    }

    public void setRequirementStatus(String requirementStatus) {
        this.requirementStatus = requirementStatus;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isShowToStudent() {
        return showToStudent;
    }

    public void setShowToStudent(boolean showToStudent) {
        this.showToStudent = showToStudent;
    }

    public boolean isShowOnDegreePlan() {
        return showOnDegreePlan;
    }

    public void setShowOnDegreePlan(boolean showOnDegreePlan) {
        this.showOnDegreePlan = showOnDegreePlan;
    }

    public void setStudentFacingDueDate(String studentFacingDueDate) {
        this.studentFacingDueDate = studentFacingDueDate;
    }

    public String getStudentFacingDueDate() {
        return this.studentFacingDueDate;
    }

    @SuppressWarnings("unused")
    public DateTime getStudentFacingDueDateTime() {
        // Only null is screened out. An empty string, or any text not in the pattern, makes
        // parseDateTime throw IllegalArgumentException to the caller.
        if (this.studentFacingDueDate == null) return null;
        else {
            // The pattern needs the whole string to be a four-digit year, month and day joined by
            // hyphens, and the parsed value is the start of that day in the default time zone. A
            // string with a trailing time part fails because the pattern does not use up the whole
            // text.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dt = fmt.parseDateTime(studentFacingDueDate);
            return dt;
        }
    }

    public String getStudentFacingStatus() {
        return studentFacingStatus;
    }

    public void setStudentFacingStatus(String studentFacingStatus) {
        this.studentFacingStatus = studentFacingStatus;
    }

    public String getRequirementName() {
        return requirementName;
    }

    public void setRequirementName(String requirementName) {
        this.requirementName = requirementName;
    }

    public String getSfid() {
        return sfid;
    }

    public void setSfid(String sfid) {
        this.sfid = sfid;
    }

    public String[] getTaskType() {
        return taskType;
    }

    public void setTaskType(String[] taskType) {
        this.taskType = taskType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String informationText) {
        this.informationText = informationText;
    }

    public boolean isPastDue() {
        return pastDue;
    }

    public void setPastDue(boolean pastDue) {
        this.pastDue = pastDue;
    }

    public String getStudentUpdatedStartDate() {
        return studentUpdatedStartDate;
    }

    public void setStudentUpdatedStartDate(String studentUpdatedStartDate) {
        this.studentUpdatedStartDate = studentUpdatedStartDate;
    }

    @SuppressWarnings("unused")
    public DateTime getStudentUpdatedStartDateTime() {
        // The result is built fresh from the current string on each call, so a later
        // setStudentUpdatedStartDate shows up on the next call, with the same null and parse-error
        // rules as the due-date helper.
        if (this.studentUpdatedStartDate == null) return null;
        else {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dt = fmt.parseDateTime(studentUpdatedStartDate);
            return dt;
        }
    }

    public String getStudentUpdatedEndDate() {
        return studentUpdatedEndDate;
    }

    public void setStudentUpdatedEndDate(String studentUpdatedEndDate) {
        this.studentUpdatedEndDate = studentUpdatedEndDate;
    }

    @SuppressWarnings("unused")
    public DateTime getStudentUpdatedEndDateTime() {
        // Uses its own copy of the same yyyy-MM-dd pattern. A format change made in one helper
        // must be repeated in the others to keep them consistent.
        if (this.studentUpdatedEndDate == null) return null;
        else {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dt = fmt.parseDateTime(studentUpdatedEndDate);
            return dt;
        }
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    @SuppressWarnings("unused")
    public DateTime getCompletedDateTime() {
        // A completedDate still null, for example when the requirement has no completion yet,
        // gives null instead of throwing.
        if (this.completedDate == null) return null;
        else {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dt = fmt.parseDateTime(completedDate);
            return dt;
        }
    }

    public String getPracticumExpectedStartDate() {
        return practicumExpectedStartDate;
    }

    public void setPracticumExpectedStartDate(String practicumExpectedStartDate) {
        this.practicumExpectedStartDate = practicumExpectedStartDate;
    }

    @SuppressWarnings("unused")
    public DateTime getPracticumExpectedStartDateTime() {
        // Parses the practicum start string the same way; nothing here compares it with the other
        // dates or checks their order.
        if (this.practicumExpectedStartDate == null) return null;
        else {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dt = fmt.parseDateTime(practicumExpectedStartDate);
            return dt;
        }
    }
    
    public FieldExperienceRequirementsEntity getFieldExperienceRequirementsEntity() {
        return fieldExperienceRequirementsEntity;
    }
    
    /**
     * Set this before creating or updating the row so ORMLite writes the linked entity's id into
     * the foreign column. Passing null stores no link.
     */
    public void setFieldExperienceRequirementsEntity(FieldExperienceRequirementsEntity fieldExperienceRequirementsEntity) {
        this.fieldExperienceRequirementsEntity = fieldExperienceRequirementsEntity;
    }

}
