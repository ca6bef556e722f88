/*
 * Keeps the stored student engagement record for a course version and student identifier in step
 * with the server. Reads and writes go through StudentEngagementDAO, while both network paths run
 * StudentEngagementService calls inside Task background jobs and report to the caller's Callback.
 * updateAndFetchStudentEngagement returns nulls without any request for employees, and also for
 * courses found locally that are passed or when the app-side flag is off. Otherwise it fetches
 * from the server and falls back to the stored record.
 */
package edu.welvedor.students.android.model.facade

import android.util.Log
import androidx.core.util.Pair
import edu.welvedor.students.android.model.dao.course.StudentEngagementDAO
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO
import edu.welvedor.students.android.model.dto.studentengagement.TooManyActivationDTO
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity
import edu.welvedor.students.android.network.services.StudentEngagementService
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.utility.threading.Task

object StudentEngagementFacadeV2 {

    /**
     * App-side switch read by updateAndFetchStudentEngagement. When it is false, only courses with
     * a locally known status skip the server request.
     */
    private var FEATURE_ENABLED_APPSIDE = true

    fun storeUpdatedStudentEngagement(studentEngagementEntity: StudentEngagementEntity) {
        StudentEngagementDAO.instance().createOrUpdate(studentEngagementEntity)
        Log.d("StudentEngagementFacade", " updated db with new studentEngagementEntity")
    }

    fun getStudentEngagementForCourse(courseVersionId: String, pidm: String): StudentEngagementEntity? {
        return StudentEngagementDAO.instance().getWithGenId(courseVersionId, pidm)
    }

    fun updateAndFetchStudentEngagement(courseVersionId: String, pidm: String, callback:Callback<StudentEngagementEntity>) {
        //if employee, just return null values. Do no updating if employee.
        if (SessionManager.isEmployee()) {
            // Employees get a synchronous null result, and no Task is started.
            callback.onCallback(null, null)
            return
        }

        //Check the status of the course.
        val currentCourse = V2TermCourseDAO.instance().getByCourseVersionId(courseVersionId)
        // courseStatus is null when the course version is not stored locally. In that case the
        // guard below is skipped, so the server is queried even if the flag is off. For example, a
        // stored course with status PASSED gives onCallback(null, null).
        val courseStatus = currentCourse?.courseStatusAsEnum
        //if the course is passed or the feature is disabled, do not call the back end for a student engagement status. Just return out.
        if (courseStatus != null && (!FEATURE_ENABLED_APPSIDE || courseStatus == V2TermCourseEntity.STATUS.PASSED)) {
            callback.onCallback(null, null)
            return
        }

        //Otherwise, fetch the student engagement status from the server.
        Task(object : Task.RunInBackground<StudentEngagementEntity> {
            override fun runInBackground(): StudentEngagementEntity? {
                //use the new version.
                var studentEngagementEntity: StudentEngagementEntity? = StudentEngagementService.getStudentEngagementForCourseV2(pidm, courseVersionId)
                if (StudentEngagementDAO.instance() != null && studentEngagementEntity != null) {
                    studentEngagementEntity.setWebServiceError(false)
                    StudentEngagementDAO.instance().createOrUpdate(studentEngagementEntity)
                    Log.d("cos", " fetched new entity and put in db updated db with new studentEngagementEntity")
                } else {
                    studentEngagementEntity = StudentEngagementDAO.instance().getWithGenId(courseVersionId, pidm)
                    Log.d("cos", "failed to get new entity, got existing from db ")
                }
                return studentEngagementEntity
            }
        }, callback).execute()
    }

    fun startStudentInCourse(pidm: String, courseVersionId: String, callback:Callback<Pair<StudentEngagementEntity, TooManyActivationDTO>> ): Task<Pair<StudentEngagementEntity, TooManyActivationDTO>> {
        val task = Task(object : Task.RunInBackground<Pair<StudentEngagementEntity, TooManyActivationDTO>> {
            override fun runInBackground(): Pair<StudentEngagementEntity, TooManyActivationDTO> {
                val resultPair = StudentEngagementService.startStudentInCourse(pidm, courseVersionId)
                // The pair is returned unchanged, but only its engagement half is saved, and only
                // when it is present. The TooManyActivationDTO reaches the caller without being
                // stored.
                if (resultPair.first != null) {
                    StudentEngagementDAO.instance().createOrUpdate(resultPair.first!!)
                }
                return resultPair
            }
        }, callback)
        task.execute()
        // Besides reporting through callback, the started Task is returned to the caller.
        return task
    }

}
