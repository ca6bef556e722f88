package edu.welvedor.students.mvvm.db.model.course

import edu.welvedor.students.network.courseofstudy.entities.CourseResponse
import edu.welvedor.students.network.courseofstudy.entities.CourseTopic

/**
 * The extension is a member of this object, so callers must be inside its scope, for example
 * with(FullCourseInfoDTO).
 */
object FullCourseInfoDTO {

    fun CourseResponse.toFullCourseEntity():FullCourseInfo? {
        val courseId =
            courseVersionId
                ?: return null // A null courseId indicates an error and should not be inserted into the database.

        val courseEntity =
            CourseEntity(
                description = description,
                courseVersionId = courseId.toString(),
                introduction = introduction,
                lastPublishedDate = lastPublishedDate,
                runTime = runTime,
                studyPlanId = studyPlanId?.toString(),
                subjectLess = subjectLess,
                version = version,
                code = this.code,
                collegeCode = null,
                courseFeedbackUrl = this.courseFeedbackURL
            )

        // A null subjects list becomes an empty list; subjects missing an id or courseId are
        // dropped rather than failing the whole course.
        val subjectInfoList = subjects?.mapNotNull {
            if (it?.id == null || it.courseId == null) {
                return@mapNotNull null // A null SubjectId or courseId indicates an error and we should assume that the Json response is bad.
            }

            val subjectEntity = SubjectEntity(
                id = it.id.toString() ?: "",
                title = it.title,
                shortDescription = it.shortDescription,
                fullDescription = it.fullDescription,
                courseId = it.courseId.toString() ?: "",
                position = it.position
            )

            val fullTopicInfoList = it.topics?.mapNotNull { fullTopic ->
                if (fullTopic?.id == null) return@mapNotNull null // A null topicId indicates an error and should not be inserted into the database

                getFullTopicInfo(fullTopic)
            }

            FullSubjectInfo(subjectEntity, fullTopicInfoList ?: listOf())

        }

        // Course-level topics go through the same filter and mapping as topics nested under
        // subjects.
        val fullTopicInfo = topics?.mapNotNull {
            if (it?.id == null) return@mapNotNull null // A null topicId indicates an error and should not be inserted into the database

            getFullTopicInfo(it)
        }

        return FullCourseInfo(
            course = courseEntity,
            subjects = subjectInfoList ?: listOf(),
            topics = fullTopicInfo ?: listOf()
        )
    }

    /**
     * Callers here only pass topics with a non-null id, so the empty-string id fallback is not
     * reached from this object.
     */
    private fun getFullTopicInfo(fullTopic: CourseTopic?): FullTopicInfo {
        // Position uses toIntOrNull, so "3" becomes 3 and a non-numeric value such as "3a" becomes
        // null.
        val topicEntity = TopicEntity(
            id = fullTopic?.id ?: "",
            title = fullTopic?.title,
            instruction = fullTopic?.instruction,
            subjectId = fullTopic?.subjectId?.toString() ?: "",
            courseId = fullTopic?.courseId?.toString() ?: "",
            position = fullTopic?.position?.toIntOrNull()
        )

        // A null activities list yields an empty list in the result.
        val courseActivitiesList = fullTopic?.activities?.mapNotNull {
            if (it?.id == null) return@mapNotNull null // A null activity id indicates an error and should not be inserted into the database

            CourseActivityEntity(
                id = it.id.toString(),
                instruction = it.instruction,
                position = it.position?.toString(),
                title = it.title,
                topicId = it.topicId.toString()
            )
        }
        return FullTopicInfo(
            topic = topicEntity,
            courseActivities = courseActivitiesList ?: listOf()
        )
    }
}
