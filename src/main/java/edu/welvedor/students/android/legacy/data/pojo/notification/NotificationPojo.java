/*
 * Holds a feed date and an array of news items behind plain getters and setters, with no checks
 * and no copying.
 */
package edu.welvedor.students.android.legacy.data.pojo.notification;

public class NotificationPojo {
	private FeedDate feedDate;
	private NewsItems[] newsItems;

	public FeedDate getFeedDate() {
		return feedDate;
	}

	public void setFeedDate(FeedDate feedDate) {
		this.feedDate = feedDate;
	}

	public NewsItems[] getNewsItems() {
		return newsItems;
	}

	public void setNewsItems(NewsItems[] newsItems) {
		this.newsItems = newsItems;
	}
}
