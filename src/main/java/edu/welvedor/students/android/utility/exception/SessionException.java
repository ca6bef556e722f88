/*
 * Checked exception for session failures, recording the username and a Type that callers can
 * inspect.
 */
package edu.welvedor.students.android.utility.exception;

public class SessionException extends Exception {

	public static enum Type {
		UNABLE_TO_RETRIEVE_USER("The user %s could not be retrieved from the server."),
		UNABLE_TO_RESTORE_SESSION("Unable to restore session for %s.");

		final String message;

		private Type(String message){
			this.message = message;
		}
	}

	private final String username;
	private final Type type;

	
	public SessionException(Type type, String username){
		// Each Type text has one %s filled by the username. For example, UNABLE_TO_RESTORE_SESSION
		// with "user1" gives "Unable to restore session for user1."; a null username prints as
		// "null".
		super(String.format(type.message, username));
		
		this.username = username;
		this.type = type;
	}
	
	public String getUsername(){
		return this.username;
	}
	
	public Type getType(){
		return this.type;
	}
}
