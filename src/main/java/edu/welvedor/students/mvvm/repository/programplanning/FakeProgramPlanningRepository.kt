package edu.welvedor.students.mvvm.repository.programplanning

import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class FakeProgramPlanningRepository : RepositoryProgramPlanningDefault {

    private val flow1 = MutableSharedFlow<ResultRepository<Unit>>()
    private val flow2 = MutableSharedFlow<ResultRepository<FullProgramPlanningData>>()

    /**
     * Neither flow replays, so a value emitted before anything collects is dropped; start
     * collecting before calling emit1 or emit2.
     */
    suspend fun emit1(value: ResultRepository<Unit>) {
        flow1.emit(value)
    }

    suspend fun emit2(value: ResultRepository<FullProgramPlanningData>) {
        flow2.emit(value)
    }

    /**
     * The argument is ignored, and every call returns the same flow1 that emit1 feeds.
     */
    override fun publishEvent(publishEventRepo: PublishEventRepo): MutableSharedFlow<ResultRepository<Unit>> {
        return flow1
    }

    /**
     * pidm is ignored, and every call returns the same flow2 that emit2 feeds.
     */
    override fun getCalculatedProgramProgress(pidm: String): MutableSharedFlow<ResultRepository<FullProgramPlanningData>> {
        return flow2
    }

}
