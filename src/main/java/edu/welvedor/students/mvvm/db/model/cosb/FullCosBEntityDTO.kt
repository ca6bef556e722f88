package edu.welvedor.students.mvvm.db.model.cosb

import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.network.courseofstudy.entities.COSBCourseResponse

object FullCosBEntityDTO {
    /**
     * Returns null only when courseTitle is null. Other missing strings become empty strings;
     * pamsCourseVersion is passed through unchanged.
     */
    fun COSBCourseResponse.toFullCosBCourseEntity() : CosBCourseEntitiesInfo? {
        return this.courseTitle?.let {
            val cosbEntity = CosBEntity(
                cosBCourseTitle = this.courseTitle ?: String.emptyString(),
                cosBCourseIntro = this.courseIntro ?: String.emptyString(),
                cosBCourseUrl = this.courseURL ?: String.emptyString(),
                cosBCourseVendorId = this.courseVendor ?: String.emptyString(),
                cosBVendorTitle = this.vendorTitle ?: String.emptyString(),
                cosBPamsCode = this.pamsCode ?: String.emptyString(),
                cosBPamsTitle = this.pamsTitle ?: String.emptyString(),
                cosBPamsCourseVersion = this.pamsCourseVersion,
                cosBVendorDescription = this.vendorDescription ?: String.emptyString(),
                cosBFeedBackUrl = this.courseFeedbackURL ?: String.emptyString()
            )
            // Every child entity copies cosbEntity.cosBCourseId as it stands here, before any
            // database insert. It is not a stored row id.
            CosBCourseEntitiesInfo(
                cosBEntity = cosbEntity,
                cosBVideoEntity = this.courseVideo?.let {
                    // A null courseVideo gives a placeholder with empty strings and course id 0
                    // rather than null. So cosBVideoEntity is never null.
                    CosBVideoEntity(
                        videoUrlId = it.id ?: String.emptyString(),
                        cosBCourseId = cosbEntity.cosBCourseId,
                        videoUrlTitle = it.description ?: String.emptyString(),
                        videoType = it.type ?: String.emptyString(),
                        videoUrl = it.url ?: String.emptyString()
                    )
                } ?: CosBVideoEntity(
                    videoUrlId = String.emptyString(),
                    cosBCourseId = 0,
                    videoUrlTitle = String.emptyString(),
                    videoType = String.emptyString(),
                    videoUrl = String.emptyString()
                ),
                competencyEntities = this.competencies?.map {
                    // A null list gives an empty list. A null entry still gives a row with id 0
                    // and empty text, so several rows can share id 0.
                    CompetencyEntity(
                        competencyId = it?.id ?: 0,
                        cosBCourseId = cosbEntity.cosBCourseId,
                        domainId = it?.domainId ?: 0,
                        subDomainId = it?.subDomainId ?: 0,
                        competencyParentCode = it?.parentCode ?: String.emptyString(),
                        competencyDescription = it?.description ?: String.emptyString(),
                        competencyTitle = it?.title ?: String.emptyString(),
                    )
                } ?: listOf(),
                cosBVideoEntities = this.courseVideos?.map {
                    CosBVideoEntity(
                        videoUrlId = it?.id ?: String.emptyString(),
                        cosBCourseId = cosbEntity.cosBCourseId,
                        videoUrlTitle = it?.description ?: String.emptyString(),
                        videoType = it?.type ?: String.emptyString(),
                        videoUrl = it?.url ?: String.emptyString()
                    )
                } ?: listOf(),
                pamsAssessmentEntities = this.pamsAssessments?.map {
                    // pamsAssessmentCreatorId is filled with the course id, linking the assessment
                    // to this course.
                    PamsAssessmentEntity(
                        id = it?.id ?: 0,
                        pamsAssessmentCreatorId = cosbEntity.cosBCourseId,
                        bannerCode = it?.bannerCode ?: String.emptyString(),
                        subType = it?.subType ?: 0,
                        title = it?.title ?: String.emptyString(),
                    )
                } ?: listOf(),
                courseToolEntities = this.coSbV2CourseToolEntities?.map {
                    // courseToolCreatorId takes the tool's own string id. The course link goes in
                    // cosBCourseId.
                    CourseToolEntity(
                        courseToolCreatorId = it?.id ?: String.emptyString(),
                        cosBCourseId = cosbEntity.cosBCourseId,
                        title = it?.title ?: String.emptyString(),
                        src = it?.src ?: String.emptyString(),
                        linkId = it?.linkId ?: String.emptyString()
                    )
                } ?: listOf()
            )
        }
    }
}
