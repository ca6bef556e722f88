package edu.welvedor.students.android.legacy.data.pojo.contact;

/**
 * Used as the response object for last updated
 */
public class ContactWGULastUpdatedPojo {

	/**
	 * Kept as a String despite the name; callers parse it before any numeric use.
	 */
	private String lastUpdatedLong;

	public String getLastUpdatedLong() {
		return lastUpdatedLong;
	}

	public void setLastUpdatedLong(String lastUpdatedLong) {
		this.lastUpdatedLong = lastUpdatedLong;
	}

}
