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
    // A null course code, title, term code or provider name is sent as an empty string.
    // assessmentCode, sectionName, itemName and result are always empty. timestamp is the UTC time
    // at publish.
    academicActivityService.publishEvent(
        event = AcademicActivityEvent(
            pidm = SessionManager.getPidm(),
            topic = AcademicActivityService.TOPIC.NON_LEARNING_RESOURCE_PROVISIONED.description,
            courseCode = courseEntity.termCourseEntity.courseCode.orEmpty(),
            timestamp = WGUTimeUnit.getUtcTime(),
            termCode = termCode.orEmpty(),
            courseTitle = courseEntity.termCourseEntity.title.orEmpty(),
            assessmentCode = "",
            vitalSourceData = providerName.orEmpty(),
            sectionName = "",
            itemName = "",
            result = "",
            courseVersionId = courseEntity.termCourseEntity.courseVersionId
        )
    )
}
