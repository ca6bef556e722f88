/*
 * Holds one user's mail feed summary. Gson fills it from the JSON keys named in the annotations,
 * and ORMLite stores it as a row keyed by username. The getters and setters only read and write
 * the fields, so no value is checked or converted, and numberOfEntries stays 0 until it is set.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class StudentEmailEntity {

	@DatabaseField
	@SerializedName("feedTitle")
	private String feedTitle;

	@DatabaseField
	@SerializedName("feedUrl")
	private String feedUrl;

	@DatabaseField
	@SerializedName("href")
	private String href;

	@DatabaseField
	@SerializedName("inboxUrl")
	private String inboxUrl;

	@DatabaseField
	@SerializedName("newWindow")
	private boolean newWindow;

	@DatabaseField
	@SerializedName("numberOfEntries")
	private int numberOfEntries;

	/**
	 * No serialized name is given, so Gson matches the JSON key "username" by the field name. As
	 * the ORMLite id it picks the row, so two objects with the same username address one row.
	 */
	@DatabaseField(id = true)
	private String username;

	public String getFeedTitle() {
		return feedTitle;
	}

	public void setFeedTitle(String feedTitle) {
		this.feedTitle = feedTitle;
	}

	public String getFeedUrl() {
		return feedUrl;
	}

	public void setFeedUrl(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getInboxUrl() {
		return inboxUrl;
	}

	public void setInboxUrl(String inboxUrl) {
		this.inboxUrl = inboxUrl;
	}

	public boolean isNewWindow() {
		return newWindow;
	}

	public void setNewWindow(boolean newWindow) {
		this.newWindow = newWindow;
	}

	public int getNumberOfEntries() {
		return numberOfEntries;
	}

	public void setNumberOfEntries(int numberOfEntries) {
		this.numberOfEntries = numberOfEntries;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
