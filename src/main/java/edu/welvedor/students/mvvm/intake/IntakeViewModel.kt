package edu.welvedor.students.mvvm.intake

import androidx.lifecycle.ViewModel
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import javax.inject.Inject

/**
 * Holds no state; each call asks the repository again.
 */
class IntakeViewModel @Inject constructor(private val sessionRepository: SessionRepository) :
    ViewModel() {
        fun hasTokenExpired() = sessionRepository.hasTokenExpired()
}
