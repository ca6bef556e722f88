/*
 * Wraps the single ExperienceRequirement that toFullDegreePlanData builds for each term.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

data class FullExperienceRequirement (
    val requirementEntity: ExperienceRequirement
)
