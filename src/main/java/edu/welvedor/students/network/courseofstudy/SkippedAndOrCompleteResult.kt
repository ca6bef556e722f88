/*
 * Wraps callSkippedAndOrComplete in getResult, so callers get whatever getResult builds rather
 * than the raw endpoint response.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.courseofstudy.entities.SkippedAndOrCompleteParamsRequest

suspend fun CourseApi.skippedAndOrCompleteResult(paramsRequest: SkippedAndOrCompleteParamsRequest) = getResult {
    callSkippedAndOrComplete(paramsRequest)
}
