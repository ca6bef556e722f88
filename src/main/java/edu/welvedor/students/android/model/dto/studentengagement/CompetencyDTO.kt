package edu.welvedor.students.android.model.dto.studentengagement

/**
 * A competency the student rates: its title, its description and the rating given, -1 while
 * unrated.
 */
data class CompetencyDTO(
    var competencyTitle: String? = null,
    var competency: String? = null,
    var rating: Int = -1
)
