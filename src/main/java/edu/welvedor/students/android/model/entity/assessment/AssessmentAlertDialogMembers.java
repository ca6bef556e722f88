/*
 * Carries one assessment's name, code, pidm, date-time, time and test-time strings between Android
 * components by implementing Parcelable. The public constructor fills every field except the time,
 * which only setTime supplies later. The two formatted getters pass the stored date-time and time
 * through WGUTimeUnit helpers and keep no result. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because Parcel strings are read back by position.
 */
package edu.welvedor.students.android.model.entity.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import edu.welvedor.students.android.utility.WGUTimeUnit;

public class AssessmentAlertDialogMembers implements Parcelable {
    private String assessmentName;
    private String assessmentCode;
    private String pidm;
    private String mDateTime;
    private String mTime;
    private String mTestTime;
    /**
     * Android calls createFromParcel to rebuild an instance on the receiving side and newArray
     * when a typed array of them is needed.
     */
    public static final Creator<AssessmentAlertDialogMembers> CREATOR = new Creator<AssessmentAlertDialogMembers>() {
        @Override
        public AssessmentAlertDialogMembers createFromParcel(Parcel source) {
            return new AssessmentAlertDialogMembers(source);
        }

        @Override
        public AssessmentAlertDialogMembers[] newArray(int size) {
            return new AssessmentAlertDialogMembers[size];
        }
    };

    /**
     * The time field stays null here, so getTime and getTimeSuffixedTimeFormat see null until
     * setTime has been called.
     */
    public AssessmentAlertDialogMembers(String assessmentName, String assessmentCode, String pidm, String dateTime, String testTimeMinutes) {
        this.assessmentName = assessmentName;
        this.assessmentCode = assessmentCode;
        this.pidm = pidm;
        this.mDateTime = dateTime;
        this.mTestTime = testTimeMinutes;
    }

    public String getAssessmentName() {
        return assessmentName;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public String getPidm() {
        return pidm;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public String getDateTimeUtcToLongDateFormat() {
        return WGUTimeUnit.utcToLongDate(mDateTime);
    }

    public String getTime() {
        return mTime;
    }

    public String getTimeSuffixedTimeFormat() {
        return WGUTimeUnit.getTimeZoneSuffixedTime(mTime);
    }

    public String getTestTime() {
        return mTestTime;
    }

    public void setTime(String date) {
        mTime = date;
    }

    public void setDateTime(String mDateTime) {
        this.mDateTime = mDateTime;
    }

    public void setTestTime(String mTestTime) {
        this.mTestTime = mTestTime;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor below, so a new field must
        // be added at the same position in both.
        dest.writeString(this.assessmentName);
        dest.writeString(this.assessmentCode);
        dest.writeString(this.pidm);
        dest.writeString(this.mDateTime);
        dest.writeString(this.mTime);
        dest.writeString(this.mTestTime);
    }

    /**
     * Reading in any other order would put each string into the wrong field without any error.
     */
    protected AssessmentAlertDialogMembers(Parcel in) {
        this.assessmentName = in.readString();
        this.assessmentCode = in.readString();
        this.pidm = in.readString();
        this.mDateTime = in.readString();
        this.mTime = in.readString();
        this.mTestTime = in.readString();
    }
}
