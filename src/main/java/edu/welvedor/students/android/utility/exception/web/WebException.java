/*
 * An exception carrying a numeric code from a failed web call, with the code, URL and optional
 * detail formatted into the message. For example, 404 and "/x" give "Code 404: Received Error in
 * attempting to execute a web call to /x", and getCode returns 404.
 */
package edu.welvedor.students.android.utility.exception.web;

public class WebException extends Exception{
    private final int mCode;

    public WebException(int code, String url){
        super(String.format("Code %d: Received Error in attempting to execute a web call to %s", code, url));
        this.mCode = code;
    }
    public WebException(int code, String url, String message){
        super(String.format("Code %d: Received Error in attempting to execute a web call to %s (%s)", code, url, message));
        this.mCode = code;
    }

    public int getCode(){
        return mCode;
    }
}
