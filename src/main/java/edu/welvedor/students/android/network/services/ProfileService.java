/*
 * Fetches a student's full profile by username with an authenticated GET and maps the JSON reply
 * to a StudentProfileEntity using the shared Gson from GsonProvider.
 */
package edu.welvedor.students.android.network.services;

import com.google.gson.Gson;

import edu.welvedor.students.android.model.entity.StudentProfileEntity;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;
import edu.welvedor.students.android.utility.exception.web.WebParseException;
import edu.welvedor.students.android.utility.gson.GsonProvider;

import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ProfileService {

    /**
     * Inserts the username into the fixed profile path exactly as given.
     */
    public static String URL_PROFILE_FULL(final String username) {
        return String.format("https://gateway.school.example/studentprofile/v1/students/profile/username/%s", username);
    }

    /**
     * Request errors from OkHttpManager reach the caller as the declared exceptions. A failure
     * while reading or parsing the body is printed instead, and the method returns null.
     */
    public static StudentProfileEntity getFullProfileData(final String oAuthToken, final String username)
            throws WGUWebException, SocketTimeoutException, WebException, NoNetworkException,
            WebParseException {

        final HttpUrl httpUrl = HttpUrl.parse(URL_PROFILE_FULL(username));
        Request.Builder rb = new Request.Builder();
        GeneralService.addAuthHeaders(rb);
        rb.url(httpUrl);
        rb.get();
        Response response = OkHttpManager.performRequest(rb.build());

        // Stays null unless parsing completes; Gson also yields null for an empty body.
        StudentProfileEntity object = null;
        try {
            Gson gson = GsonProvider.obtain();
            String responseBody = response.body().string();
            object = gson.fromJson(responseBody, StudentProfileEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }
}
