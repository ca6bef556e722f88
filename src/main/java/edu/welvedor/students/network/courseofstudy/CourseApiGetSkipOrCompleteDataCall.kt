/*
 * Fetches skip-or-complete entries for one username and study plan, passing both to
 * courseEndpoints in the order received.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.SkipOrCompleteResponse
import retrofit2.Response

internal suspend fun CourseApi.getSkipOrCompleteDataCall(
    username: String,
    studyPlanId: String): Response<List<SkipOrCompleteResponse>> {

    return courseEndpoints.getSkipOrCompleteData(username, studyPlanId)
}
