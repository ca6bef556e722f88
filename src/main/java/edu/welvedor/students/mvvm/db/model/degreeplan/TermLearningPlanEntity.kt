package edu.welvedor.students.mvvm.db.model.degreeplan

/** TermLearningPlan Entity */
data class TermLearningPlanEntity(
    var id: String,
    val submissionId: String?,
    val learningPlanURL: String?,
    val termCode: Int?,
    val pidm: Int?
)
