/*
 * Static entry points that run assessment work either against local DAO stores or through
 * AssessmentService on a background Task, and hand results to a Callback. A sync fetches one
 * response holder and writes its four parts into separate DAOs. The query helpers then read those
 * DAOs, so a read made before the sync callback fires may see old or partly written data. The
 * pre-assessment report path checks its DAO first and contacts the server only when the cached
 * copy is missing, forced, or has no questions. Two helpers strip or extract content from HTML
 * strings.
 */
package edu.welvedor.students.android.model.facade;

import android.os.AsyncTask;
import android.util.Log;

import edu.welvedor.students.android.model.dao.assessment.AssessmentAttemptsDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentHistoryDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentUiStateDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO;
import edu.welvedor.students.android.model.dao.coachingreport.PreAssessmentCoachingReportDAO;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentResponseHolder;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity;
import edu.welvedor.students.android.model.entity.schedulingassessment.AssessmentTimes;
import edu.welvedor.students.android.model.entity.schedulingassessment.BodyScheduleAssessmentPost;
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo;
import edu.welvedor.students.android.model.entity.schedulingassessment.ScheduleAssessment;
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo;
import edu.welvedor.students.android.network.services.AssessmentService;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;

/**
 * Declared abstract and holds only static members, so it is used through the class and never
 * instantiated.
 */
public abstract class AssessmentsFacade {
	public static final String TAG = AssessmentsFacade.class.getSimpleName();

    /**
     * The cache key is the two strings joined; for example, "C100" plus "7" gives "C1007". Always
     * returns null: the report reaches the caller only through callback, synchronously on the
     * cache path and after the background task on the fetch path.
     */
    public static PreAssessmentReport getPreAssessmentReportObj(final String pidm, final String assessmentCode
            , final String systemReferenceId, final boolean forceRefreshReport, Callback<PreAssessmentReport> callback) {
        PreAssessmentReport report =  PreAssessmentCoachingReportDAO.instance().getReport(assessmentCode+systemReferenceId);
        // All three conditions must hold to use the cache: a report exists, no forced refresh, and
        // a non-empty question list. A stored report with zero questions is fetched again on every
        // call.
        if ((report != null) && !forceRefreshReport &&(report.getListQuestions() != null && !report.getListQuestions().isEmpty())) {
            Log.d(TAG, " got pre ass report from local db " + report.getListQuestions().size() + " questions");
            callback.onCallback(report, null);
        } else {
            Log.d(TAG, "local db pre ass report null or list of q=0, fetching from server "+" " );
            new Task<>(new Task.RunInBackground<PreAssessmentReport>() {
                @Override
                public PreAssessmentReport runInBackground() throws Exception {
                    // If this call throws, the table id is not set and nothing is stored.
                    PreAssessmentReport preAssReport = AssessmentService.fetchPreAssessmentReportObj(pidm, assessmentCode, systemReferenceId);
                    // Setting the table id to the same joined key before storing lets the
                    // getReport lookup above find this report next time.
                    preAssReport.setTableId(assessmentCode+systemReferenceId);
                    PreAssessmentCoachingReportDAO.instance().createOrUpdateAll(preAssReport);
                    return preAssReport;
                }
            }, callback).execute();
        }
        return null;
    }



    /**
     * Like the wrappers below it, runs one AssessmentService call on a background Task with no
     * local caching and passes the arguments through unchanged. Here and in postAssessmentTime the
     * callback is the first parameter, while in the others it is the last.
     */
    public static void getAssessmentTimes(Callback<AssessmentTimes> callback, final String assessmentCode, final String pdiem, final String pszResultId, final boolean isDaylightTime) {
        new Task<>(new Task.RunInBackground<AssessmentTimes>() {
            @Override
            public AssessmentTimes runInBackground() throws Exception {
                return AssessmentService.assessmentTime(assessmentCode, pdiem, pszResultId, isDaylightTime);
            }
        }, callback).execute();
    }

    public static void postAssessmentTime(Callback<ScheduleAssessment> callback, final String pidm, final BodyScheduleAssessmentPost bodyScheduleAssessmentPostt) {
        new Task<>(new Task.RunInBackground<ScheduleAssessment>() {
            @Override
            public ScheduleAssessment runInBackground() throws Exception {
                return AssessmentService.scheduleAssessment(pidm, bodyScheduleAssessmentPostt);
            }
        }, callback).execute();
    }

    public static void getRescheduleInfo(final String pidm, final String assessmentCode, Callback<RescheduleInfo> callback) {
        new Task<>(new Task.RunInBackground<RescheduleInfo>() {
            @Override
            public RescheduleInfo runInBackground() throws Exception {
                return AssessmentService.rescheduleInformation(pidm, assessmentCode);
            }
        }, callback).execute();
    }

    public static void getVendorInformation(final String pidm, final String assessmentCode, Callback<StudentVendorInfo> callback) {
        new Task<>(new Task.RunInBackground<StudentVendorInfo>() {
            @Override
            public StudentVendorInfo runInBackground() throws Exception {
                return AssessmentService.studentVendorInformation(pidm, assessmentCode);
            }
        }, callback).execute();
    }

    /**
     * this will fetch the assessments, histories and attempts and store them through the DAO beans;
     * callers are responsible for requerying any data they hold
     *
     * @param pidm
     * @param courseVersionId
     * @param callback
     * @param parallel this controls whether or not this operation will be executed on the thread pool
     */
    public static void syncAssessmentsHistoriesAndAttempts(final String pidm, final String courseVersionId, Callback<Void> callback, boolean parallel) {
        // All four DAO writes happen in one background run, in this order. If the fetch or an
        // earlier write throws, the later stores are not written, so the DAOs can be left partly
        // updated.
        Task<Void> syncTask = new Task<>(new Task.RunInBackground<Void>() {
            @Override
            public Void runInBackground() throws Exception {
                AssessmentResponseHolder responseHolder = AssessmentService.fetchAssessmentsHistoriesAndAttempts(pidm, courseVersionId);
                AssessmentsDAO.instance().createAndUpdate(responseHolder.assessmentEntities);
                AssessmentHistoryDao.instance().createUpdate(responseHolder.assessmentHistoryEntities);
                AssessmentAttemptsDao.instance().createUpdate(responseHolder.assessmentAttemptEntities);
                AssessmentUiStateDao.instance().createOrUpdate(responseHolder.assessmentUiState);
                return null;
            }

        }, callback);

        // When true, the task is handed to AsyncTask's THREAD_POOL_EXECUTOR; when false, plain
        // execute() is used.
        if (parallel) {
            syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            syncTask.execute();
        }
    }

    /**
     * this method will sync the assessments, histories & attempts w/ the server then requery the DAO beans and
     * return the results back to the callback
     *
     * @param pidm
     * @param courseVersionId
     * @param callback
     * @param parallel
     */
    public static void syncAllAndQueryAssessments(final String pidm, final String courseVersionId, final Callback<List<AssessmentEntity>> callback, boolean parallel) {
        // The inner callback ignores both data and error. It requeries by courseVersionId and
        // passes a null error whether or not the sync succeeded, so a failed sync returns whatever
        // the DAO already held.
        syncAssessmentsHistoriesAndAttempts(pidm, courseVersionId, new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception error) {
                // requery the dao and return the result
                List<AssessmentEntity> assessmentEntities = AssessmentsDAO.instance().getByCourseVersionId(courseVersionId);
                callback.onCallback(assessmentEntities, null);
            }
        }, parallel);
    }

    // an assessment counts as passed when any of its stored attempts is passed
    public static boolean isAssessmentPassed(final String pidm, String assessmentCode) {
        // An empty attempt list falls through to false.
        List<AssessmentAttemptEntity> attempts = AssessmentAttemptsDao.instance().getForAssessmentCode(pidm, assessmentCode);
        for (AssessmentAttemptEntity attempt : attempts) {
            if (attempt.isPassed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one attempts query per assessment; for example, three stored assessments give three
     * lookups and a map of three codes to their flags. Assessments sharing a code collapse into
     * one key, and a course with no stored assessments gives an empty map.
     */
    public static Map<String, Boolean> getAssessmentPassedMapForCourse(final String pidm, String courseVersionId) {
        Map<String, Boolean> ret = new HashMap<String, Boolean>();
        List<AssessmentEntity> entities = AssessmentsDAO.instance().getByCourseVersionId(courseVersionId);

        for (AssessmentEntity entity : entities) {
            ret.put(entity.getAssessmentCode(), AssessmentsFacade.isAssessmentPassed(pidm, entity.getAssessmentCode()));
        }

        return ret;
    }


    /**
     * Runs the approval update, then a serial sync. If the update fails, its error goes to the
     * caller's callback and no sync runs; otherwise the callback fires when the sync finishes.
     */
    public static void requestApprovalForAssessment(final String pidm, final String courseVersionId, final String assessmentCode, final Callback<Void> callback) {
        Task<Void> updateTask = new Task<>(new Task.RunInBackground<Void>() {
            @Override
            public Void runInBackground() throws Exception {
                AssessmentService.updateAssessmentRequestApprovalData(pidm, courseVersionId, assessmentCode);
                return null;
            }
        }, new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception error) {
                // Returning here keeps the callback to a single call on failure; without it the
                // sync would also run and call it a second time.
                if (error != null) {
                    callback.onCallback(null, error);
                    return;
                }
                // after the update is complete, sync the assessments w/ the server
                syncAssessmentsHistoriesAndAttempts(pidm, courseVersionId, callback, false);
            }
        });
        // Only the update task starts here. The sync starts from its callback, so the two never
        // overlap.
        updateTask.execute();
    }

    public static String removeHTMLtags(String stringIn) {
        // Jsoup parses the fragment and text() returns its text with tags dropped, entities
        // decoded and whitespace collapsed; for example, "<p>A &amp; <b>B</b></p>" gives "A & B".
        String stringOut= Jsoup.parse(stringIn).text();
        return stringOut;
    }

    public static String getImageUrlFromHtml(String stringIn) {
        String stringOut="";
        // Returns an empty string when there is no "<img". Otherwise it returns the text between
        // the first src=" and the next ">, so <img src="x.png"> gives x.png.
        // StringUtils.substringBetween returns null when either marker is missing.
        if(stringIn.contains("<img")){
              stringOut=StringUtils.substringBetween(stringIn, "src=\"", "\">");
        }
        return stringOut;
    }

    /* For EMA Tasks */
    public static void getEmaTasks(final String studentId, final String classCode, final String assessmentId, final Callback<EmaAssessmentSummaryEntity> callback){
        // No caching: the service result goes straight to the callback.
        new Task<>(new Task.RunInBackground<EmaAssessmentSummaryEntity>() {
            @Override
            public EmaAssessmentSummaryEntity runInBackground() throws Exception {
                return AssessmentService.getEMATasks(studentId, classCode, assessmentId);
            }
        }, callback).execute();
    }

    public static List<AssessmentAttemptEntity> getAllAssessmentAttemptsForCourse(String pidm, String courseVersionId){
        List<AssessmentAttemptEntity> assessmentAttempts;
        // Any DAO exception is printed and replaced by an empty list, so callers never see the
        // exception. An empty result can mean either no attempts or a failed read.
        try {
            assessmentAttempts = AssessmentAttemptsDao.instance().getForCourse(pidm, courseVersionId);
        }catch (Exception e){
            e.printStackTrace();
            assessmentAttempts = new ArrayList<>();
        }
        return assessmentAttempts;
    }

    public static List<AssessmentEntity> getAllAssessment(String courseVersionId){
        List<AssessmentEntity> assessmentEntityList;
        // Same fallback as above: an exception yields an empty list.
        try {
            assessmentEntityList = AssessmentsDAO.instance().getByCourseVersionId(courseVersionId);
        }catch (Exception e){
            e.printStackTrace();
            assessmentEntityList = new ArrayList<>();
        }
        return assessmentEntityList;
    }

}
