package edu.welvedor.students.android.legacy.data.pojo.tipsannouncement;

/**
 * One tip of a course as the tips service lists it.
 */
public class TipList {
	private String id;
	private String tip;
	private String expirationDate;

	public String getId() {
		return id;
	}

	public String getTip() {
		return tip;
	}

	public String getExpirationDate() {
		return expirationDate;
	}
}
