/*
 * Declares loading a student's degree plan and term learning plans by pidm, each as a Flow of
 * ResultRepository values.
 */
package edu.welvedor.students.mvvm.repository.degreeplan

import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermLearningPlanEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.Flow

interface DegreePlanRepositoryDefault {

    fun getDegreePlan(pidm: String): Flow<ResultRepository<FullDegreePlanData>>
    fun getLearningPlan(pidm : String): Flow<ResultRepository<List<TermLearningPlanEntity>>>

}
