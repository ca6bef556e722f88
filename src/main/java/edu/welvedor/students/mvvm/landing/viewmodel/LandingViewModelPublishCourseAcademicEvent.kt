package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService

internal fun LandingViewModel.publishCourseAcademicEvent(
    courseEntity: FullTermCourseData,
    termCode: String?,
    providerName: String?
) {
    // A null course code, title, term code or provider name is sent as an empty string. regNumber,
    // resourceType, rootSourcedId and version are always empty. endTime is the UTC time at
    // publish.
    academicActivityService.publishEvent(
        event = AcademicActivityEvent(
            pidm = SessionManager.getPidm(),
            topic = AcademicActivityService.TOPIC.NON_LEARNING_RESOURCE_PROVISIONED.description,
            studentEduKey = courseEntity.termCourseEntity.courseCode.orEmpty(),
            endTime = WGUTimeUnit.getUtcTime(),
            resourceId = termCode.orEmpty(),
            resourceName = courseEntity.termCourseEntity.title.orEmpty(),
            regNumber = "",
            resourceType = "",
            rootSourcedId = "",
            vitalSystem = providerName.orEmpty(),
            version = "",
            courseVersionId = courseEntity.termCourseEntity.courseVersionId
        )
    )
}
