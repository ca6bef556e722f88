/*
 * Represents program progress as Loading, Error, or Success, and only Success carries a
 * ProgramProgress.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.degreeplan.model.ProgramProgress

sealed class ProgramProgressState {
    data object Loading: ProgramProgressState()
    data class Success(val programProgress: ProgramProgress) : ProgramProgressState()
    data object Error: ProgramProgressState()
}
