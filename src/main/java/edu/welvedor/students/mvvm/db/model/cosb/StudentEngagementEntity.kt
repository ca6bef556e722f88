/*
 * Holds one course engagement record: start dates and term, early and regular preview and engaged
 * view counts, and start and feature flags.
 */
package edu.welvedor.students.mvvm.db.model.cosb

data class StudentEngagementEntity(
        val pidm: Long?,
        val title: String,
        val courseCode: String,
        val courseVersionId: Long,
        val startDate: String,
        val earlyStartDate: String,
        val startTerm: String,
        val viewState: ViewState,
        val earlyPreviewViews: Int,
        val previewViews: Int,
        val earlyEngagedViews: Int,
        val engagedViews: Int,
        val canStart: Boolean,
        val toggleFeature: Boolean
) {
    /**
     * Derived only from viewState, so a PREVIEW record reports false.
     */
    val isStarted: Boolean
        get() = viewState == ViewState.STARTED
}
