/*
 * performRequest runs the call synchronously, so it blocks the calling thread and can't run on
 * Android's main thread. Failures come out as three exceptions: a timeout is rethrown as is, any
 * other I/O failure becomes NoNetworkException, and a non-2xx answer becomes WebException. A
 * successful response goes back open, and the caller reads or closes its body.
 */
package edu.welvedor.students.android.utility;

import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the services' hand-built requests on one shared client. A response outside 2xx is raised
 * as a WebException carrying the code, the url and the body the server sent.
 */
public class OkHttpManager {

    /**
     * Used for each of the connect, read and write timeouts.
     */
    private static final long TIME_OUT_IN_SECONDS = 40;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
            .build();

    public static Response performRequest(Request request)
            throws NoNetworkException, WebException, SocketTimeoutException {
        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (IOException e) {
            throw new NoNetworkException();
        }
        if (!response.isSuccessful()) {
            // Stays empty when the server sent no body or reading it fails, so the WebException is
            // still thrown; a 404 with an unreadable body gives WebException(404, url, "").
            String body = "";
            try {
                body = response.body() == null ? "" : response.body().string();
            } catch (IOException ignored) {
            }
            throw new WebException(response.code(), request.url().toString(), body);
        }
        return response;
    }
}
