/*
 * Holds a student's SMS opt-in settings as read by Gson, and defaults stay in place for any key
 * the payload lacks. The two opt-in timestamps are epoch milliseconds, which the getters wrap as
 * Joda DateTime values, and the countdown methods measure the time left from now until the next
 * opt-in send. The setters cover only phone number, opt-in flag and status, and the copy
 * constructor copies all nine fields.
 */
package edu.welvedor.students.android.model.dto.student.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class SMSSettingsDTO {

	@Expose @SerializedName("pidm")
	private String pidm = "";
	@Expose @SerializedName("username")
	private String username = "";
	@Expose @SerializedName("phoneNumber")
	private String phoneNumber = "";
	@Expose @SerializedName("smsOptedIn")
	private boolean smsOptedIn = false;
	@Expose @SerializedName("smsConfirmedDate")
	private String smsConfirmedDate = "";
	@Expose @SerializedName("messagesPerMonth")
	private int messagesPerMonth  = -1;
	@Expose @SerializedName("status")
	private String status = "";
	@Expose @SerializedName("lastOptInSentDate")
	private long lastOptInSentDate;
	@Expose @SerializedName("nextOptInSendDate")
	private long nextOptInSendDate;


	public SMSSettingsDTO () {}

	public SMSSettingsDTO (SMSSettingsDTO smsSettingsCopy) {
		this.pidm = smsSettingsCopy.pidm;
		this.username = smsSettingsCopy.username;
		this.phoneNumber = smsSettingsCopy.phoneNumber;
		this.smsOptedIn = smsSettingsCopy.smsOptedIn;
		this.smsConfirmedDate = smsSettingsCopy.smsConfirmedDate;
		this.messagesPerMonth = smsSettingsCopy.messagesPerMonth;
		this.lastOptInSentDate = smsSettingsCopy.lastOptInSentDate;
		this.status = smsSettingsCopy.status;
		this.nextOptInSendDate = smsSettingsCopy.nextOptInSendDate;
	}

	public final String getPidm() {
		return this.pidm;
	}

	public final String getUsername() {
		return this.username;
	}

	public final String getPhoneNumber() {
		return this.phoneNumber;
	}

	public final boolean getSMSOptedIn() {
		return this.smsOptedIn;
	}

	public final String getSMSConfirmedDate() {
		return this.smsConfirmedDate;
	}

	public final int getMessagesPerMonth() {
		return this.messagesPerMonth;
	}

	public final long getLastOptInSentDate() {
		return this.lastOptInSentDate;
	}

	public final String getStatus() {
		// A null status, for example from setStatus(null), reads back as an empty string, so
		// callers can compare it without a null check.
		return (this.status == null ? "" : this.status);
	}

	public final DateTime getLastOptInSentDateTime() {
		return new DateTime(this.lastOptInSentDate);
	}

	public final DateTime getNextOptInSendDateTime() {
		return new DateTime(this.nextOptInSendDate);
	}

	/**
	 * Subtracts the elapsed whole seconds (now minus last send) from the whole seconds between
	 * last and next send. For last=0, next=60000 and now=45500 ms this gives 60 - 45 = 15. The
	 * result turns negative once now passes the next send date.
	 */
	public final long getSecondsBeforeOptIn() {
		DateTime currentDateTime = DateTime.now();
		DateTime lastOptInDateTime = this.getLastOptInSentDateTime();
		DateTime nextOptInDateTime = this.getNextOptInSendDateTime();
		Duration currentDuration = new Duration(lastOptInDateTime.getMillis(), currentDateTime.getMillis());
		Duration totalDuration = new Duration(lastOptInDateTime.getMillis(), nextOptInDateTime.getMillis());
		long seconds = totalDuration.getStandardSeconds() - currentDuration.getStandardSeconds();

		return seconds;
	}

	/**
	 * Each span is cut to whole minutes before the subtraction, so the result can be one more than
	 * the whole minutes actually left: last=0, next=120000 and now=59000 ms give 2 - 0 = 2,
	 * although only 61 seconds remain.
	 */
	public final long getMinutesBeforeOptIn() {
		DateTime currentDateTime = DateTime.now();
		DateTime lastOptInDateTime = this.getLastOptInSentDateTime();
		DateTime nextOptInDateTime = this.getNextOptInSendDateTime();
		Duration currentDuration = new Duration(lastOptInDateTime.getMillis(), currentDateTime.getMillis());
		Duration totalDuration = new Duration(lastOptInDateTime.getMillis(), nextOptInDateTime.getMillis());
		long minutes = totalDuration.getStandardMinutes() - currentDuration.getStandardMinutes();

		return minutes;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setSMSOptedIn(boolean smsOptedIn) {
		this.smsOptedIn = smsOptedIn;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
}
