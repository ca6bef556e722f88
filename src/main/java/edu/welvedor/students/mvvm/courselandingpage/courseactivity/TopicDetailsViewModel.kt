package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import edu.welvedor.students.android.model.dao.course.V2SkipOrCompleteDAO
import edu.welvedor.students.android.model.dao.course.V2TopicDAO
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity
import edu.welvedor.students.android.model.entity.course.V2TopicEntity
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.mvvm.db.model.course.UserActivityType
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse
import edu.welvedor.students.network.courseofstudy.entities.SkippedAndOrCompleteParamsRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One study plan topic (from the coaching report) with its activities and the student's
 * skip/complete records, read from the stored study plan.
 */
@HiltViewModel
class TopicDetailsViewModel @Inject constructor(
    private val repositoryCourse: RepositoryCourse,
    val academicActivityService: AcademicActivityService
) : ViewModel() {

    private var records: List<V2SkipOrCompleteEntity> = emptyList()

    private val _topic = MutableLiveData<V2TopicEntity?>()
    val topic: LiveData<V2TopicEntity?> = _topic

    fun getSkipOrComplete(): List<V2SkipOrCompleteEntity> = records

    private var courseFetched = false

    /**
     * The course page keeps its study plan in Room; a topic of a course not in this store yet has
     * its course's study plan fetched into it once.
     */
    fun getTopic(topicId: String, courseCode: String?, courseVersionId: String?) {
        viewModelScope.launch {
            val username = SessionManager.getUsername()
            val (topic, topicRecords) = withContext(Dispatchers.IO) {
                V2TopicDAO.instance().get(topicId) to V2SkipOrCompleteDAO.instance().getAllByTopicId(username, topicId)
            }
            if (topic == null && !courseFetched && courseVersionId != null) {
                courseFetched = true
                CourseStudyPlanFacadeV2.updateAllForCourse(SessionManager.getProfileEntity(), courseCode, courseVersionId, null,
                    Callback<Void> { _, _ -> getTopic(topicId, courseCode, courseVersionId) })
                return@launch
            }
            records = topicRecords ?: emptyList()
            _topic.value = topic
        }
    }

    /**
     * Posts the activity's new state; once the server has it, the stored record is updated, the
     * topic reloaded and the academic event published.
     */
    fun markActivity(activity: V2ActivityEntity, completed: Boolean, skipped: Boolean) {
        val topic = activity.topicEntity ?: _topic.value ?: return
        viewModelScope.launch {
            val username = SessionManager.getUsername()
            val request = SkippedAndOrCompleteParamsRequest(
                username = username,
                studyPlanId = (topic.courseEntity ?: topic.subjectEntity?.courseEntity)?.studyPlanid ?: "",
                userActivityType = UserActivityType.ACTIVITY.toString(),
                isCompleted = completed.toString(),
                isSkipped = skipped.toString(),
                subjectId = topic.subjectId ?: "",
                topicId = topic.id ?: "",
                activityId = activity.id ?: "",
                userActivityId = records.firstOrNull { it.activityId == activity.id }?.userActivityId
                    ?: V2SkipOrCompleteEntity.NOT_AVAILABLE
            )
            repositoryCourse.updateSkippedAndOrComplete(request).collect { result ->
                if (result is ResultRepository.Success) {
                    withContext(Dispatchers.IO) {
                        val dao = V2SkipOrCompleteDAO.instance()
                        val record = dao.getByActivityId(username, activity.id)
                            ?: V2SkipOrCompleteEntity(topic.subjectId, topic.id, activity.id, skipped, completed)
                        record.activityIsCompleted = if (completed) V2SkipOrCompleteEntity.TRUE else V2SkipOrCompleteEntity.FALSE
                        record.activityIsSkipped = if (skipped) V2SkipOrCompleteEntity.TRUE else V2SkipOrCompleteEntity.FALSE
                        result.data.firstOrNull { it.activityId == activity.id }?.userActivityId?.let { record.userActivityId = it }
                        dao.createOrUpdate(record)
                    }
                    publishEvent(topic, activity, completed, skipped)
                    getTopic(topic.id ?: "", null, null)
                }
            }
        }
    }

    private fun publishEvent(topic: V2TopicEntity, activity: V2ActivityEntity, completed: Boolean, skipped: Boolean) {
        val event = when {
            completed -> AcademicActivityService.TOPIC.COURSE_MARK_COMPLETED
            skipped -> AcademicActivityService.TOPIC.COURSE_MARK_SKIPPED
            records.firstOrNull { it.activityId == activity.id }?.isActivitySkipped == true ->
                AcademicActivityService.TOPIC.COURSE_UNMARK_SKIPPED
            else -> AcademicActivityService.TOPIC.COURSE_UNMARK_COMPLETED
        }
        academicActivityService.publishEvent(
            AcademicActivityEvent(
                SessionManager.getPidm(),
                event.description,
                (topic.courseEntity ?: topic.subjectEntity?.courseEntity)?.code ?: "",
                WGUTimeUnit.getUtcTime(),
                "",
                "",
                "",
                "",
                activity.title ?: "",
                "",
                "",
                topic.courseId ?: ""
            )
        )
    }
}
