package edu.welvedor.students.android.utility.exception.web;

/**
 * An exception that can be raised when analyzing a web call, parsing throws an exception.
 */
public class WebParseException extends Exception{
    /**
     * Keeps the underlying parse failure as the cause.
     */
    public WebParseException(final String url, final Throwable throwable){
        super(String.format("Could not parse the response body for the url %s", url), throwable);
    }
}
