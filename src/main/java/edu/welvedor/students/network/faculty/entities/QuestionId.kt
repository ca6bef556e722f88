/*
 * Enumerates two question identifiers, each given a lowercase string key.
 */
package edu.welvedor.students.network.faculty.entities

enum class QuestionId(questionId: String) {
    COURSE_CODE("course_code"),
    HOW_CAN_I_HELP("how_can_i_help_required")
}
