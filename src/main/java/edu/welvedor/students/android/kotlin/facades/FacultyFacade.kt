package edu.welvedor.students.android.kotlin.facades

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.legacy.data.pojo.mentor.MentorContactInfo
import edu.welvedor.students.android.model.dao.MentorGroupEmailIdDAO
import edu.welvedor.students.android.model.dao.MentorV2DAO
import edu.welvedor.students.android.model.entity.contactwgu.LiveAgentCourseConfigEntity
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.android.network.services.faculty.FacultyService
import edu.welvedor.students.android.utility.MentorOfficeHoursDeserializer
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * The student's mentors, kept per student with their office hours, each with its course's group
 * email, and the live agent configuration of the student's courses. The mentor lookups block, so they
 * run in a background task.
 */
object FacultyFacade {

    private val facultyService: FacultyService by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(FacultyService.FACULTY_BASE_URL)
            .create(FacultyService::class.java)
    }

    /**
     * The stored mentors, fetched again when a refresh is asked for or none are stored.
     */
    fun getMentorList(forceRefresh: Boolean, entity: StudentProfileEntity): List<MentorContactInfo> {
        val studentId = entity.studentId
        var mentors = MentorV2DAO.instance().getMentorList(studentId)
        if (forceRefresh || mentors.isEmpty()) {
            val response = facultyService.getCurrentTermMentors(
                GeneralService.getAuthenticationHeader(), entity.userName ?: "", true, true
            ).execute()
            MentorOfficeHoursDeserializer.deserialize(response.body()?.toString())?.let {
                MentorV2DAO.instance().create(studentId, it)
            }
            mentors = MentorV2DAO.instance().getMentorList(studentId)
        }
        return mentors.map { MentorContactInfo(it, getMentorGroup(it.courseCode)) }
    }

    fun getMentorDetailsByCourseCode(entity: StudentProfileEntity, courseCode: String): MentorContactInfo? =
        getMentorList(false, entity).firstOrNull { it.mentor?.courseCode == courseCode }

    fun getLiveAgentId(pidm: String, callback: Callback<LiveAgentCourseConfigEntity>) {
        CoroutineScope(Dispatchers.Main).launch {
            facultyService.getLiveAgentConfig(pidm).awaitResult().wguCallBack(callback)
        }
    }

    /**
     * A course's group email: the stored one, else the one the service gives.
     */
    private fun getMentorGroup(courseCode: String?) = courseCode?.let { code ->
        MentorGroupEmailIdDAO.instance().getMentorGroup(code)
            ?: facultyService.updateCourseMentorEmailData(code).execute().body()
    }
}
