/*
 * Static helpers that build assessment endpoint URLs and run authenticated HTTP calls for
 * pre-assessment reports, assessments with histories, attempts and UI state, competencies,
 * approval requests, exam scheduling, available times, reschedule and vendor details, and task
 * summaries. Each request method follows the same path: build an HttpUrl, add auth headers through
 * GeneralService, send it through OkHttpManager.performRequest, read the body once as a string,
 * then map it with Gson or org.json. No state is shared beyond the string constants, so the
 * methods can be called in any order. An empty body gives null in every parser except the approval
 * call, which returns the raw text.
 */
package edu.welvedor.students.android.network.services;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import edu.welvedor.students.android.legacy.util.Utility;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.CompetenceEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentResponseHolder;
import edu.welvedor.students.android.model.entity.assessment.UiState;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity;
import edu.welvedor.students.android.model.entity.schedulingassessment.AssessmentTimes;
import edu.welvedor.students.android.model.entity.schedulingassessment.BodyScheduleAssessmentPost;
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo;
import edu.welvedor.students.android.model.entity.schedulingassessment.ScheduleAssessment;
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo;
import edu.welvedor.students.android.network.ContentType;
import edu.welvedor.students.android.utility.OkHttpManager;
import edu.welvedor.students.android.utility.exception.WGUWebException;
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

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssessmentService {

    public static final String URL_PREFIX = "https://api.school.example/";
    /**
     * Base for student-scoped assessment paths; URL_ASSESSMENTS_AND_ATTEMPTS and the approval call
     * append the pidm and further path segments to it.
     */
    public static final String URL_ASSESSMENT_REQUEST_APPROVAL = "https://api.school.example/assessments/v1/students/";


    private static final String GET_EMA_TASKS_URL = "https://tasks-gateway.%sschool.example/v2/student/%s/course/%s/assessments/%s/summary";

    /**
     * Joins the base, the pidm and the course path, with values inserted unencoded; for pidm "42"
     * and course version "7" the result ends in students/42/courses/7/assessmentsWithUiState.
     */
    public static final String URL_ASSESSMENTS_AND_ATTEMPTS(String pidm, String courseVersionId){
         return String.format("%s%s%s", URL_ASSESSMENT_REQUEST_APPROVAL, pidm, "/courses/"+courseVersionId+"/assessmentsWithUiState");
    }

    public static String URL_COMPETENCIES(String assessmentId){
        return String.format(URL_PREFIX +"assessments/v1/assessments/%s/competencies", assessmentId);
    }

    /**
     * The three values fill the URL in order: pidm and assessment code as path segments, then the
     * results date as the testDateSeconds query value.
     */
    public static String URL_PRE_ASSESSMENT_REPORT(String pidm, String assessmentCode, String assessmentResultsDate){
        return String.format("https://api.school.example/pre-assessment-report/v2/students/%s/assessments/%s/byDate?testDateSeconds=%s", pidm, assessmentCode, assessmentResultsDate);
    }

    /**
     * Puts the result of Utility.mapEnvModeForUrl() into the first placeholder, inside the host
     * name, then the student, course and assessment IDs into the path.
     */
    public static String GET_EMA_TASKS_URL(String studentId, String courseId, String assessmentId){
        return String.format(
                GET_EMA_TASKS_URL,
                Utility.mapEnvModeForUrl(),
                studentId, courseId, assessmentId);
    }

    /**
     * Returns null for an empty body; errors reading the body and Gson parse errors reach the
     * caller, since nothing here catches them.
     */
    public static PreAssessmentReport fetchPreAssessmentReportObj(String pidm, String assessmentCode, String assessmentResultsDate)
            throws WGUWebException, NoNetworkException, WebException, IOException {

        HttpUrl url = HttpUrl.parse(URL_PRE_ASSESSMENT_REPORT(pidm, assessmentCode, assessmentResultsDate));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());
        // string() reads the whole body and can be called only once per response, so the text is
        // kept in a local for logging and parsing.
        String result = response.body().string();
        WGUtils.printLongString(result);

        if (!StringUtils.isEmpty(result)) {
            return GsonProvider.obtain().fromJson(result, PreAssessmentReport.class);
        }
        return null;
    }

    /**
     * Expects {"assessment":[...]}, where each element holds "history" with an "attempts" array,
     * plus a "uiState" object. Each element that parses adds one assessment, one history and one
     * UiState, so those three lists stay index-aligned. An element missing a required key is
     * skipped. Attempts from all added elements go into one flat list.
     */
    public static AssessmentResponseHolder fetchAssessmentsHistoriesAndAttempts(String pidm, String courseVersionId)
            throws WGUWebException, NoNetworkException, WebException, IOException
    {
        HttpUrl url = HttpUrl.parse(URL_ASSESSMENTS_AND_ATTEMPTS(pidm, courseVersionId));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());
        String result = response.body().string();

        if (!StringUtils.isEmpty(result)) {
            // A body that is not JSON, or that has no "assessment" array, lands in the outer
            // catch, and the method then returns null instead of a partial holder.
            try {
                AssessmentResponseHolder data = new AssessmentResponseHolder();
                JSONObject temp = new JSONObject(result);
                JSONArray assessments = temp.getJSONArray("assessment");
                for (int i=0; i< assessments.length(); i++){
                    // Per-element guard: a JSONException here drops only this element, and the
                    // loop moves on to the next one.
                    try {
                    JSONObject assessment = assessments.getJSONObject(i);

                    AssessmentEntity assessmentEntity;
                    assessmentEntity = new Gson().fromJson(assessment.toString(), AssessmentEntity.class);

                    JSONObject history = assessment.getJSONObject("history");

                    AssessmentHistoryEntity historyEntity;
                    historyEntity = new Gson().fromJson(history.toString(), AssessmentHistoryEntity.class);
                    // Tags the history with the caller's pidm and course version plus this
                    // element's assessmentId; if assessmentId is missing, getString throws and the
                    // element is skipped.
                    historyEntity.withData(pidm, assessment.getString("assessmentId"), courseVersionId);

                    // Attempts are gathered in a local list, not added straight to the holder, so
                    // if a later lookup in this element throws, none of its attempts end up in the
                    // result.
                    List<AssessmentAttemptEntity> attemptEntities = new ArrayList<>();
                    JSONArray attempts = history.getJSONArray("attempts");
                    for (int j=0; j< attempts.length(); j++){
                        JSONObject attempt = attempts.getJSONObject(j);

                        AssessmentAttemptEntity attemptEntity;
                        attemptEntity = new Gson().fromJson(attempt.toString(), AssessmentAttemptEntity.class);

                        // Each attempt is stamped with history-level fields. A missing username or
                        // type becomes an empty string and a missing state becomes null, but a
                        // missing assessmentCode throws and the whole element is skipped. The
                        // pre-assessment flag comes from the parsed assessment.
                        attemptEntity.withData(
                                history.optString("username", ""),
                                history.optString("type", ""),
                                history.getString("assessmentCode"),
                                assessmentEntity.isPreAssessment(),pidm,courseVersionId, history.optString("state",null));

                        attemptEntities.add(attemptEntity);

                    }

                    // The uiState lookup comes before any add, so an element without it adds
                    // nothing to any of the lists.
                    JSONObject uiState = assessment.getJSONObject("uiState");
                    UiState uiStateEntity = new Gson().fromJson(uiState.toString(), UiState.class);
                    uiStateEntity.withData(pidm,courseVersionId,assessment.getString("assessmentId"));
                    // Reached only after every lookup for this element has succeeded, which is
                    // what keeps the assessment, history and UiState lists the same length.
                    data.assessmentEntities.add(assessmentEntity);
                    data.assessmentHistoryEntities.add(historyEntity);
                    for (AssessmentAttemptEntity attemptEntity : attemptEntities) {
                        data.assessmentAttemptEntities.add(attemptEntity);
                    }
                    data.assessmentUiState.add(uiStateEntity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An empty array, or one where every element was skipped, still returns a holder
                // with empty lists, not null.
                return data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects {"competence":[...]} and maps that array to a list. If the key is absent,
     * optJSONArray gives null and the toString call throws; the broad catch turns that, like any
     * JSON or Gson error, into a null return.
     */
    public static List<CompetenceEntity> fetchAssessmentCompetencies(String assessmentId) throws WGUWebException, NoNetworkException, WebException, IOException {


        HttpUrl url = HttpUrl.parse(URL_COMPETENCIES(assessmentId));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());
        String result = response.body().string();
        if (result != null && !result.isEmpty()) {
            try {
                Type listType = new TypeToken<ArrayList<CompetenceEntity>>() {
                }.getType();
                List<CompetenceEntity> competenceEntityList = new Gson().fromJson(
                                                                    new JSONObject(result).optJSONArray("competence").toString(), listType);
                return competenceEntityList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * POSTs an approval request for one assessment: pidm "42", course "7" and assessment "9" go to
     * .../students/42/courses/7/assessments/9/approval. Returns the response text as is, or an
     * empty string if reading the body fails.
     */
    public static String updateAssessmentRequestApprovalData(String pidm, String courseVersionId, String assessmentId) throws WGUWebException, NoNetworkException, WebException, SocketTimeoutException {

        String assessmentURL = URL_ASSESSMENT_REQUEST_APPROVAL + pidm + "/" + "courses"
                + "/" + courseVersionId + "/" + "assessments" + "/" + assessmentId + "/" + "approval";

        HttpUrl url = HttpUrl.parse(assessmentURL);

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.url(url);
        // The body has zero length; only its JSON media type is sent.
        builder.post(RequestBody.create(MediaType.parse("application/json"), ""));

        Response response = OkHttpManager.performRequest(builder.build());

        try {
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Serializes the request object with GsonProvider, POSTs it to the scheduling path for this
     * pidm and maps the reply to ScheduleAssessment.
     */
    public static ScheduleAssessment scheduleAssessment(String pidm, BodyScheduleAssessmentPost bodyScheduleAssessmentPost)
            throws NoNetworkException, WebException, SocketTimeoutException {

        HttpUrl url = HttpUrl.parse(String.format("%s%s%s",
                URL_PREFIX,
                "assessment-scheduling/v1/schedule/",
                pidm));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.url(url);

        Gson gson = GsonProvider.obtain();
        String bodyAsJson = gson.toJson(bodyScheduleAssessmentPost);
        // Logs the outgoing JSON under the "--->" tag; the Response summary is logged the same way
        // after the call.
        Log.i("--->",""+bodyAsJson);
        builder.post(RequestBody.create(MediaType.parse(ContentType.APPLICATION_JSON.getValue()), bodyAsJson));

        Response response = OkHttpManager.performRequest(builder.build());

        Log.i("--->", "" + response);
        try {
            // A read failure returns null; a Gson parse error is not caught here and reaches the
            // caller.
            String result = response.body().string();
            if (!StringUtils.isEmpty(result)) {
                return GsonProvider.obtain().fromJson(result,
                        ScheduleAssessment.class);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Queries available exam times. The boolean prints as true or false and takeItNow is fixed to
     * false: code "ABC1", pidm "42" and inDaylightTime true give
     * ?assessmentCode=ABC1&studentPidm=42&daylightSavings=true&takeItNow=false&utcDate= followed
     * by the time argument.
     */
    public static AssessmentTimes assessmentTime(String assesmentCode, String pidm, String time, boolean inDaylightTime) throws NoNetworkException,
            WebException, SocketTimeoutException {

        HttpUrl url = HttpUrl.parse(String.format("%s%s%s",
                URL_PREFIX,
                "assessment-scheduling/v1/schedule/getAvailableTimes",
                String.format("?assessmentCode=%s&studentPidm=%s&daylightSavings=%s&takeItNow=%s&utcDate=%s",
                        assesmentCode, pidm, inDaylightTime, "false", time)));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.header("Content-Type", ContentType.APPLICATION_JSON.getValue());
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());

        try {
            // Only IOException is caught, so malformed JSON still throws out of this method,
            // unlike rescheduleInformation and studentVendorInformation, which catch every
            // Exception.
            String result = response.body().string();

            if (!StringUtils.isEmpty(result)) {

                return GsonProvider.obtain().fromJson(result, AssessmentTimes.class);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }
    }

    //{{env}}/assessment-scheduling/v1/schedule/rescheduleInformation/{pidm}/{assessmentCode}

    public static RescheduleInfo rescheduleInformation(String pidm, String assessmentCode) throws NoNetworkException,
            WebException, SocketTimeoutException {

        // The path segments are the pidm, then the assessment code, separated by the literal slash
        // argument.
        HttpUrl url = HttpUrl.parse(String.format("%s%s%s%s%s",
                URL_PREFIX,
                "assessment-scheduling/v1/schedule/rescheduleInformation/",
                pidm, "/", assessmentCode));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.header("Content-Type", ContentType.APPLICATION_JSON.getValue());
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());

        try {
            String result = response.body().string();

            if (!StringUtils.isEmpty(result)) {

                return GsonProvider.obtain().fromJson(result, RescheduleInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fetches vendor routing details for a pidm and assessment code from the acc/v1/route/vendor
     * path; an empty body or any failure while reading or parsing gives null.
     */
    public static StudentVendorInfo studentVendorInformation(String pidm, String assessmentCode) throws NoNetworkException,
            WebException, SocketTimeoutException {

        HttpUrl url = HttpUrl.parse(String.format("%s%s%s%s%s",
                URL_PREFIX,
                "acc/v1/route/vendor/",
                pidm, "/", assessmentCode));

        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.header("Content-Type", ContentType.APPLICATION_JSON.getValue());
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());

        try {
            String result = response.body().string();

            if (!StringUtils.isEmpty(result)) {

                return GsonProvider.obtain().fromJson(result, StudentVendorInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds the summary URL inline from the student, course and assessment IDs and maps the reply
     * to EmaAssessmentSummaryEntity.
     */
    public static EmaAssessmentSummaryEntity getEMATasks(String studentId, String courseId, String assessmentId)
            throws NoNetworkException, WebException, SocketTimeoutException {

        HttpUrl url = HttpUrl.parse(String.format("https://api.school.example/dreammachine/v2/student/%s/course/%s/assessments/%s/summary",
                studentId, courseId, assessmentId));
        Request.Builder builder = new Request.Builder();
        GeneralService.addAuthHeaders(builder);
        builder.header("Content-Type", ContentType.APPLICATION_JSON.getValue());
        builder.url(url);
        builder.get();
        Response response = OkHttpManager.performRequest(builder.build());

        try {
            String result = response.body().string();

            if (!StringUtils.isEmpty(result)) {

                return GsonProvider.obtain().fromJson(result, EmaAssessmentSummaryEntity.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
