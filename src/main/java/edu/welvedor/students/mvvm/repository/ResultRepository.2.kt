package edu.welvedor.students.mvvm.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

// Emits Progress first, then whatever the block emits; any failure becomes an Error result.
fun <T> repositoryFlow(
    dispatcher: CoroutineDispatcher,
    block: suspend FlowCollector<ResultRepository<T>>.() -> Unit
): Flow<ResultRepository<T>> =
    flow(block)
        .onStart { emit(ResultRepository.Progress(true)) }
        .catch { e -> emit(ResultRepository.Error(Exception(e))) }
        .flowOn(dispatcher)
