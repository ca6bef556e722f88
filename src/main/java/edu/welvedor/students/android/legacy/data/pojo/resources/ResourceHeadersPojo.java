/*
 * Holds an array of ResourceUrlsPojo groups and a last-updated long, each read and written through
 * plain accessors.
 */
package edu.welvedor.students.android.legacy.data.pojo.resources;

public class ResourceHeadersPojo {
	private ResourceUrlsPojo[] resourceHeaders;

	/**
	 * A primitive, so it reads 0 until set and is never null.
	 */
	private long lastUpdatedLong;

	public ResourceUrlsPojo[] getResourceHeaders() {
		return resourceHeaders;
	}

	public void setResourceHeaders(ResourceUrlsPojo[] resourceHeaders) {
		this.resourceHeaders = resourceHeaders;
	}

	public long getLastUpdatedLong() {
		return lastUpdatedLong;
	}

	public void setLastUpdatedLong(long lastUpdatedLong) {
		this.lastUpdatedLong = lastUpdatedLong;
	}
}
