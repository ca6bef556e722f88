/*
 * Serves a course version's COS B study plan from the local database when it is cached, or
 * otherwise fetches it from the course API, stores it and emits it. The work runs inside
 * repositoryFlow on the injected dispatcher, reading through cosBDao before deciding whether a
 * network call is needed.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.db.dao.CosBDao
import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.mvvm.db.model.cosb.FullCosBEntityDTO
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.CourseApi

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class RepositoryCosB @Inject constructor(
    private val api: CourseApi,
    private val cosBDao: CosBDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getCourseB(
        courseVersionId: String,
        refresh: Boolean = false
    ): Flow<ResultRepository<CosBCourseEntitiesInfo>> = repositoryFlow(dispatcher) {

        val localData = cosBDao.getFullCourseInfoById(courseVersionId)

        // With refresh set to true, the cache is bypassed even when a row exists, and a failed
        // refresh emits only Error, never the stale local copy.
        if (localData != null && !refresh) {
            emit(ResultRepository.Success(localData))
        } else {
            when (val result = api.getCosBStudyPlan(courseVersionId)) {

                is ResultNetwork.Success -> {
                    val cosBCourseInfo = FullCosBEntityDTO.toFullCosBCourseEntity(result.data)
                    // A null conversion result stores nothing and leaves any earlier cached row in
                    // place. Only a non-null entity is inserted before being emitted, so the cache
                    // never holds a failed conversion.
                    if (cosBCourseInfo != null) {
                        cosBDao.insertFullCosBCourseInfo(cosBCourseInfo)
                        emit(ResultRepository.Success(cosBCourseInfo))
                    } else {
                        emit(ResultRepository.Error(Exception("COS B could not be fetched")))
                    }
                }

                is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))

                is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
            }
        }
    }
}
