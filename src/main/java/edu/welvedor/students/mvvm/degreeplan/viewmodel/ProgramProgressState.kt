/*
 * Holds nullable counts of days and courses for the current term, which TermPlanState.Success
 * carries as its progress data.
 */
package edu.welvedor.students.mvvm.degreeplan.viewmodel

data class ProgramProgressState(
	val dayLeftInTerm: Int?,
	val totalCourses: Int?,
	val coursesCompleted: Int?,
	val daysInTerm: Int?

)
