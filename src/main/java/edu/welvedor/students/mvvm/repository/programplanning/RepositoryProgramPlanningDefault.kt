/*
 * Contract for looking up program progress by pidm, returned as a flow of repository results whose
 * data may be null.
 */
package edu.welvedor.students.mvvm.repository.programplanning

import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.Flow

interface RepositoryProgramPlanningDefault {

    fun getCalculatedProgramProgress(
        pidm: String
    ): Flow<ResultRepository<FullProgramPlanningData?>>
}
