/*
 * Adapts a flow of DownloadState values into ResultRepository<Unit> results, forwarding each
 * translated value to the wrapped collector so download updates can be emitted straight into a
 * repository flow.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.utils.DownloadState

import kotlinx.coroutines.flow.FlowCollector

private class CoursePdfCollector(
    private val collector: FlowCollector<ResultRepository<Unit>>
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        // Each Downloading value yields its own Progress(true), so several Progress results may
        // precede the final Success or Error.
        when (value) {
            is DownloadState.Downloading ->
                collector.emit(ResultRepository.Progress(true))

            is DownloadState.Finished ->
                collector.emit(ResultRepository.Success(Unit))

            is DownloadState.Failed ->
                collector.emit(ResultRepository.Error(Exception(value.error)))
        }
    }
}
