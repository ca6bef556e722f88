/*
 * Holds one subject row of a course.
 */
package edu.welvedor.students.mvvm.db.model.course

data class SubjectEntity(
    val courseId: String,
    val fullDescription: String?,
    val id: String,
    val position: Int?,
    val shortDescription: String?,
    val title: String?
) {
    /**
     * Joins short and full descriptions with a space; a blank short one yields only the full text.
     */
    val htmlData:String get() = (shortDescription ?: "").let {
        if (it.isNotBlank()) it + " ${fullDescription ?: "" }" else (fullDescription ?: "")
    }
}
