/*
 * Holds one published event's fields as required, read-only strings;
 * FakeProgramPlanningRepository.publishEvent accepts one but never reads it.
 */
package edu.welvedor.students.mvvm.repository.programplanning

class PublishEventRepo (
    val pidm: String,
    val topic: String,
    val application: String,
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

)
