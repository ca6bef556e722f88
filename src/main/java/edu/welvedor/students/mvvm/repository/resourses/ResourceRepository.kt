/*
 * Serves the resource list for a pidm from the local database while the last successful download
 * is under 24 hours old, and otherwise downloads it from ProgramPlanningApi. The download time is
 * kept as an ISO string in private SharedPreferences reached through Globals' context, and
 * isTooOld compares it with the current time. getResources runs inside repositoryFlow on the
 * injected dispatcher, IO by default, and each path emits exactly one Success or Error. A
 * non-empty download is sorted by sortOrder and written through ResourceDao before the download
 * time is stamped.
 */
package edu.welvedor.students.mvvm.repository.resourses

import android.content.Context
import android.content.SharedPreferences

import edu.welvedor.students.android.utility.Globals
import edu.welvedor.students.mvvm.db.dao.ResourceDao
import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.ResultRepository.Success
import edu.welvedor.students.mvvm.repository.ResultRepository.Error as RepositoryError
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.programplanning.ProgramPlanningApi

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import org.joda.time.DateTime
import org.joda.time.Hours

class ResourceRepository @Inject constructor(
        private val api: ProgramPlanningApi,
        private val resourceDao: ResourceDao,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ResourceRepositoryInterface {
    private val PREFS_NAME_RESOURCES = "edu.welvedor.students.mvvm.repository.resourses.ResourceRepository.PREFS_NAME_RESOURCES"
    private val KEY_LAST_TIME_RESOURCES_WERE_FETCHED = "edu.welvedor.students.mvvm.repository.resourses.ResourceRepository.KEY_LAST_TIME_RESOURCES_WERE_FETCHED"
    /**
     * Because hoursBetween counts whole hours, a download stamped at 09:00 yesterday is still
     * fresh at 08:59 today (23 hours) and becomes stale from 09:00 onward.
     */
    private val MINIMUM_HOURS_BETWEEN_RESOURCES_REFRESH = 24

    // Missing or empty timestamp counts as too old.
    private fun isTooOld(sharedPreferences: SharedPreferences, nowDateTime: DateTime): Boolean =
            sharedPreferences.getString(KEY_LAST_TIME_RESOURCES_WERE_FETCHED, "")
                    ?.run { takeIf { length > 0 } }
                    ?.let { Hours.hoursBetween(DateTime(it), nowDateTime) }
                    ?.let { it.hours >= MINIMUM_HOURS_BETWEEN_RESOURCES_REFRESH }
                    ?: true


    override fun getResources(pidm: String, forceRefresh: Boolean): Flow<ResultRepository<List<ResourceEntity>>> =
            repositoryFlow(dispatcher) {
                val sharedPreferences = Globals.getContext().getSharedPreferences(PREFS_NAME_RESOURCES, Context.MODE_PRIVATE)
                val nowDateTime = DateTime.now()

                // forceRefresh skips the cache entirely, and a fresh timestamp with null or empty
                // local rows also falls through to the network.
                if (!forceRefresh && !isTooOld(sharedPreferences, nowDateTime)) {
                    val localResources = resourceDao.getResources(pidm)

                    if (!localResources.isNullOrEmpty()) {
                        emit(Success(localResources.filterNotNull()))
                        // Returning here stops the network request from running after a cache hit.
                        return@repositoryFlow
                    }
                }

                when (val networkRequest = api.fetchResources(pidm)) {
                    is ResultNetwork.Success -> networkRequest.data.map { it.toEntity() }
                            .sortedBy { it.sortOrder }
                            .run {
                                // An empty download is reported as an error and leaves the
                                // timestamp untouched, so the next call goes to the network again.
                                if (isNotEmpty()) {
                                    resourceDao.insertResources(this)
                                    sharedPreferences.edit().putString(KEY_LAST_TIME_RESOURCES_WERE_FETCHED, nowDateTime.toString()).apply()
                                    emit(Success(this))
                                } else {
                                    emit(RepositoryError(Exception("Resources could not be fetched")))
                                }
                            }
                    is ResultNetwork.Error -> emit(RepositoryError(networkRequest.error.exception
                            ?: Exception(networkRequest.error.message)))
                    is ResultNetwork.FatalError -> emit(RepositoryError(networkRequest.error))
                }
            }
}
