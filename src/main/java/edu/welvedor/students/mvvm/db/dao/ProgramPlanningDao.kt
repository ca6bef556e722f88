/*
 * Saves and loads a program plan together with its progress record as one FullProgramPlanningData.
 * Reads are keyed on pidm, and the read query is @Transaction so the plan and its related progress
 * come from one consistent read.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData
import edu.welvedor.students.mvvm.db.model.programPlanning.ProgramPlanningEntity
import edu.welvedor.students.mvvm.db.model.programPlanning.ProgramProgressEntity

@Dao
abstract class ProgramPlanningDao {

    @Transaction
    open fun insertFullProgramPlanning(fullProgramPlanningData: FullProgramPlanningData) {
        // Both writes run in one transaction and both use REPLACE, so the two rows are written
        // together or not at all; the plan is written before its progress.
        insertProgramPlanningEntity(fullProgramPlanningData.programPlanning)
        insertProgramProgressEntity(fullProgramPlanningData.progress)
    }

    @Transaction
    @Query("SELECT * FROM ProgramPlanning WHERE pidm = :pidm")
    abstract fun getFullProgramPlanningData(pidm: String): FullProgramPlanningData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProgramPlanningEntity(programPlanningEntity: ProgramPlanningEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProgramProgressEntity(programProgressEntity: ProgramProgressEntity)

    /**
     * Deletes only ProgramPlanning rows; this statement does not touch progress rows.
     */
    @Query("DELETE FROM ProgramPlanning")
    abstract fun cleanProgramPlanningTable()

}
