/*
 * Fetches the bookmark for one study plan and username; here the study plan id comes first, unlike
 * in the skip-or-complete call.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.BookmarkResponse
import retrofit2.Response

internal suspend fun CourseApi.getStudyPlanBookmarkCall(
    studyPlanId: String,
    username: String): Response<BookmarkResponse> {

    return courseEndpoints.getStudyPlanBookmark(studyPlanId, username)
}
