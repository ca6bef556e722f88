/*
 * Posts a bookmark for one resource, given by kind and id, on a user's study plan.
 */
package edu.welvedor.students.network.courseofstudy

suspend fun CourseApi.postStudyPlanBookmark(
    studyPlanId: String,
    userName: String,
    resourceKind: String,
    resourceId: String
) = courseEndpoints.postStudyPlanBookmark(
    studyPlanId,
    userName,
    resourceKind,
    resourceId
)
