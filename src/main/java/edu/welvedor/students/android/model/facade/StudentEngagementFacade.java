/*
 * Fetches, caches and starts student engagement records for a degree-plan course.
 * updateAndFetchStudentEngagement first screens out employees and passed courses, answering the
 * callback at once with nulls. Otherwise it runs the service call on a background Task and stores
 * a fresh result, or falls back to the stored record. startStudentInCourse posts the start request
 * on a Task and stores the engagement half of the reply. The other two methods read or write the
 * DAO directly on the calling thread.
 */
package edu.welvedor.students.android.model.facade;

import android.util.Log;

import androidx.core.util.Pair;

import edu.welvedor.students.android.model.dao.course.StudentEngagementDAO;
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO;
import edu.welvedor.students.android.model.dto.studentengagement.TooManyActivationDTO;
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity;
import edu.welvedor.students.android.network.services.StudentEngagementService;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

public abstract class StudentEngagementFacade {

    public final static boolean FEATURE_ENABLED_APPSIDE = true ;

    public static void storeUpdatedStudentEngagement( StudentEngagementEntity studentEngagementEntity) {
        StudentEngagementDAO.instance().createOrUpdate( studentEngagementEntity);
        Log.d("cos","updated db with new studentEngagementEntity");
    }

    public static void updateAndFetchStudentEngagement(final String degreePlanVersionCourseId, final String pidm, Callback<StudentEngagementEntity> callback) {
        // Here the callback runs synchronously on the caller's thread, before any task exists.
        if(SessionManager.isEmployee()){ // don't care about student engagement for an emp
            callback.onCallback(null, null);
            return;
        }
        Task<StudentEngagementEntity> task;
        //don't fetch intervention data if the course is passed
        V2TermCourseEntity.STATUS courseStatus = null;
        // Any failure here, including a course id with no stored course, is printed and leaves
        // courseStatus null. The course is then treated as not passed and the fetch goes ahead.
        try {
            V2TermCourseEntity entity = V2TermCourseDAO.instance().getByCourseVersionId(degreePlanVersionCourseId);

            courseStatus = entity.getCourseStatusAsEnum();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only PASSED stops early; every other status, or no status, goes on to the network.
        if (courseStatus == V2TermCourseEntity.STATUS.PASSED) {
            callback.onCallback(null, null);
            return;
        }

        task = new Task<>(
                new Task.RunInBackground<StudentEngagementEntity>() {
                    @Override
                    public StudentEngagementEntity runInBackground() throws Exception {
                        StudentEngagementEntity fetched = StudentEngagementService.getStudentEngagementForCourseV2(pidm, degreePlanVersionCourseId);
                        // A non-null result is marked as free of web-service error and stored. A
                        // null result falls back to the stored record for this course and pidm,
                        // which may itself be null. An exception from the service call leaves
                        // runInBackground before this fallback is reached.
                        if (StudentEngagementDAO.instance() != null && fetched != null) {
                            fetched.setWebServiceError(false);
                            StudentEngagementDAO.instance().createOrUpdate(fetched);
                            Log.d("cos"," fetched new entity and put in db updated db with new studentEngagementEntity");
                        } else {
                            fetched = StudentEngagementDAO.instance().getWithGenId(degreePlanVersionCourseId, pidm);
                            Log.d("cos","failed to get new entity, got existing from db ");
                        }
                        return fetched;
                    }
                }, callback
        );

        task.execute();
    }

    public static StudentEngagementEntity getStudentEngagementForCourse(String degreePlanCourseId, String pidm) {
        return StudentEngagementDAO.instance().getWithGenId(degreePlanCourseId, pidm);
    }

    public static Task<Pair<StudentEngagementEntity, TooManyActivationDTO>> startStudentInCourse(final String pidm, final String degreePlanCourseId,
                                                                                                 final Callback<Pair<StudentEngagementEntity, TooManyActivationDTO>> callback) {
        Task<Pair<StudentEngagementEntity, TooManyActivationDTO>> task = new Task<>(
                new Task.RunInBackground<Pair<StudentEngagementEntity, TooManyActivationDTO>>() {
                    @Override
                    public Pair<StudentEngagementEntity, TooManyActivationDTO> runInBackground() throws Exception {
                        Pair<StudentEngagementEntity, TooManyActivationDTO> postResponse =
                                StudentEngagementService.startStudentInCourse(pidm, degreePlanCourseId);

                        // Only the engagement half of the pair is stored; the whole pair,
                        // including the activation DTO, is returned to the callback.
                        if (postResponse.first != null) {
                            StudentEngagementEntity fetched = postResponse.first;
                            StudentEngagementDAO.instance().createOrUpdate(fetched);
                        }

                        return postResponse;
                    }
                }, callback
        );
        task.execute();
        // Returns the task already started, not a result; the result reaches the callback.
        return task;
    }
}
