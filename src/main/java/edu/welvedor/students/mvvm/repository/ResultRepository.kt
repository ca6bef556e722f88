/*
 * Wraps repository outcomes as success data, an error with an optional HTTP code and message, or a
 * loading flag, and builds flows that emit them. Because T is covariant, Error and Progress extend
 * ResultRepository<Nothing> and fit any result type.
 */
package edu.welvedor.students.mvvm.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

sealed class ResultRepository<out T>{

    data class Success<out T>(val data: T) : ResultRepository<T>()

    data class Error(val error: Exception, val httpErrorCode: Int? = null, val message: String? = null):
        ResultRepository<Nothing>()

    /**
     * repositoryFlow only emits Progress(true) and never emits a false value.
     */
    data class Progress(val isLoading:Boolean): ResultRepository<Nothing>()
}

// Emits Progress first, then whatever the block emits; any failure becomes an Error result.
fun <T> repositoryFlow(
    dispatcher: CoroutineDispatcher,
    block: suspend FlowCollector<ResultRepository<T>>.() -> Unit
): Flow<ResultRepository<T>> =
    flow(block)
        .onStart { emit(ResultRepository.Progress(true)) }
        .catch { e -> emit(ResultRepository.Error(Exception(e))) }
        .flowOn(dispatcher)
