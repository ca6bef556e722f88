package edu.welvedor.students.android.legacy.service.http;

/**
 * Called once per request, on the HttpHelper handler's thread, for failed requests as well.
 */
@Deprecated
public interface HttpHelperResponseHandler {

    /**
     * Notification that the request has been completed
     *
     * @param response The web response
     */
    public void onRequestComplete(HttpHelperResponse response);
}
