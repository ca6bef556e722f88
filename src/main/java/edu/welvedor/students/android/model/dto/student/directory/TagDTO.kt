package edu.welvedor.students.android.model.dto.student.directory

/**
 * A search or filter tag of the student directory: its text and the kind of tag it is.
 */
data class TagDTO(
    var tagText: String? = null,
    var tagType: String? = null
)
