/*
 * Holds one bookmark's fields; only courseCode is required, and the other fields may be null.
 */
package edu.welvedor.students.mvvm.db.model.bookmark

data class BookmarkEntity(
        val username: String?,
        val resourceId: String?,
        val resourceKind: String?,
        val studyPlanId: String?,
        val courseCode: String
)
