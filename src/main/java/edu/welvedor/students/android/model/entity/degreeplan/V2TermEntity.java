/*
 * Represents one term of a degree plan, read from JSON through the Gson names and stored as an
 * ORMLite row linked to its degree plan and its field-experience requirements. It eagerly loads
 * its courses, and each course points back to the term through its own foreign field. The course
 * status logic reads this term's transfer flag through that link. getTotalCus recomputes the
 * credit total from the loaded courses, whereas getCompetencyUnits returns the stored integer as
 * it arrived. termLearningPlanURL has no database annotation, so it is kept in memory only.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class V2TermEntity {
    /**
     * ORMLite assigns this key on insert. The course rows store this id in their own term column.
     */
    @DatabaseField(generatedId = true)
    @SerializedName("id")
    private int id;
    @SerializedName("approved")
    @DatabaseField
    private boolean approved;
    @SerializedName("completed")
    @DatabaseField
    private boolean completed;
    @SerializedName("current")
    @DatabaseField
    private boolean current;
    @SerializedName("endDate")
    @DatabaseField
    private String endDate;
    @SerializedName("remaining")
    @DatabaseField
    private boolean remaining;
    @SerializedName("startDate")
    @DatabaseField
    private String startDate;
    @SerializedName("termCode")
    @DatabaseField
    private String termCode;
    @SerializedName("termNumber")
    @DatabaseField
    private int termNumber;
    /**
     * When true, getCourseStatusForMobile labels every completed course of this term as Transfer,
     * whatever its code.
     */
    @SerializedName("transferTerm")
    @DatabaseField
    private boolean transferTerm;
    @SerializedName("totalCus")
    @DatabaseField
    private double totalCus;
    @SerializedName("pidm")
    @DatabaseField
    private String pidm;
    @SerializedName("startDateFormatted")
    @DatabaseField
    private String startDateFormatted;
    @SerializedName("endDateFormatted")
    @DatabaseField
    private String endDateFormatted;

    /**
     * The courses are loaded with the term. maxEagerLevel 1 limits how deep the nested
     * collections, such as each course's assessments, are loaded eagerly through this path.
     */
    @SerializedName("courses")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<V2TermCourseEntity> courses;
    /**
     * The column stores the plan's id, and foreignAutoRefresh loads the plan's fields when a term
     * is read.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private V2DegreePlanEntity degreePlanEntity;
    @SerializedName("termStatus")
    @DatabaseField
    private String termStatus;

    @SerializedName("approvedDate")
    @DatabaseField
    private String approvedDate;

    @SerializedName("approvedBy")
    @DatabaseField
    private String approvedBy;

    @SerializedName("enrolledDate")
    @DatabaseField
    private String enrolledDate;

    /**
     * Stored as a foreign id and refreshed automatically when the term is loaded.
     */
    @SerializedName("fieldExperienceRequirements")
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private FieldExperienceRequirementsEntity fieldExperienceRequirements;

    /**
     * An integer kept exactly as received and never recomputed, unlike the double total that
     * getTotalCus derives from the courses.
     */
    @SerializedName("competencyUnits")
    @DatabaseField
    private int competencyUnits;

    @SerializedName("lateReferralRequired")
    @DatabaseField
    private boolean lateReferralRequired;
    @SerializedName("inPreviousProgram")
    @DatabaseField
    private boolean inPreviousProgram;

    // not persisted in the database
    private String termLearningPlanURL;

    public String getTermLearningPlanURL() {
        return termLearningPlanURL;
    }

    public void setTermLearningPlanURL(String termLearningPlanURL) {
        this.termLearningPlanURL = termLearningPlanURL;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * A missing date gives the current moment. Any other value must match yyyy-MM-dd, or Joda
     * throws IllegalArgumentException.
     */
    public DateTime getStartDateTime() {
        if(startDate == null) return DateTime.now();
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(startDate);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Follows the same null and parsing rules as getStartDateTime.
     */
    public DateTime getEndDateTime() {
        if(endDate == null) return DateTime.now();
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(endDate);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTermNumber() {
        return termNumber;
    }

    public void setTermNumber(int termNumber) {
        this.termNumber = termNumber;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public Collection<V2TermCourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(Collection<V2TermCourseEntity> courses) {
        this.courses = courses;
    }

    public boolean isTransferTerm() {
        return transferTerm;
    }

    public void setTransferTerm(boolean transferTerm) {
        this.transferTerm = transferTerm;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isRemaining() {
        return remaining;
    }

    public void setRemaining(boolean remaining) {
        this.remaining = remaining;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }



    /**
     * Overwrites the stored total with the sum of the loaded courses' competency units. For
     * example, courses worth 3.0 and 4.0 give 7.0, and an empty collection gives 0. The collection
     * must be set, because iterating a null one throws NullPointerException.
     */
    public double getTotalCus() {
        totalCus = 0;
        for (V2TermCourseEntity course: courses) {
            totalCus += course.getCompetencyUnits();
        }

        return totalCus;
    }

    /**
     * A value set here, or read from the JSON "totalCus" key, is replaced the next time
     * getTotalCus runs.
     */
    public void setTotalCus(double totalCus) {
        this.totalCus = totalCus;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public String getStartDateFormatted() {
        return startDateFormatted == null ? "" : startDateFormatted;
    }

    public void setStartDateFormatted(String startDateFormatted) {
        this.startDateFormatted = startDateFormatted;
    }

    public String getEndDateFormatted() {
        return endDateFormatted == null ? "" : endDateFormatted;
    }

    public void setEndDateFormatted(String endDateFormatted) {
        this.endDateFormatted = endDateFormatted;
    }

    public String getTermStatus() {
        return termStatus;
    }

    public void setTermStatus(String termStatus) {
        this.termStatus = termStatus;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getEnrolledDate() {
        return enrolledDate;
    }

    public void setEnrolledDate(String enrolledDate) {
        this.enrolledDate = enrolledDate;
    }

    public FieldExperienceRequirementsEntity getFieldExperienceRequirements() {
        return fieldExperienceRequirements;
    }

    public void setFieldExperienceRequirements(FieldExperienceRequirementsEntity fieldExperienceRequirements) {
        this.fieldExperienceRequirements = fieldExperienceRequirements;
    }

    public int getCompetencyUnits() {
        return competencyUnits;
    }

    public void setCompetencyUnits(int competencyUnits) {
        this.competencyUnits = competencyUnits;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public V2DegreePlanEntity getDegreePlanEntity() {
        return degreePlanEntity;
    }

    public void setDegreePlanEntity(V2DegreePlanEntity degreePlanEntity) {
        this.degreePlanEntity = degreePlanEntity;
    }

    /**
     * Returns false for every term, without looking at the term's dates; isPast does the same.
     */
    public boolean isFuture() {
        return false;
    }

    public boolean isPast() {
        return false;
    }

    public boolean isLateReferralRequired() {
        return lateReferralRequired;
    }

    public void setLateReferralRequired(boolean lateReferralRequired) {
        this.lateReferralRequired = lateReferralRequired;
    }

    public boolean isInPreviousProgram() {
        return inPreviousProgram;
    }

    public void setInPreviousProgram(boolean inPreviousProgram) {
        this.inPreviousProgram = inPreviousProgram;
    }
}
