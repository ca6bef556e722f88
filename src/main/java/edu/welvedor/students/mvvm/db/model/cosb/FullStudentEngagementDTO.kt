/*
 * Maps a student engagement response to a StudentEngagementEntity, and returns null when
 * courseVersionId is missing. The caller's termCode fills a missing startTerm. isPreview picks the
 * view state when the response gives none or an unknown one. Other missing fields become empty
 * strings, 0 or false.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse

object FullStudentEngagementDTO {
    fun StudentEngagementResponse.toFullEngagementEntity(
        termCode: String = "",
        isPreview: Boolean = true
    ): StudentEngagementEntity? {
        return this.courseVersionId?.let {
            StudentEngagementEntity(
                pidm = this.pidm ?: 0,
                title = this.title.orEmpty(),
                courseCode = this.courseCode.orEmpty(),
                courseVersionId = this.courseVersionId ?: 0,
                startDate = this.startDate.orEmpty(),
                earlyStartDate = this.earlyStartDate.orEmpty(),
                startTerm = this.startTerm ?: termCode,
                // Unknown or missing view states fall back to the preview flag
                viewState = this.viewState?.let { state ->
                    ViewState.values().firstOrNull {
                        // Matching ignores case, so "preview" and "Preview" both find PREVIEW. A
                        // value that matches no constant gives null and drops to the isPreview
                        // fallback.
                        it.name.equals(state, true)
                    }
                } ?: if (isPreview) ViewState.PREVIEW else ViewState.STARTED,
                earlyPreviewViews = this.earlyPreviewViews ?: 0,
                previewViews = this.previewViews ?: 0,
                earlyEngagedViews = this.earlyEngagedViews ?: 0,
                engagedViews = this.engagedViews ?: 0,
                canStart = this.canStart ?: false,
                toggleFeature = this.toggleFeature ?: false,
            )
        }
    }
}
