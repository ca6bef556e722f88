/*
 * Posts user feedback as JSON to a per-username feedback endpoint, with auth headers from
 * GeneralService. postFeedback wraps the username, feedback type, comment and the fixed label
 * "Android" in a FeedbackDTO. It serializes the DTO with a new Gson, sends it through
 * OkHttpManager, and only logs the response body.
 */
package edu.welvedor.students.android.network.services;

import android.util.Log;

import com.google.gson.Gson;

import edu.welvedor.students.android.model.dto.servicenow.FeedbackDTO;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.WGUException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;

import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class ServiceNowService {

    public static final String TAG = "ServiceNowService";

    public static final String URL_PREFIX = "https://gateway.school.example/";
    public static String URL_FEEDBACK(String username)                                     { return URL_PREFIX + String.format("feedback/v1/servicenow/username/%s", username);}

    public static void postFeedback(final String username, final String feedbackType, final String comment)
            throws WGUException, NoNetworkException, WebException, SocketTimeoutException {
        final String          urlString = ServiceNowService.URL_FEEDBACK( username );
        final HttpUrl         url       = HttpUrl.parse( urlString );
        Request.Builder rb = new Request.Builder();
        GeneralService.addAuthHeaders(rb);
        rb.url(url);
        rb.addHeader("Content-Type", "application/json");

        FeedbackDTO feedbackBody = new FeedbackDTO(username, feedbackType, comment, "Android");
        Gson gson = new Gson();
        String json = gson.toJson(feedbackBody);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        rb.post(body);

        // Logs the whole request JSON, comment included, under the SLC tag before sending, and
        // logs the response object after.
        Log.d("SLC", "Posting to AcademicActicity. body=" + json);
        final Response response = OkHttpManager.performRequest(rb.build());
        Log.d("SLC", "Posted to AcademicActicity. response=" + response);

        // The body is read only for the debug log; read failures are printed and the method still
        // returns normally.
        try {
            final String responseStringData = response.body().string();
            Log.d(TAG, "postFeedback response: " + responseStringData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
