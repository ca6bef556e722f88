/*
 * Unpacks a SkippedAndOrCompleteParamsRequest into single arguments for
 * courseEndpoints.postSkippedAndOrComplete.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.SkippedAndOrCompleteParamsRequest

suspend fun CourseApi.callSkippedAndOrComplete(request: SkippedAndOrCompleteParamsRequest) =
    courseEndpoints.postSkippedAndOrComplete(
        request.username,
        request.studyPlanId,
        request.userActivityType,
        request.isCompleted,
        request.isSkipped,
        request.subjectId,
        request.topicId,
        request.activityId,
        request.userActivityId
    )
