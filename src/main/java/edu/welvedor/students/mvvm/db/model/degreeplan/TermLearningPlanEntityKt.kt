/*
 * Maps a network response to a TermLearningPlanEntity, replacing a null id with an empty string.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.network.degreeplan.entities.TermLearningPlanResponse

fun TermLearningPlanResponse.toTermLearningEntity() = TermLearningPlanEntity(
    id = id ?: "", submissionId = submissionId, learningPlanURL = learningPlanURL,
    termCode = termCode, pidm = pidm
)
