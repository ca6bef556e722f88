/*
 * Contract for loading a pidm's resources as a Flow of repository results, where forceRefresh
 * defaults to false so cached data may be used.
 */
package edu.welvedor.students.mvvm.repository.resourses

import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity
import edu.welvedor.students.mvvm.repository.ResultRepository

import kotlinx.coroutines.flow.Flow

interface ResourceRepositoryInterface {
    fun getResources(pidm: String, forceRefresh: Boolean = false): Flow<ResultRepository<List<ResourceEntity>>>
}
