/*
 * Holds one course-chatter user's profile values as plain strings, each stored and returned by a
 * matching getter and setter with no checks or conversion, so any value, including null, is kept
 * as given.
 */
package edu.welvedor.students.android.legacy.data.pojo.coursechatter;

public class User {
	public static final String LOG_TAG = "User";

	private String id;
	private String degreeProgramName;
	/**
	 * Kept as a String rather than a boolean, so callers must interpret its text themselves.
	 */
	private String student;
	private String lastInitial;
	private String defaultPhoto;
	private String firstName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDegreeProgramName() {
		return degreeProgramName;
	}

	public void setDegreeProgramName(String degreeProgramName) {
		this.degreeProgramName = degreeProgramName;
	}

	public String getStudent() {
		return student;
	}

	public void setStudent(String student) {
		this.student = student;
	}

	public String getLastInitial() {
		return lastInitial;
	}

	public void setLastInitial(String lastInitial) {
		this.lastInitial = lastInitial;
	}

	public String getDefaultPhoto() {
		return defaultPhoto;
	}

	public void setDefaultPhoto(String defaultPhoto) {
		this.defaultPhoto = defaultPhoto;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

}
