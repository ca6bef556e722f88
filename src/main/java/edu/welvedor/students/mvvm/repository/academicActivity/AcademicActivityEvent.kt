/*
 * Carries one academic activity record as strings, plus an isSynced flag that defaults to false
 * and an id that defaults to 0.
 */
package edu.welvedor.students.mvvm.repository.academicActivity

data class AcademicActivityEvent(
    val pidm: String,
    val topic: String,
    val courseCode: String,
    val timestamp: String,
    val termCode: String,
    val courseTitle: String,
    val assessmentCode: String,
    val vitalSourceData: String,
    val sectionName: String,
    val itemName: String,
    val result: String,
    val courseVersionId: String,
    val isSynced: Boolean = false,
    val id: Int = 0
)
