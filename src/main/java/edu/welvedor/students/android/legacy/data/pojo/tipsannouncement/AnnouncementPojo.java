package edu.welvedor.students.android.legacy.data.pojo.tipsannouncement;

/**
 * A course's announcements as the service sends them, with whether the course's chatter and
 * community are switched on.
 */
public class AnnouncementPojo {
	private String courseCode;
	private AnnouncementList[] announcementList;
	private boolean chatterEnabled;
	private boolean enabled;

	public String getCourseCode() {
		return courseCode;
	}

	public AnnouncementList[] getAnnouncementList() {
		return announcementList;
	}

	public boolean getChatterEnabled() {
		return chatterEnabled;
	}

	public boolean getEnabled() {
		return enabled;
	}
}
