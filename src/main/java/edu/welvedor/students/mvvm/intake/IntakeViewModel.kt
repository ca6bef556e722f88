/*
 * Hilt-provided view model that only forwards the token expiry check to SessionRepository, so the
 * activity never holds the repository itself.
 */
package edu.welvedor.students.mvvm.intake

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import javax.inject.Inject

@HiltViewModel
class IntakeViewModel @Inject constructor(private val sessionRepository: SessionRepository) :
    ViewModel() {
        fun hasTokenExpired() = sessionRepository.hasTokenExpired()
}
