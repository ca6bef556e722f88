/*
 * Each subtype carries an integer code that does not follow declaration order, so compare by
 * value, not ordinal.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

enum class AssessmentSubType(val value: Int) {
    OBJECTIVE(1),
    OBJECTIVE_THIRD_PARTY(2),
    OBJECTIVE_PRAXIS(3),
    PRE_ASSESSMENT(16),
    PRE_ASSESSMENT_THIRD_PARTY(17),
    PRE_ASSESSMENT_CAPSTONE(19),
    PERFORMANCE(5),
    PERFORMANCE_EMA(21),
    PERFORMANCE_TASKSTREAM(4),
}
