/*
 * Room relation result that loads one faculty row with its office-hour rows and its group row,
 * each matched on facultyId.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

data class FacultyModel(
    @Embedded
    val faculty: FacultyEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "facultyId"
    )
    val officeHours: List<FacultyOfficeHourEntity>?,
    @Relation(
        parentColumn = "id",
        entityColumn = "facultyId"
    )
    val group: FacultyGroupEntity?
) : Serializable {
    /**
     * Same fallback as FacultyEntity.facultyType.
     */
    val type: FacultyType
        get() = faculty.facultyType
}
