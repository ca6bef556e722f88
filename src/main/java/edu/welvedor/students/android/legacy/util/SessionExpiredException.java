package edu.welvedor.students.android.legacy.util;

/**
 * Thrown when a token refresh fails and the session has expired
 */
public class SessionExpiredException extends RuntimeException {

    /**
     * Unchecked, so it can pass through methods that have no throws clause.
     */
    public SessionExpiredException(){
        super("Token refresh failed and expired the session as a result");
    }

}
