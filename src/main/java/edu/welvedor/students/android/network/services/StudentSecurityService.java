/*
 * Handles a student's password and security questions by pidm over authenticated HTTP. A password
 * update posts a serialized UpdatePasswordDTO and returns only the HTTP status code. Security
 * questions are read with a GET and written with a POST to the same securityquestions URL, using
 * the shared Gson to parse and to serialize. Both update methods close the response without
 * reading its body.
 */
package edu.welvedor.students.android.network.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import edu.welvedor.students.android.model.dto.student.profile.UpdatePasswordDTO;
import edu.welvedor.students.android.model.entity.profile.SecurityQuestionsEntity;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;
import edu.welvedor.students.android.utility.gson.GsonProvider;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StudentSecurityService {

    public static String URL_UPDATE_STUDENT_PASSWORD(final String pidm) {
        return String.format("https://gateway.school.example/studentprofile/v1/students/profile/pidm/%s/password", pidm);
    }

    public static String URL_GET_SECURITY_QUESTIONS(final String pidm) {
        return String.format("https://gateway.school.example/studentprofile/v1/students/profile/pidm/%s/securityquestions", pidm);
    }

    /**
     * Returns the numeric HTTP status: the code is turned into a String and parsed back, so 204
     * becomes "204" and then 204 again.
     */
    public static int updatePassword(final String pidm, final UpdatePasswordDTO passwordDTO) throws Exception {
        final String urlString = URL_UPDATE_STUDENT_PASSWORD(pidm);

        Gson gson = GsonProvider.obtain();
        String requestJson = gson.toJson(passwordDTO);
        HttpUrl url = HttpUrl.parse( urlString );
        Request.Builder rb = new Request.Builder();
        GeneralService.addAuthHeaders(rb);
        rb.url(url);
        rb.post( RequestBody.create(MediaType.parse("application/json"), requestJson));
        Response response = OkHttpManager.performRequest(rb.build());

        String string_Response;
        try {
            string_Response = String.valueOf(response.code());
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        } finally {
            // Closing in finally releases the response's connection whether or not reading the
            // code failed.
            response.close();
        }
        return Integer.parseInt(string_Response);
    }

    /**
     * Returns null when the body cannot be read, and Gson also returns null for an empty body.
     */
    public static List<SecurityQuestionsEntity> getAllSecurityQuestions(String pidm)
            throws NoNetworkException, WebException, SocketTimeoutException {

        final String urlString = URL_GET_SECURITY_QUESTIONS(pidm);

        final HttpUrl httpUrl = HttpUrl.parse( urlString );
        Request.Builder rb = new Request.Builder();
        GeneralService.addAuthHeaders(rb);
        rb.url( httpUrl );
        rb.get();
        Response response = OkHttpManager.performRequest(rb.build());

        List<SecurityQuestionsEntity> iterator_Object = null;
        try {
            String responseBody = response.body().string();
            // The TypeToken keeps the ArrayList element type, which a plain class literal would
            // lose to erasure, so Gson builds SecurityQuestionsEntity objects rather than maps.
            Type type = new TypeToken<ArrayList<SecurityQuestionsEntity>>(){}.getType();
            Gson gson = GsonProvider.obtain();
            iterator_Object = gson.fromJson(responseBody, type);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return iterator_Object;
    }

    /**
     * Posts the whole list as a JSON array to the same URL the getter reads and returns the HTTP
     * status code.
     */
    public static int updateSecurityQuestions(final String pidm, final List<SecurityQuestionsEntity> securityQuestionsEntityList)
            throws NoNetworkException, WebException, SocketTimeoutException {

        final String urlString = URL_GET_SECURITY_QUESTIONS(pidm);
        Gson gson = GsonProvider.obtain();
        String json = gson.toJson(securityQuestionsEntityList);
        HttpUrl url = HttpUrl.parse( urlString );
        Request.Builder rb = new Request.Builder();
        GeneralService.addAuthHeaders(rb);
        rb.url( url );
        rb.post( RequestBody.create(MediaType.parse("application/json"), json));
        Response response = OkHttpManager.performRequest(rb.build());
        String finalResponse = null;

        try {
            finalResponse = String.valueOf(response.code());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            response.close();
        }

        // If reading the code had failed, finalResponse would still be null and Integer.parseInt
        // would throw NumberFormatException.
        return Integer.parseInt(finalResponse);
    }

}
