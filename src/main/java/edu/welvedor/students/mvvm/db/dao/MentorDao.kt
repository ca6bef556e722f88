/*
 * Stores faculty rows with their office hours and optional group, and reads them back as
 * FacultyModel lists ordered by type. insertFacultyModels is the replace-all path: it clears the
 * faculty table and writes each model inside one transaction.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyOfficeHourEntity

@Dao
abstract class MentorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFacultyEntity(facultyEntity: FacultyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFacultyOfficeHourEntity(facultyOfficeHourEntity: FacultyOfficeHourEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFacultyGroupEntity(facultyGroupEntity: FacultyGroupEntity)

    @Transaction
    @Query("SELECT * FROM faculty ORDER BY type ASC")
    abstract fun getFaculties(): List<FacultyModel>

    /**
     * A null courseCode matches no row, so the result is then an empty list.
     */
    @Transaction
    @Query("SELECT * FROM faculty WHERE courseCode = :courseCode ORDER BY type ASC")
    abstract fun getFaculty(courseCode: String?): List<FacultyModel>?

    @Transaction
    @Query("SELECT * FROM faculty WHERE courseCode NOT NULL")
    abstract fun getFacultyGroup(courseCode: String?): List<FacultyModel?>?

    @Transaction
    @Query("SELECT * FROM faculty WHERE type = 'Mentor' limit 1")
    abstract fun getMentor(): FacultyModel?

    @Transaction
    @Query("DELETE FROM faculty")
    abstract fun delete()

    open fun insertFacultyModel(model: FacultyModel) {
        insertFacultyEntity(model.faculty)
        model.officeHours?.forEach {
            insertFacultyOfficeHourEntity(it)
        }
        model.group?.let { insertFacultyGroupEntity(it) }
    }

    @Transaction
    open fun insertFacultyModels(facultyModels: List<FacultyModel>) {
        // Only the faculty table is cleared here; office hour and group rows are overwritten only
        // where their keys match.
        delete()
        facultyModels.forEach { facultyModel ->
            insertFacultyModel(facultyModel)
        }
    }
}
