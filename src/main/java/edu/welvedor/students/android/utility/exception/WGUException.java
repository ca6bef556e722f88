package edu.welvedor.students.android.utility.exception;

/**
 * The base exception for errors in the my wgu context.  This type of exception should never
 * actually be fired - it is simply used to encapsulate exceptions for a call to this package
 * into one manageable try/catch
 */
public class WGUException extends Exception {

	public WGUException() {
	}

	public WGUException(String message) {
		super(message);
	}

	/**
	 * Wraps any other exception, which stays readable as the cause.
	 */
	public static WGUException fromException(Exception exception) {
		WGUException wguException = new WGUException();
		wguException.initCause(exception);
		return wguException;
	}

	/**
	 * Whether the work that failed can be tried again; a plain error can.
	 */
	public boolean isRecoverable() {
		return true;
	}
}
