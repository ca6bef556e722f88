/*
 * Sends an authenticated request that sets one notification's dismissed flag for a user. The body
 * is a JSON object with a single replace operation on the isDismissed path. The request is sent as
 * a PATCH and also carries three method-override headers, each naming PATCH. Auth headers come
 * from GeneralService before OkHttpManager performs the call.
 */
package edu.welvedor.students.android.network.services;

import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;

import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NotificationService {
    public static final String URL_PREFIX = "https://gateway.school.example/";

    /**
     * Mark notification as is dismissed or not
     *
     * @throws WGUWebException
     * @throws NoNetworkException
     * @throws WebException
     * @throws SocketTimeoutException
     */
    public static void patchNotificationEntityIsDismissed(String username, String notificationId, boolean isDismissed)
            throws WGUWebException, NoNetworkException, WebException, SocketTimeoutException {
        // Username and notification id are put into the path as given by String.format;
        // HttpUrl.parse returns null when the combined string is not a valid URL.
        final HttpUrl requestUrl = HttpUrl.parse(URL_PREFIX + String.format("ne-subscriber/v1/%s/notifications/%s", username, notificationId));

        Request.Builder rb = new Request.Builder();
        GeneralService.addAuthHeaders(rb);
        rb.addHeader("Content-Type", "application/json");
        rb.addHeader("X-HTTP-Method", "PATCH");
        rb.addHeader("X-HTTP-Method-Override", "PATCH");
        rb.addHeader("X-METHOD-OVERRIDE", "PATCH");
        rb.url( requestUrl );
        // %b renders the flag as true or false, so passing true gives
        // {"op":"replace","path":"/isDismissed","value":true}.
        final String sBody = String.format("{\"op\":\"replace\",\"path\":\"/isDismissed\",\"value\":%b}", isDismissed);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), sBody);
        rb.patch(body);

        Response response = OkHttpManager.performRequest(rb.build());

        // Read the body so the response is consumed; its content is not used
        try {
            response.body().string();
        } catch (Exception e) {
            // Body read failures are printed and swallowed, so the method returns normally once
            // the request itself went through.
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so calling it does nothing.
     */
    public static void fetchWGUInformationV2() {}
}
