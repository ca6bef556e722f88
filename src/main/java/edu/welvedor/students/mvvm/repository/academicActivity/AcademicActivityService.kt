/*
 * Publishes academic activity events by storing each one through the DAO and then asking the sync
 * call to send it, using the id the insert returned. The work runs in a coroutine on the injected
 * dispatcher, which is IO by default, so publishEvent returns at once. TOPIC lists the known topic
 * names, each with its string description.
 */
package edu.welvedor.students.mvvm.repository.academicActivity

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao
import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Utility class to make publishing events simpler.
 */
class AcademicActivityService @Inject constructor(
    private val academicActivityEventDao: AcademicActivityEventDao,
    private val syncAcademicActivityPostCall: SyncAcademicActivityPostCall,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * publishes an academic event
     */
    fun publishEvent(event: AcademicActivityEvent) {
        // A new scope is made on each call and not kept, so the caller can neither cancel nor
        // await this job, and publishEvent returns before the insert completes.
        CoroutineScope(dispatcher).launch {
            // The insert runs before the sync so that syncEvent gets the id this row was stored
            // under.
            val id = academicActivityEventDao.insert(event)
            Timber.d("Id for the event is %d", id)
            syncAcademicActivityPostCall.syncEvent(id)
        }
    }


    /**
     * Enum contain registered topics.
     */
    enum class TOPIC(val description: String) {
        TASKSTREAM("taskstream"),
        VITALSOURCE("vitalsource"),
        PANOPTO("panopto"),
        WGU_LIBRARY("wgulibrary"),
        COURSE_MARK_SKIPPED("course.mark.skipped"),
        COURSE_UNMARK_SKIPPED("course.unmark.skipped"),
        COURSE_MARK_COMPLETED("course.mark.completed"),
        COURSE_UNMARK_COMPLETED("course.unmark.completed"),
        MENTOR_ASSESSMENT_REQUEST("mentor.assessment.request"),
        MENTOR_ASSESSMENT_TAKE("mentor.assessment.take"),
        MENTOR_ASSESSMENT_PREVIEW("mentor.assessment.preview"),
        MENTOR_ASSESSMENT_EVALUATION("mentor.assessment.evaluation"),
        NON_LEARNING_RESOURCE_PROVISIONED("student.cos.nonlrps.click"),
        COURSE_START_LEARNING("course.start.learning")
    }

}
