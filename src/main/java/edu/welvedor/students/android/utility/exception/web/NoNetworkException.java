package edu.welvedor.students.android.utility.exception.web;

/**
 * Exception that is raised when the device is not connected to a network
 */
public class NoNetworkException extends Exception {
    /**
     * The fixed message lets callers treat every no-network case the same way.
     */
    public NoNetworkException() {
        super("There is no network connection");
    }
}
