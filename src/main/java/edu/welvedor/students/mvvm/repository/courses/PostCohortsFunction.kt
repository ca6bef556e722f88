/*
 * Posts a cohort and offering choice for the given pidm and course version, then reports the
 * outcome as one ResultRepository<Boolean>. Because it is a suspend function over a FlowCollector,
 * an instance can serve as the body of a flow builder.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.entities.PostCohortRequest

import kotlinx.coroutines.flow.FlowCollector

private class PostCohortsFunction(
    private val cohortId: String,
    private val offeringId: String,
    private val course: RepositoryCourse,
    private val pidm: String,
    private val courseVersionId: String
) : suspend (FlowCollector<ResultRepository<Boolean>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ResultRepository<Boolean>>
    ) {
        val request = PostCohortRequest(
            cohortId = cohortId,
            offeringId = offeringId
        )

        // A network Success always emits true and ignores the response body, while both error
        // kinds become Error with the cause wrapped in a new Exception.
        when (val result = course.api.postCohorts(pidm, courseVersionId, request)) {
            is ResultNetwork.Success ->
                collector.emit(ResultRepository.Success(true))

            is ResultNetwork.Error ->
                collector.emit(ResultRepository.Error(Exception(result.error.exception)))

            is ResultNetwork.FatalError ->
                collector.emit(ResultRepository.Error(Exception(result.error)))
        }
    }
}
