/*
 * Models a term-plan load as one of three states: Loading, Success or Error. Loading and Error are
 * singletons with no data. Only Success carries the term list, the progress counts and the
 * selected term index, and every one of its fields has a default.
 */
package edu.welvedor.students.mvvm.degreeplan.viewmodel

import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData

sealed class TermPlanState {
	object Loading: TermPlanState()
	data class Success(
		val termPlanData: List<FullTermData> = listOf(),
		val programProgressData: ProgramProgressState? = null,
		val currentTermIndex: Int = 0
	): TermPlanState()
	object Error: TermPlanState()
}
