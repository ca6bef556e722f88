/*
 * Holds a notification filled in stages: setters for pidm, type, title and body, withChronology
 * for the calendar type, withDate for the activity time's separate parts and withData for the
 * course and assessment details. Reads go through getDateTime, which rebuilds a Joda DateTime from
 * those parts, the text getters, which turn null into an empty string, and a comparator that
 * orders by getDateTime.
 */
package edu.welvedor.students.android.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import java.util.Comparator;

/**
 * One notification as NotificationDeserializer flattens it: type, title and body, the activity
 * date in its parts, and the course and assessment data it is about. Stored per pidm.
 */
@DatabaseTable
public class V2NotificationEntity {

    /**
     * Local row key from the database; saving the same notification twice makes two rows.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String pidm;
    @DatabaseField
    private String type;
    @DatabaseField
    private String title;
    @DatabaseField
    private String body;

    /**
     * Set only by withChronology; getDateTime builds its DateTime in the default chronology
     * whatever this holds.
     */
    @DatabaseField
    private String calendarType;
    @DatabaseField
    private int dayOfMonth;
    @DatabaseField
    private int dayOfYear;
    @DatabaseField
    private String dayOfWeek;
    @DatabaseField
    private int hour;
    @DatabaseField
    private int minute;
    @DatabaseField
    private String month;
    @DatabaseField
    private int monthValue;
    /**
     * Nanoseconds within the second; getDateTime keeps only the whole milliseconds of it.
     */
    @DatabaseField
    private int nano;
    @DatabaseField
    private int second;
    @DatabaseField
    private int year;

    @DatabaseField
    private String courseCode;
    @DatabaseField
    private String courseId;
    @DatabaseField
    private String courseTitle;
    @DatabaseField
    private String scheduledTimezone;
    @DatabaseField
    private String assessmentCode;
    @DatabaseField
    private String assessmentId;
    @DatabaseField
    private String assessmentStatus;
    @DatabaseField
    private String assessmentTitle;
    @DatabaseField
    private String scheduledTime;
    @DatabaseField
    private String statusDate;
    /**
     * Kept beside the date parts but read by neither getDateTime nor the comparator.
     */
    @DatabaseField
    private long activityDate;
    @DatabaseField
    private int status;
    @DatabaseField
    private int taskId;

    public void withChronology(String calendarType) {
        this.calendarType = calendarType;
    }

    /**
     * Arguments follow the order the fields are declared; swapping two ints such as hour and
     * minute still compiles and stores a wrong time.
     */
    public void withDate(int dayOfMonth, int dayOfYear, String dayOfWeek, int hour, int minute, String month,
                         int monthValue, int nano, int second, int year) {
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.dayOfWeek = dayOfWeek;
        this.hour = hour;
        this.minute = minute;
        this.month = month;
        this.monthValue = monthValue;
        this.nano = nano;
        this.second = second;
        this.year = year;
    }

    /**
     * Also sets pidm, so a later setPidm call overrides the value given here, and the other way
     * round.
     */
    public void withData(String courseCode, String courseId, String courseTitle, String scheduledTimezone, String pidm,
                         String assessmentCode, String assessmentId, String assessmentStatus, String assessmentTitle,
                         String scheduledTime, String statusDate, long activityDate, int status, int taskId) {
        this.courseCode = courseCode;
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.scheduledTimezone = scheduledTimezone;
        this.pidm = pidm;
        this.assessmentCode = assessmentCode;
        this.assessmentId = assessmentId;
        this.assessmentStatus = assessmentStatus;
        this.assessmentTitle = assessmentTitle;
        this.scheduledTime = scheduledTime;
        this.statusDate = statusDate;
        this.activityDate = activityDate;
        this.status = status;
        this.taskId = taskId;
    }

    /**
     * The activity date the server gave, read as a local date and time; a notification without one
     * (year 0) has none.
     */
    public DateTime getDateTime() {
        // The int fields start at 0 until withDate runs, so year 0 marks a date that was never
        // set.
        if (year == 0) {
            return null;
        }
        // Joda throws for out-of-range parts such as monthValue 0. For example, nano 250_000_000
        // becomes 250 ms.
        return new DateTime(year, monthValue, dayOfMonth, hour, minute, second, nano / 1_000_000);
    }

    public String getTextTitle() {
        // Null becomes an empty string so callers can show the text without a check.
        return title == null ? "" : title;
    }

    public String getTextBody() {
        return body == null ? "" : body;
    }

    /**
     * Newest first; notifications without a date go last.
     */
    public static Comparator<V2NotificationEntity> getDescendingByDateComparator() {
        return (a, b) -> {
            DateTime da = a.getDateTime();
            DateTime db = b.getDateTime();
            if (da == null || db == null) {
                // Two undated notifications compare equal; an undated a returns 1 and sorts after
                // b, and an undated b returns -1.
                return da == db ? 0 : (da == null ? 1 : -1);
            }
            // Arguments are swapped so that a newer a gives a negative result and comes first.
            return db.compareTo(da);
        };
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
