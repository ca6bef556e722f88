/*
 * Checked exception for authentication failures, split by Type into the first attempt and a
 * refresh, keeping the username for callers.
 */
package edu.welvedor.students.android.utility.exception;

public class UserAuthenticationException extends Exception {
	public static enum Type {
		INITIAL ("There was an issue attempting to initially authenticate the user %s."),
		REFRESH ("There was an issue attempting to refresh the authentication for the user %s.");

		final String message;

		private Type(String message){
			this.message = message;
		}
	}

	private final String username;
	private final Type type;
	
	public UserAuthenticationException(Type type, String username){
		// The username fills the %s in the Type text. For example, REFRESH with "user1" yields a
		// message ending in "for the user user1.".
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
