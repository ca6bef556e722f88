package edu.welvedor.students.android.model.dto.student.directory

/**
 * A filter value the directory offers and how many students carry it.
 */
data class TagOccurrenceDTO(
    var name: String? = null,
    var count: Long = 0
)
