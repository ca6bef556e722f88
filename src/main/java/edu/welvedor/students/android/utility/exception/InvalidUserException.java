/*
 * Checked exception for a user rejected by validation, carrying the username and a Type whose
 * fixed text becomes the message. Unlike the other exceptions here, the message is not formatted
 * with the username.
 */
package edu.welvedor.students.android.utility.exception;

public class InvalidUserException extends Exception {
	public static enum Type {
		INACTIVE_STUDENT("This app is only available for students with an active term, or new students the 15th of the month before their first term.");

		final String message;

		private Type(String message){
			this.message = message;
		}
	}

	private final String username;
	private final Type type;

	public InvalidUserException(Type type, String username){
		super(type.message);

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
