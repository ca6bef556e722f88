/*
 * Keeps a local copy of a student's degree plan in step with the server and answers questions
 * about the current term. updateDegreePlanASynchronously launches a coroutine that reads the
 * stored plan. It downloads and saves a full plan when none is stored, when the cache has expired,
 * or on manual refresh. Otherwise it fetches the lite plan, copies its course dates onto the
 * stored plan, saves that, and returns the stored plan. The shared PIDM field holds the last
 * student passed to either update method, and saving reads it to reset the cache expiry.
 */
package edu.welvedor.students.android.model.facade

import android.util.Log
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.degreeplan.FieldExperienceRequirementsDAO
import edu.welvedor.students.android.model.dao.degreeplan.RequirementsDAO
import edu.welvedor.students.android.model.dao.degreeplan.TermAssessmentsDAO
import edu.welvedor.students.android.model.dao.degreeplan.V2DegreePlanDAO
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO
import edu.welvedor.students.android.model.dao.degreeplan.V2TermDAO
import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import edu.welvedor.students.android.model.entity.degreeplan.DegreePlanLiteEntity
import edu.welvedor.students.android.model.entity.degreeplan.TermLearningPlan
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity
import edu.welvedor.students.android.network.services.degreePlan.DegreePlanServiceAPI
import edu.welvedor.students.android.utility.cache.CacheExpiration
import edu.welvedor.students.android.utility.exception.WGUException
import edu.welvedor.students.android.utility.threading.Callback
import java.sql.SQLException
import kotlin.math.ceil
import ru.gildor.coroutines.retrofit.awaitResult
import org.joda.time.DateTime
import org.joda.time.Days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object DegreePlanFacadeV2 {

    private val TAG = DegreePlanFacadeV2::class.java.simpleName

    /**
     * Last student id passed to an update method. saveDegreePlan reads it to reset the cache
     * timer, and skips the reset while it is null.
     */
    private var PIDM: String? = null

    /**
     * Built lazily, so the Retrofit instance is first touched only when a request is made.
     */
    private val resultFromServer: DegreePlanServiceAPI by lazy {
        WGUMobileApplication.retrofitController.retrofitInstanceV2.create(DegreePlanServiceAPI::class.java)
    }


    fun updateDegreePlanASynchronously(pidm: String, isManualRefresh: Boolean, callback: Callback<V2DegreePlanEntity>?) {
        // Each call makes its own scope on the main dispatcher and does not keep it, so nothing
        // here can cancel the launched work.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            PIDM = pidm
            initDegreePlanUpdate(pidm, isManualRefresh, callback)
        }
    }

    fun updateTermLearningPlan(pidm: String, callback: Callback<List<TermLearningPlan>>?) {
        PIDM = pidm
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            callTermLearningPlanV2(pidm, callback)
        }
    }

    private suspend fun initDegreePlanUpdate(pidm: String, isManualRefresh: Boolean, wguCallBack: Callback<V2DegreePlanEntity>?) {
        // Any failure reading the stored plan counts as no plan, which forces a server fetch.
        val degreePlanExists = try {
            V2DegreePlanDAO.instance().getStudentsDegreePlan(pidm)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        if (degreePlanExists == null || CacheExpiration.DEGREE_PLAN.isExpired(pidm) || isManualRefresh) {
            // With no network this branch does nothing, so the callback is not invoked on this
            // path.
            if (WGUtils.isNetworkAvailable()) {
                callDegreePlanBackedV2(pidm, wguCallBack)
            }
        } else {
            // The lite request is awaited before the cached plan goes to the caller. The lite data
            // only updates course dates and is saved through its own path.
            callDegreePlanLiteV2(pidm, degreePlanExists, null)
            wguCallBack?.onCallback(degreePlanExists, null)
        }
    }

    /**
     * Each DAO's deleteAll runs before inserting, so the tables hold only this one plan
     * afterwards. Parents are written before children so every child's back-reference points at a
     * stored row.
     */
    private fun saveDegreePlan(v2DegreePlanEntity: V2DegreePlanEntity) {
        V2DegreePlanDAO.instance().deleteAll()
        V2TermDAO.instance().deleteAll()
        V2TermCourseDAO.instance().deleteAll()
        TermAssessmentsDAO.instance().deleteAll()
        FieldExperienceRequirementsDAO.instance().deleteAll()
        RequirementsDAO.instance().deleteAll()
        V2DegreePlanDAO.instance().createOrUpdate(v2DegreePlanEntity)
        for (v2TermEntity in v2DegreePlanEntity.terms) {
            v2TermEntity.degreePlanEntity = v2DegreePlanEntity       //for Join/FK
            V2TermDAO.instance().createOrUpdate(v2TermEntity)
            for (v2TermCourseEntity in v2TermEntity.courses) {
                v2TermCourseEntity.termEntity = v2TermEntity //for Join/FK
                V2TermCourseDAO.instance().createOrUpdate(v2TermCourseEntity)
                for (assessmentsEntity in v2TermCourseEntity.assessments) {
                    assessmentsEntity.courseEntity = v2TermCourseEntity //for Join/FK
                    TermAssessmentsDAO.instance().createOrUpdate(assessmentsEntity)
                }
            }
            val fieldExperienceRequirements = v2TermEntity.fieldExperienceRequirements
            if (fieldExperienceRequirements != null) {
                fieldExperienceRequirements.termEntity = v2TermEntity
                FieldExperienceRequirementsDAO.instance().createOrUpdate(fieldExperienceRequirements)
                for (requirement in fieldExperienceRequirements.requirements) {
                    requirement.fieldExperienceRequirementsEntity = fieldExperienceRequirements
                    RequirementsDAO.instance().createOrUpdate(requirement)
                }
                // The term is written again once its field experience requirements are stored, so
                // the term row is saved after its child exists.
                V2TermDAO.instance().createOrUpdate(v2TermEntity)
            }
        }
        // Marks the freshly saved plan as current for the cache check in initDegreePlanUpdate.
        PIDM?.let { CacheExpiration.DEGREE_PLAN.reset(it) }
    }

    // Copies course start/end dates from the lite plan onto the full plan, then saves it
    private fun saveDegreePlanLite(degreePlanLiteEntity: DegreePlanLiteEntity, v2DegreePlanEntity: V2DegreePlanEntity) {
        val length = degreePlanLiteEntity.terms.size
        // Terms are matched on termCode, then courses within a matched term on courseCode with
        // exact string equality. For example, a lite term sharing a code with a full term gives
        // that term's matching courses their dates. Unmatched full-plan courses keep their old
        // dates. A null lite term or course entry throws.
        for (j in 0 until length) {
            for (v2Term in v2DegreePlanEntity.terms) {
                if (v2Term.termCode == degreePlanLiteEntity.terms[j]!!.termCode) {
                    val liteCourseCount = degreePlanLiteEntity.terms[j]!!.courses.size
                    for (v2TermCourse in v2Term.courses) {
                        for (k in 0 until liteCourseCount) {
                            if (degreePlanLiteEntity.terms[j]!!.courses[k]!!.courseCode == v2TermCourse.courseCode) {
                                val lite = degreePlanLiteEntity.terms[j]!!.courses[k]!!
                                v2TermCourse.startDate = lite.startDate
                                v2TermCourse.endDate = lite.endDate
                            }
                        }
                    }
                }
            }
        }
        saveDegreePlan(v2DegreePlanEntity)
    }

    /**
     * Returns false on a missing plan, a database error, no current term, or no matching course.
     * Course codes are compared ignoring case.
     */
    fun courseIsInCurrentTerm(entityPidm: String, courseCode: String?): Boolean {
        var currentTerm: V2TermEntity? = null
        try {
            currentTerm = getUsersCurrentTerm(entityPidm)
        } catch (e: SQLException) {
            Log.e(TAG, "Unable to get term for course", e)
        } catch (e: WGUException) {
            Log.e(TAG, "Unable to get term for course", e)
        }

        if (currentTerm != null && currentTerm.courses != null) {
            for (course in currentTerm.courses) {
                if (course.courseCode.equals(courseCode, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the first term flagged current, or null if none is. It throws when the student has
     * no stored plan.
     */
    @Throws(SQLException::class, WGUException::class)
    fun getUsersCurrentTerm(entityPidm: String): V2TermEntity? {
        val studentsDegreePlan = V2DegreePlanDAO.instance().getStudentsDegreePlan(entityPidm)
        if (studentsDegreePlan != null) {
            for (v2TermEntity in studentsDegreePlan.terms) {
                if (v2TermEntity.isCurrent) {
                    return v2TermEntity
                }
            }
        } else {
            throw WGUException("No degree plan available")
        }
        return null
    }


    /**
     * Counts whole days from now to the term end. Under 30 days the result is in days, otherwise
     * weeks rounded up. For example, 29 days gives 29 DAYS, 30 gives ceil(4.29) = 5 WEEKS, and 45
     * gives 7 WEEKS. A past date gives a negative day count.
     */
    fun calculateDaysLeftFromPlan(endOfTermDate: String?): TermProgressDaysWeeksDTO {
        val currentDate = DateTime()
        var endOfTermTime: DateTime? = null

        try {
            // If parsing throws, the end falls back to now below, which yields 0 days.
            endOfTermTime = DateTime(endOfTermDate)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (endOfTermTime == null) {
            endOfTermTime = currentDate
        }

        val termEndUTC = Days.daysBetween(currentDate, endOfTermTime)

        val daysLeft: TermProgressDaysWeeksDTO
        if (termEndUTC.getDays() < 30) {
            daysLeft = TermProgressDaysWeeksDTO(termEndUTC.getDays(), TermProgressDaysWeeksDTO.Type.DAYS)
        } else {
            val weeasksLeft = ceil(termEndUTC.getDays() / 7.0)
            daysLeft = TermProgressDaysWeeksDTO(weeasksLeft.toInt(), TermProgressDaysWeeksDTO.Type.WEEKS)
        }
        return daysLeft
    }

    /**
     * The awaited response and the callback go to wguCallBack along with a lambda that persists
     * the downloaded plan through saveDegreePlan.
     */
    private suspend fun callDegreePlanBackedV2(pidm: String, wguCallBack: Callback<V2DegreePlanEntity>?) {
        val result = resultFromServer.getDegreePlanData(pidm)
        wguCallBack(result.awaitResult(), wguCallBack) {
            saveDegreePlan(it)
        }
    }

    /**
     * The learning plan is passed on without being stored locally.
     */
    private suspend fun callTermLearningPlanV2(pidm: String, wguCallBack: Callback<List<TermLearningPlan>>?) {
        val result = resultFromServer.getLearningPlan(pidm)
        wguCallBack(result.awaitResult(), wguCallBack)
    }


    /**
     * The lambda merges the lite dates into the given cached plan and saves it. The callback
     * passed in from initDegreePlanUpdate is null.
     */
    private suspend fun callDegreePlanLiteV2(pimd: String, v2DegreePlanEntity: V2DegreePlanEntity, wguCallBack: Callback<DegreePlanLiteEntity>?) {
        val result = resultFromServer.getDegreePlanLite(pimd)
        wguCallBack(result.awaitResult(), wguCallBack) {
            saveDegreePlanLite(it, v2DegreePlanEntity)
        }
    }

}
