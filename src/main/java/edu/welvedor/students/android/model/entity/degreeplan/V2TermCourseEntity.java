/*
 * Represents one course inside a degree-plan term, read from JSON through the Gson names and
 * stored as an ORMLite row that points to its owning term and eagerly loads its assessments. The
 * text getters mostly turn null into an empty string, so the status logic can call
 * equalsIgnoreCase without null checks. The date getters parse the raw yyyy-MM-dd strings into
 * Joda DateTime values. getCourseStatusForMobile combines the completion flags, the owning term's
 * transfer flag, the status code, the status text and the course type into one label from the
 * nested STATUS enum, and getCourseStatusAsEnum maps that label back to its constant. A completed
 * course must have its term set before its status is asked, because that branch reads the term.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import edu.welvedor.students.android.legacy.util.CoursesStatus;

import java.util.Collection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class V2TermCourseEntity {
    /**
     * ORMLite assigns this key when the row is inserted, and Gson can also fill it from the "id"
     * key of the JSON.
     */
    @DatabaseField(generatedId = true)
    @SerializedName("id")
    private int id;
    @SerializedName("activityDate")
    @DatabaseField
    private String activityDate;
    @SerializedName("competencyUnits")
    @DatabaseField
    private double competencyUnits;
    @SerializedName("completed")
    @DatabaseField
    private boolean completed;
    /**
     * The database column holds the owning term's id. Because foreignAutoRefresh is set, loading a
     * course also loads that term's fields, which is what lets getCourseStatusForMobile read the
     * term's transfer flag. The field has no SerializedName, so Gson matches it by its field name.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private V2TermEntity termEntity;
    @SerializedName("dropped")
    @DatabaseField
    private boolean dropped;
    @SerializedName("endDate")
    @DatabaseField
    private String endDate;
    @SerializedName("gradeDate")
    @DatabaseField
    private String gradeDate;
    @SerializedName("nonDegreeRequirement")
    @DatabaseField
    private boolean nonDegreeRequirement;
    @SerializedName("startDate")
    @DatabaseField
    private String startDate;
    @SerializedName("crosswalking")
    @DatabaseField
    private boolean crosswalking;
    @SerializedName("startDateFormatted")
    @DatabaseField
    private String startDateFormatted;
    @SerializedName("endDateFormatted")
    @DatabaseField
    private String endDateFormatted;
    @SerializedName("courseStatusDateFormatted")
    @DatabaseField
    private String courseStatusDateFormatted;
    @SerializedName("gradeDateFormatted")
    @DatabaseField
    private String gradeDateFormatted;
    @SerializedName("activityDateFormatted")
    @DatabaseField
    private String activityDateFormatted;
    @SerializedName("courseType")
    @DatabaseField
    private String courseType;

    @SerializedName("pidm")
    @DatabaseField
    private String pidm;
    @SerializedName("courseStatus")
    @DatabaseField
    private String courseStatus;
    @SerializedName("enrolled")
    @DatabaseField
    private boolean enrolled;
    @SerializedName("incomplete")
    @DatabaseField
    private boolean incomplete;
    @SerializedName("version")
    @DatabaseField
    private int version;
    @SerializedName("courseVersionId")
    @DatabaseField
    private String courseVersionId;
    @SerializedName("studyPlanType")
    @DatabaseField
    private String studyPlanType;
    @SerializedName("courseCode")
    @DatabaseField
    private String courseCode;
    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("courseUrl")
    @DatabaseField
    private String courseUrl;
    @SerializedName("courseGradeDescription")
    @DatabaseField
    private String courseGradeDescription;

    @SerializedName("courseStatusCode")
    @DatabaseField
    private String courseStatusCode;

    @SerializedName("courseLevel")
    @DatabaseField
    private String courseLevel;


    /**
     * Assessments are loaded together with the course, and maxEagerLevel 1 limits how deep the
     * eager loading of nested collections goes.
     */
    @SerializedName("assessments")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<TermAssessmentsEntity> assessments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A null title becomes an empty string. getCourseCode, getCourseStatus, getCourseType,
     * getStudyPlanType, getCourseStatusCode, getPidm and the formatted-date getters follow the
     * same rule. getStartDate, getCourseUrl, getCourseLevel, getCourseGradeDescription and the
     * other plain getters return the stored value, which may be null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseCode() {
        if (courseCode == null)
            return "";

        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public double getCompetencyUnits() {
        return competencyUnits;
    }

    public void setCompetencyUnits(double competencyUnits) {
        this.competencyUnits = competencyUnits;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * A missing date gives the current moment instead of null. Any other value must match
     * yyyy-MM-dd exactly: Joda throws IllegalArgumentException for a string with extra text, such
     * as a time part. The result is the start of that day in the default time zone.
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

    public String getActivityDate() {
        return activityDate;
    }

    /**
     * Follows the same null and parsing rules as getStartDateTime.
     */
    public DateTime getActivityDateTime() {
        if(activityDate == null) return DateTime.now();
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(activityDate);
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public String getGradeDate() {
        return gradeDate;
    }

    public void setGradeDate(String gradeDate) {
        this.gradeDate = gradeDate;
    }


    public boolean isNonDegreeRequirement() {
        return nonDegreeRequirement;
    }

    public void setNonDegreeRequirement(boolean nonDegreeRequirement) {
        this.nonDegreeRequirement = nonDegreeRequirement;
    }

    public String getCourseStatus() {
        return courseStatus == null ? "" : courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public boolean isIncomplete() {
        return incomplete;
    }

    public void setIncomplete(boolean incomplete) {
        this.incomplete = incomplete;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getCourseType() {
        return courseType == null ? "" : courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPidm() {
        return pidm == null ? "" : pidm;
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

    public String getCourseStatusDateFormatted() {
        return courseStatusDateFormatted == null ? "" : courseStatusDateFormatted;
    }

    public void setCourseStatusDateFormatted(String courseStatusDateFormatted) {
        this.courseStatusDateFormatted = courseStatusDateFormatted;
    }

    public String getGradeDateFormatted() {
        return gradeDateFormatted == null ? "" : gradeDateFormatted;
    }

    public void setGradeDateFormatted(String gradeDateFormatted) {
        this.gradeDateFormatted = gradeDateFormatted;
    }

    public String getActivityDateFormatted() {
        return activityDateFormatted == null ? "" : activityDateFormatted;
    }

    public void setActivityDateFormatted(String activityDateFormatted) {
        this.activityDateFormatted = activityDateFormatted;
    }

    public V2TermEntity getTermEntity() {
        return termEntity;
    }

    public void setTermEntity(V2TermEntity termEntity) {
        this.termEntity = termEntity;
    }

    public String getStudyPlanType() {
        return studyPlanType == null ? "" : studyPlanType;
    }

    public void setStudyPlanType(String studyPlanType) {
        this.studyPlanType = studyPlanType;
    }

    /**
     * Compares the study plan type with "b", ignoring case. A null type reaches this check as an
     * empty string, so the result is false rather than an exception.
     */
    public boolean isCosB(){
        return getStudyPlanType().equalsIgnoreCase("b");
    }

    public boolean isCosA(){
        return getStudyPlanType().equalsIgnoreCase("a");
    }


    /**
     * The branches are checked in order and the first match decides. For a completed course, the
     * term's transfer flag comes first, then the status code and status text, then the course
     * type. For a course that is not completed, only the incomplete flag and the course type
     * count. Any case that matches nothing keeps NONE, whose text is the empty string.
     */
    public String getCourseStatusForMobile() {
        STATUS status = STATUS.NONE;

        if(isCompleted()){
            // Checked before any code, so a completed course in a transfer term shows Transfer
            // even when its code is "P". The term must not be null here.
            if(termEntity.isTransferTerm()) {
                status = STATUS.TRANSFER;
            } else if (getCourseStatusCode().equalsIgnoreCase("P") || getCourseStatus().equalsIgnoreCase("passed")) {
                status = STATUS.PASSED;
            } else if(getCourseStatusCode().equalsIgnoreCase("NP") || getCourseStatusCode().equalsIgnoreCase("WD")) {
                status = STATUS.NOT_PASSED;
            } else if(getCourseStatusCode().equalsIgnoreCase("I")) {
                // incomplete
                status = STATUS.INCOMPLETE;
            } else if(getCourseType().equalsIgnoreCase("PLANNED")) {
                // Reached only when the code is none of P, NP, WD or I, so a completed PLANNED
                // course with code "I" shows Incomplete, not Not Enrolled.
                status = STATUS.NOT_ENROLLED;
            } else if(getCourseType().equalsIgnoreCase("NON_DEGREE")) {
                /*
                1. Passed = COMPLETE - PA
                2. Not Passed = COMPLETE - FD, COMPLETE - NS
                3. No status = COMPLETE - WV, or any other code
                4. Transfer = COMPLETE - TR
                 */

                if(getCourseStatusCode().equalsIgnoreCase("PA")){
                    status = STATUS.PASSED;
                } else if(getCourseStatusCode().equalsIgnoreCase("FD")){
                    status = STATUS.NOT_PASSED;
                } else if(getCourseStatusCode().equalsIgnoreCase("TR")){
                    status = STATUS.TRANSFER;
                } else if(getCourseStatusCode().equalsIgnoreCase("NS")){
                    status = STATUS.NOT_PASSED;
                } else if (getCourseStatusCode().equalsIgnoreCase("WV")) {
                    // WV and every unlisted code both give NONE, so the two branches lead to the
                    // same label.
                    status = STATUS.NONE;
                } else {
                    status = STATUS.NONE;
                }
            }
        } else {
            // Both conditions must hold: a course flagged incomplete whose type is not HISTORICAL
            // gets NONE here unless its type is PLANNED.
            if(isIncomplete() && getCourseType().equalsIgnoreCase("HISTORICAL")) {
                status = STATUS.INCOMPLETE;
            } else if(getCourseType().equalsIgnoreCase("PLANNED")) {
                // degree & not taken and planned
                status = STATUS.NOT_ENROLLED;
            }
        }

        // Returns the display text rather than the constant, so NONE comes out as an empty string.
        return status.text;
    }

    /**
     * Each STATUS text is distinct, so looking the label up again returns the same constant that
     * was chosen. The empty text maps back to NONE.
     */
    public STATUS getCourseStatusAsEnum() {
        return STATUS.find(getCourseStatusForMobile());
    }

    private static String getEnumStatusVal(String status) {
        return CoursesStatus.getStatus(status).getStatus();
    }

    public String getCourseGradeDescription() {
        return courseGradeDescription;
    }

    public void setCourseGradeDescription(String courseGradeDescription) {
        this.courseGradeDescription = courseGradeDescription;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    /**
     * This null-to-empty rule is what keeps the chained equalsIgnoreCase calls in
     * getCourseStatusForMobile from throwing when the server sends no code.
     */
    public String getCourseStatusCode() {
        return courseStatusCode == null ? "" : courseStatusCode;
    }

    public void setCourseStatusCode(String courseStatusCode) {
        this.courseStatusCode = courseStatusCode;
    }

    public boolean isCrosswalking() {
        return crosswalking;
    }

    public void setCrosswalking(boolean crosswalking) {
        this.crosswalking = crosswalking;
    }

    public boolean isDropped() {
        return dropped;
    }

    public void setDropped(boolean dropped) {
        this.dropped = dropped;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public Collection<TermAssessmentsEntity> getAssessments() {
        return assessments;
    }

    public void setAssessments(Collection<TermAssessmentsEntity> assessments) {
        this.assessments = assessments;
    }

    /**
     * Each constant carries the label shown to the user. NONE carries an empty string, which also
     * serves as the fallback for find.
     */
    public enum STATUS {
        PASSED("Passed"),
        NOT_PASSED("Not Passed"),
        TRANSFER("Transfer"),
        NOT_ENROLLED("Not Enrolled"),
        INCOMPLETE("Incomplete"),
        NONE("");

        public final String text;

        STATUS(String text) {
            this.text = text;
        }

        /**
         * This overloads equals for a String argument and does not override equals(Object). A call
         * passing a String-typed argument picks this overload at compile time and compares the
         * label ignoring case; a call with an Object argument still uses identity.
         */
        public boolean equals(String text) {
            return this.text.equalsIgnoreCase(text);
        }

        /**
         * Scans the constants in declaration order and returns the first whose text matches,
         * ignoring case. A null argument makes every comparison false and returns NONE, and so
         * does any unknown label, such as "done".
         */
        public static STATUS find(String text) {
            for(STATUS status: STATUS.values()) {
                if(status.text.equalsIgnoreCase(text)) return status;
            }

            return NONE;
        }
    }
}
