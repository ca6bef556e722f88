package edu.welvedor.students.android.utility.exception;

/**
 * This class represents an exception that has occurred as a result of web activity.  This class
 * is in no way linked to an actual web class, the idea is to manage separate web libraries
 * individually.
 */
@SuppressWarnings("WeakerAccess")
public class WGUWebException extends WGUException {
	/**
	 * Holds the response details so callers can branch on the HTTP status and read the body.
	 */
	String response;
	int statusCode;
	String statusMessage;
	String attemptedUrl;

	public WGUWebException(final String response, final int statusCode, final String statusMessage, final String attemptedUrl) {
		this.response = response;
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
		this.attemptedUrl = attemptedUrl;
	}

	public String getResponse() {
		return response;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}
}
