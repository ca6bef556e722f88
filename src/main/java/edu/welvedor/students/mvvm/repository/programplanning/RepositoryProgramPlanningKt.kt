/*
 * Maps an academic activity event onto the network request used to publish it, copying each field
 * one to one with no conversion.
 */
@file:JvmName("RepositoryProgramPlanningKt")

package edu.welvedor.students.mvvm.repository.programplanning

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.network.programplanning.entities.PublishEventRequest

fun AcademicActivityEvent.toPublishEventRequest(): PublishEventRequest {
    // Named arguments tie each value to its field by name, so reordering the request's parameters
    // cannot swap values.
    return PublishEventRequest(
        pidm = this.pidm,
        courseCode = this.courseCode,
        timestamp = this.timestamp,
        termCode = this.termCode,
        courseTitle = this.courseTitle,
        assessmentCode = this.assessmentCode,
        vitalSourceData = this.vitalSourceData,
        sectionName = this.sectionName,
        itemName = this.itemName,
        result = this.result,
        courseVersionId = this.courseVersionId,
    )
}
