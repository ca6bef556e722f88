/*
 * Collects term-charge results and writes each one to the view model's _termChargeNotification as
 * Success, Loading or Error, so the latest emission decides the state.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.FlowCollector

class LandingViewModelTermChargeCollector(private val viewModel: LandingViewModel) : FlowCollector<ResultRepository<TermChargeEntity?>> {
    override suspend fun emit(value: ResultRepository<TermChargeEntity?>) {
        // A Success whose entity is null still becomes TermChargeState.Success(null), not Error.
        when (value) {
            is ResultRepository.Success -> viewModel._termChargeNotification.value = TermChargeState.Success(value.data)
            is ResultRepository.Progress -> viewModel._termChargeNotification.value = TermChargeState.Loading
            is ResultRepository.Error -> viewModel._termChargeNotification.value = TermChargeState.Error
        }
    }
}
