/*
 * Holds one session's schedule fields as Gson reads them from JSON. It has no ORMLite annotations,
 * so it is not mapped to a database table. Besides plain accessors, getFormattedStartEndDate turns
 * the stored yyyy-MM-dd start and end strings into a short display range.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;

import edu.welvedor.students.android.legacy.util.WGUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionEntity {

    /**
     * Dates and the deadline are kept as raw strings; only startDate and endDate are parsed, and
     * only in getFormattedStartEndDate.
     */
    @SerializedName("id") private String   id;
    @SerializedName("startDate") private String startDate;
    @SerializedName("isFull") private boolean isFull;
    @SerializedName("endDate") private String endDate;
    /**
     * The server sends these flags as booleans; nothing here derives them from deadLine or
     * endDate.
     */
    @SerializedName("passDeadLine") private boolean passDeadLine;
    @SerializedName("passEndDate") private boolean passEndDate;
    @SerializedName("liveEventDayAndTime") private String liveEventDayAndTime;
    @SerializedName("deadLine") private String deadLine;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public boolean getIsFull() {
        return isFull;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    public boolean getPassDeadLine() {
        return passDeadLine;
    }

    public void setPassDeadLine(boolean passDeadLine) {
        this.passDeadLine = passDeadLine;
    }

    public boolean getPassEndDate() {
        return passEndDate;
    }

    public void setPassEndDate(boolean passEndDate) {
        this.passEndDate = passEndDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLiveEventDayAndTime() {
        return liveEventDayAndTime;
    }

    public void setLiveEventDayAndTime(String liveEventDayAndTime) {
        this.liveEventDayAndTime = liveEventDayAndTime;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getFormattedStartEndDate() {

        // Both stored dates must use year-month-day order in the form yyyy-MM-dd. A new formatter
        // is built on each call.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime     startDateTime     = WGUtils.safeParseDatetime(dateTimeFormatter, startDate);
        DateTime     endDateTime       = WGUtils.safeParseDatetime(dateTimeFormatter, endDate);
        // Each date is rendered again as two-digit month, day and year joined by hyphens, so the
        // year moves last and drops its century, and the two dates are joined by " - ". Both
        // parses must yield a non-null DateTime, since toString is called on each directly.
        String       formattedStartEnd = String.format("%s - %s", startDateTime.toString("MM-dd-yy"), endDateTime.toString("MM-dd-yy"));

        return formattedStartEnd;
    }

}
