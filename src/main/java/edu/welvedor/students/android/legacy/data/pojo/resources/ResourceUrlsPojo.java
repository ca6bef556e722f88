/*
 * Names one header and holds the array of UrlInfoPojo entries under it. The setter keeps the array
 * reference it is given rather than a copy.
 */
package edu.welvedor.students.android.legacy.data.pojo.resources;

public class ResourceUrlsPojo {
	private String headerName;

	private UrlInfoPojo[] resourceUrls;

	public UrlInfoPojo[] getResourceUrls() {
		return resourceUrls;
	}

	public void setResourceUrls(UrlInfoPojo[] resourceUrls) {
		this.resourceUrls = resourceUrls;
	}

	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

}
