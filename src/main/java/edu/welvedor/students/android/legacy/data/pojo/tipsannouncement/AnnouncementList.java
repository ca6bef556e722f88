/*
 * Carries one announcement: its id, text, announcement and expiration dates, a view record id and
 * a viewed-by-student marker. All are strings with plain accessors.
 */
package edu.welvedor.students.android.legacy.data.pojo.tipsannouncement;

public class AnnouncementList {
	private String id;
	private String announcementDate;
	/**
	 * Kept as a String, and nothing here compares it with the current time, so the caller must
	 * check expiry.
	 */
	private String expirationDate;
	private String announcement;
	private String viewRecordId;
	/**
	 * Stored as text rather than boolean, so callers read its content to tell viewed from
	 * unviewed.
	 */
	private String viewedByStudent;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAnnouncementDate() {
		return announcementDate;
	}

	public void setAnnouncementDate(String announcementDate) {
		this.announcementDate = announcementDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public String getViewRecordId() {
		return viewRecordId;
	}

	public void setViewRecordId(String viewRecordId) {
		this.viewRecordId = viewRecordId;
	}

	public String getViewedByStudent() {
		return viewedByStudent;
	}

	public void setViewedByStudent(String viewedByStudent) {
		this.viewedByStudent = viewedByStudent;
	}
}
