/*
 * Groups an array of TipList entries under a username and course code. The array is stored and
 * returned by reference, with no copy and no null check.
 */
package edu.welvedor.students.android.legacy.data.pojo.tipsannouncement;

public class TipsPojo {
	private String username;
	private String courseCode;
	private TipList[] tipList;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public TipList[] getTipList() {
		return tipList;
	}

	public void setTipList(TipList[] tipList) {
		this.tipList = tipList;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}
}
