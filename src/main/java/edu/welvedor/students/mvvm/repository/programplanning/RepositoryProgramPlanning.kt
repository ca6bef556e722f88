/*
 * Exposes program progress for a pidm as a flow that first emits any cached copy and then
 * refreshes from the API. repositoryFlow is handed the dispatcher, which defaults to IO, to run
 * this block. Collectors can get up to two emissions: cached data, then either fresh data or an
 * error. Fresh data is converted, saved through the DAO and then emitted, while a failure emits an
 * error after the cached value and leaves the stored copy unchanged.
 */
package edu.welvedor.students.mvvm.repository.programplanning

import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao
import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningDTO
import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.programplanning.ProgramPlanningApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class RepositoryProgramPlanning(
    private val apiPlanning: ProgramPlanningApi,
    private val programPlanningDao: ProgramPlanningDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RepositoryProgramPlanningDefault {

   override fun getCalculatedProgramProgress(
       pidm: String
   ): Flow<ResultRepository<FullProgramPlanningData?>> {
       return repositoryFlow(dispatcher) {
            //emit local data
           val programPlanningLocal =
               programPlanningDao.getFullProgramPlanningData(pidm = pidm)
            // A null means nothing is cached for this pidm, so no empty success is emitted first.
            if (programPlanningLocal != null) {
                emit(ResultRepository.Success(data = programPlanningLocal))
            }

            //fetch fresh data
            val result = apiPlanning.getCalculatedProgramProgress(pidm)
            if (result is ResultNetwork.Success) {
                // The conversion runs in FullProgramPlanningDTO's scope and can yield null, which
                // is reported as an error below.
                val programPlanningLocal = with(FullProgramPlanningDTO) { result.data.toFullProgramPlanningData() }
                if (programPlanningLocal != null) {
                    // Saving before emitting means the next collection starts from this same data.
                    programPlanningDao.insertFullProgramPlanning(programPlanningLocal)
                    emit(ResultRepository.Success(data = programPlanningLocal))
                } else {
                    emit(ResultRepository.Error(error = Exception("Program Planing could not be fetched")))
                }
            }else if (result is ResultNetwork.Error) {
                // When no exception is attached, one is built from the error message so the text
                // is kept.
                emit(ResultRepository.Error(error = result.error.exception ?:
                        Exception(result.error.message)))
            }else if (result is ResultNetwork.FatalError) {
                emit(ResultRepository.Error(error = result.error))
            }
        }
    }
}
