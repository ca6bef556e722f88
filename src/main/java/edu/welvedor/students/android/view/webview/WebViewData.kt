/*
 * Holds course details used in published events and downloaded video names.
 */
package edu.welvedor.students.android.view.webview

/**
 * Term code and course title default to null and can be set later.
 */
data class WebViewData(
    val courseCode: String?,
    val activityName: String?,
    val courseVersionId: String?,
    var termCode: String? = null,
    var courseTitle: String? = null
)
