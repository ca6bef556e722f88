/*
 * An immutable snapshot of the CosB screen: a loading flag, the loaded entity and an error flag,
 * each starting empty or false.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo

data class CosBUiState(
    val isLoading: Boolean = false,
    val cosBEntity: CosBCourseEntitiesInfo? = null,
    val error: Boolean = false,
)
