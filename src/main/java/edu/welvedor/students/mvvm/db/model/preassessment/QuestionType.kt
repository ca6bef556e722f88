/*
 * Question kinds, each carrying the string code held in type.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

enum class QuestionType(val type: String) {
    MULTIPLE_CHOICE("MC"),
    MULTIPLE_SELECT("MS"),
    MATCHING("CM"),
    UNKNOWN("UNKNOWN"),
    MATRIX("MATRIX")
}
