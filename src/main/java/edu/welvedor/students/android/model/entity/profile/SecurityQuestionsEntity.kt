package edu.welvedor.students.android.model.entity.profile

/**
 * One security question of the student's account and the answer given to it, if any.
 */
data class SecurityQuestionsEntity(
    var question: String? = null,
    var answer: String? = null
)
