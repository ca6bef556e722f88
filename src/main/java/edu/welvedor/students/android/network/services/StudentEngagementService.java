/*
 * Reads and starts a student's engagement in a course version through the same studentengagement
 * status URL. A GET returns the current state, and a POST with an empty JSON body starts the
 * student. Both methods add auth headers, send through OkHttpManager and parse the reply into
 * StudentEngagementEntity with the shared Gson. Request failures reach the caller as declared
 * exceptions, while body read failures are printed and turn into a null result.
 */
package edu.welvedor.students.android.network.services;

import androidx.core.util.Pair;

import com.google.gson.Gson;

import edu.welvedor.students.android.model.dto.studentengagement.TooManyActivationDTO;
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;
import edu.welvedor.students.android.utility.gson.GsonProvider;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StudentEngagementService {

    /**
     * Inserts pidm and course version id as given, so pidm 123 and course 456 give
     * .../status/student/123/course/456.
     */
    public static String URL_STUDENT_ENGAGEMENT_FOR_COURSE_V2(String pidm, String courseVersionId) {
        return String.format("https://gateway.school.example/studentengagement/v2/status/student/%s/course/%s", pidm, courseVersionId);
    }

    /**
     * Builds exactly the same URL as the lookup builder; the start call differs only by using
     * POST.
     */
    public static String URL_START_STUDENT_IN_COURSE(String pidm, String courseVersionId) {
        return String.format("https://gateway.school.example/studentengagement/v2/status/student/%s/course/%s", pidm, courseVersionId);
    }

    /**
     * Get a student's engagement status for a course.
     *
     * @return StudentEngagementEntity
     * @throws WGUWebException
     * @throws SocketTimeoutException
     * @throws WebException
     */
    public static StudentEngagementEntity getStudentEngagementForCourseV2(String pidm, String courseVersionId)
            throws WGUWebException, NoNetworkException, WebException, SocketTimeoutException {
        final String      urlString = StudentEngagementService.URL_STUDENT_ENGAGEMENT_FOR_COURSE_V2(pidm, courseVersionId);
        final HttpUrl     url       = HttpUrl.parse( urlString );
        final Request.Builder rb        = new Request.Builder();

        GeneralService.addAuthHeaders(rb);
        rb.addHeader("Content-Type", "application/json");
        rb.url(url);
        rb.get();

        final Response response = OkHttpManager.performRequest(rb.build());

        // Any exception from reading or parsing is caught here, including JSON syntax errors, and
        // the method falls through to return null.
        try {
            final String responseStringData;

            responseStringData = response.body().string();
            Gson gson = GsonProvider.obtain();
            StudentEngagementEntity object = gson.fromJson(responseStringData, StudentEngagementEntity.class);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Pair<StudentEngagementEntity, TooManyActivationDTO> startStudentInCourse(String pidm, String courseVersionId)
            throws WGUWebException, NoNetworkException, WebException, SocketTimeoutException {
        final String      urlString = StudentEngagementService.URL_START_STUDENT_IN_COURSE(pidm, courseVersionId);
        final HttpUrl     url       = HttpUrl.parse( urlString );
        final Request.Builder rb        = new Request.Builder();

        GeneralService.addAuthHeaders(rb);
        rb.addHeader("Content-Type", "application/json");
        rb.url(url);
        // OkHttp requires a non-null RequestBody for POST, so an empty JSON-typed body is sent.
        rb.post( RequestBody.create( MediaType.parse("application/json"), ""));

        final Response response = OkHttpManager.performRequest(rb.build());

        try {
            final String responseStringData = response.body().string();
            Gson gson = GsonProvider.obtain();
            StudentEngagementEntity object = gson.fromJson(responseStringData, StudentEngagementEntity.class);

            // The second element is always null here, so this method never produces a
            // TooManyActivationDTO.
            return new Pair<>( object, null );
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
