package edu.welvedor.students.mvvm.repository.programplanning

import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class FakeProgramPlanningRepository : RepositoryProgramPlanningDefault {

    private val publishEventFlow = MutableSharedFlow<ResultRepository<Unit>>()
    private val programProgressFlow = MutableSharedFlow<ResultRepository<FullProgramPlanningData>>()

    /**
     * Neither flow replays, so a value emitted before anything collects is dropped; start
     * collecting before calling emitPublishEvent or emitProgramProgress.
     */
    suspend fun emitPublishEvent(value: ResultRepository<Unit>) {
        publishEventFlow.emit(value)
    }

    suspend fun emitProgramProgress(value: ResultRepository<FullProgramPlanningData>) {
        programProgressFlow.emit(value)
    }

    /**
     * The argument is ignored, and every call returns the same publishEventFlow that emitPublishEvent feeds.
     */
    fun publishEvent(publishEventRepo: PublishEventRepo): MutableSharedFlow<ResultRepository<Unit>> {
        return publishEventFlow
    }

    /**
     * pidm is ignored, and every call returns the same programProgressFlow that emitProgramProgress feeds.
     */
    override fun getCalculatedProgramProgress(pidm: String): MutableSharedFlow<ResultRepository<FullProgramPlanningData>> {
        return programProgressFlow
    }

}
