/*
 * Lists section titles as constants, each carrying its readable label in value, e.g.
 * SUPPORTING_DOCUMENTS carries "Supporting Documents".
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview

enum class OverviewTitle(val value : String) {

    INTRODUCTION("Introduction"),
    REQUIREMENTS("Requirements"),
    RUBRIC("Rubric"),
    COMPETENCIES("Competencies"),
    SUPPORTING_DOCUMENTS("Supporting Documents"),
    SCENARIO("Scenario"),
    REFERENCE_LIST("Reference List"),
    LINKS("Links")
}
