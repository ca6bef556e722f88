/*
 * Turns one course response from the network into a bundle of database rows: a course row plus its
 * main video, competencies, video list, assessments and tools. Nothing is produced when the
 * response has no course title. Otherwise each missing string becomes an empty string and each
 * missing number becomes 0. The child rows carry the course's pamsCourseVersion as their creator
 * id, which ties them to that course.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.network.courseofstudy.entities.COSBCourseResponse

object FullCosBEntityDTO {
    /**
     * with(response) lets the fields be read directly, and the value of the let block is the
     * return value. So a response with a null courseTitle yields null, even if every other field
     * is filled.
     */
    fun toFullCosBCourseEntity(response: COSBCourseResponse) : CosBCourseEntitiesInfo? = with(response) {
        this.courseTitle?.let {
            // pamsCourseVersion is copied as is and may stay null here. Each child replaces null
            // with 0, so a response without a version gives all its children creator id 0.
            val cosbEntity = CosBEntity(
                courseTitle = this.courseTitle ?: String.emptyString(),
                courseIntro = this.courseIntro ?: String.emptyString(),
                courseURL = this.courseURL ?: String.emptyString(),
                courseVendor = this.courseVendor ?: String.emptyString(),
                vendorTitle = this.vendorTitle ?: String.emptyString(),
                pamsCode = this.pamsCode ?: String.emptyString(),
                pamsTitle = this.pamsTitle ?: String.emptyString(),
                pamsCourseVersion = this.pamsCourseVersion,
                vendorDescription = this.vendorDescription ?: String.emptyString(),
                courseFeedbackURL = this.courseFeedbackURL ?: String.emptyString()
            )
            // Every child row is keyed by the course's pamsCourseVersion, the column the CosBDao
            // reads them back by.
            CosBCourseEntitiesInfo(
                cosBCourseEntity = cosbEntity,
                cosBVideo = this.courseVideo?.let {
                    // A missing courseVideo still yields a video row, one with empty fields and
                    // creator id 0, so cosBVideo is never null.
                    CosBVideoEntity(
                        id = it.id ?: String.emptyString(),
                        courseVideoCreatorId = cosbEntity.pamsCourseVersion ?: 0,
                        description = it.description ?: String.emptyString(),
                        type = it.type ?: String.emptyString(),
                        url = it.url ?: String.emptyString()
                    )
                } ?: CosBVideoEntity(
                    id = String.emptyString(),
                    courseVideoCreatorId = 0,
                    description = String.emptyString(),
                    type = String.emptyString(),
                    url = String.emptyString()
                ),
                competencies = this.competencies?.map {
                    // Each list element maps to one row, null elements included: a list of [null,
                    // c] gives two competencies, the first with id 0, domain 0 and empty text. A
                    // null list gives an empty list.
                    CompetencyEntity(
                        id = it?.id ?: 0,
                        competencyCreatorId = cosbEntity.pamsCourseVersion ?: 0,
                        domainId = it?.domainId ?: 0,
                        subDomainId = it?.subDomainId ?: 0,
                        parentCode = it?.parentCode ?: String.emptyString(),
                        description = it?.description ?: String.emptyString(),
                        title = it?.title ?: String.emptyString(),
                    )
                } ?: listOf(),
                courseVideos = this.courseVideos?.map {
                    // This uses the same field mapping as the single video above, applied to each
                    // element. Unlike the single video, a null list yields no rows rather than a
                    // placeholder.
                    CosBVideoEntity(
                        id = it?.id ?: String.emptyString(),
                        courseVideoCreatorId = cosbEntity.pamsCourseVersion ?: 0,
                        description = it?.description ?: String.emptyString(),
                        type = it?.type ?: String.emptyString(),
                        url = it?.url ?: String.emptyString()
                    )
                } ?: listOf(),
                pamsAssessments = this.pamsAssessments?.map {
                    // pamsAssessmentCreatorId links the assessment to this course.
                    PamsAssessmentEntity(
                        id = it?.id ?: 0,
                        pamsAssessmentCreatorId = cosbEntity.pamsCourseVersion ?: 0,
                        bannerCode = it?.bannerCode ?: String.emptyString(),
                        subType = it?.subType ?: 0,
                        title = it?.title ?: String.emptyString(),
                    )
                } ?: listOf(),
                courseTools = this.coSbV2CourseToolEntities?.map {
                    // id takes the tool's own string id. The course link goes in
                    // courseToolCreatorId.
                    CourseToolEntity(
                        id = it?.id ?: String.emptyString(),
                        courseToolCreatorId = cosbEntity.pamsCourseVersion ?: 0,
                        title = it?.title ?: String.emptyString(),
                        src = it?.src ?: String.emptyString(),
                        linkId = it?.linkId ?: String.emptyString()
                    )
                } ?: listOf()
            )
        }
    }
}
