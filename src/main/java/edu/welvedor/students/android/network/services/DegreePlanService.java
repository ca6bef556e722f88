/*
 * Fetches a student's current degree plan with field experience and maps it to V2DegreePlanEntity.
 * The URL comes from URL_DEGREE_PLAN_FDP, the request goes out with auth headers through
 * OkHttpManager, and the body is parsed with a plain Gson instance.
 */
package edu.welvedor.students.android.network.services;

import com.google.gson.Gson;

import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DegreePlanService {

    public static final String URL_PREFIX = "https://api.school.example/";

    public static String URL_DEGREE_PLAN_FDP(final String pidm) {
        return String
                .format("https://api.school.example/fdpdegreeplan/v1/api/students/%s/degreeplans/current-with-fieldexperience",
                        pidm);
    }

    public static V2DegreePlanEntity fetchDegreePlanData(String pidm) throws WGUWebException, NoNetworkException, WebException, SocketTimeoutException {

        HttpUrl url = HttpUrl.parse(URL_DEGREE_PLAN_FDP(pidm));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);

        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());
        // There is no empty-body check; Gson returns null for empty input, so an empty reply gives
        // a null entity.
        try {
            String result = response.body().string();

            WGUtils.printLongString(result);
            return new Gson().fromJson(result, V2DegreePlanEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
            // A failure reading the body is rethrown as SocketTimeoutException with the original
            // as its cause, which fits the declared throws list, since that list has no
            // IOException.
            SocketTimeoutException readFailure = new SocketTimeoutException(e.getMessage());
            readFailure.initCause(e);
            throw readFailure;
        }

    }
}
