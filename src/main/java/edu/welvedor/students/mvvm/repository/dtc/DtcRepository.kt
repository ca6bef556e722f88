package edu.welvedor.students.mvvm.repository.dtc

import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.dao.DtcDao
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.toCache
import edu.welvedor.students.mvvm.degreeplan.model.DtcModel
import edu.welvedor.students.mvvm.degreeplan.model.toDtcModel
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.dtc.DtcApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.LocalDateTime

/**
 * Keeps each course's cached dtc fresh, fetching from the API only when the cached entry is
 * missing or expired.
 */
class DtcRepository(
    private val dtcApi: DtcApi,
    private val dtcDao: DtcDao,
    private val analyticsRepository: AnalyticsRepository,
    private val remoteConfigApi: RemoteConfigApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Refreshes the cached dtc of the given course when it is missing or expired,
     * but only when the remote flag is on and the session has an odd pidm.
     */
    suspend fun getDtc(termCourseEntity: TermCourseEntity?) {
        withContext(dispatcher) {
            // Both this flag and an odd session pidm are required; otherwise the cache is neither
            // read nor refreshed.
            val isShowDtc = remoteConfigApi.getBoolean("show_odd_pidms")
            val isOddPidm = SessionManager.isOddPidm() // called from singleton SessionManager
            if (isShowDtc && isOddPidm) {
                val courseVersionId = termCourseEntity?.courseVersionId
                // A null courseVersionId is looked up and deleted under the empty string, the same
                // key fetchAndCacheDtc stores it under.
                val dtcEntity = dtcDao.getDtcValue(courseVersionId ?: "")
                
                dtcEntity?.let { // we got back a record from the db
                    val today = LocalDateTime.now()
                    val dtcDateAndHour = LocalDateTime(it.date)
                    
                    // An entry whose date is still after now is kept as is and no API call is
                    // made.
                    if (dtcDateAndHour.isBefore(today)) { // we got back a dtc which is older than the current date so delete dtc
                        // The delete happens before the fetch, so if the fetch fails or is skipped
                        // no stale row is left; the next call finds nothing and fetches again.
                        dtcDao.deleteDtcByCourseVersionId(courseVersionId ?: "")
                        //delete record from the DB and then fetch the new value from the API
                        fetchAndCacheDtc(termCourseEntity)
                    }
                } ?: run { // we did not get back a record from the DB, so fetch new DTC value
                    fetchAndCacheDtc(termCourseEntity)
                }
            }
        }
    }
    
    private suspend fun fetchAndCacheDtc(termCourseEntity: TermCourseEntity?) {
        withContext(dispatcher) {
            // Without a non-blank dtcValue there is nothing to request, so nothing is cached.
            termCourseEntity?.getDtcValue()?.takeIf { it.isNotBlank() }?.let { dtcCode ->
                when (val apiResponse = dtcApi.getDtc(dtcCode)) {
                    is ResultNetwork.Success -> { // we got back a value for the dtc from the API
                        analyticsRepository.logEvent(
                            "dtc_value_visible", mapOf(
                                "pidm" to (termCourseEntity.pidm ?: ""),
                                "courseCode" to (termCourseEntity.courseCode ?: ""),
                                "courseVersionId" to termCourseEntity.courseVersionId
                            )
                        )
                        val insertResponse = apiResponse.data.toCache(termCourseEntity.courseVersionId ?: "")
                        // insert the new dtc value to the db.
                        dtcDao.insertDtc(insertResponse)
                    }
                    is ResultNetwork.Error, is ResultNetwork.FatalError -> {
                    }
                }
            }
        }
    }
    
    /**
     * Runs on the caller's thread and does not refresh; callers get whatever getDtc last cached,
     * or null.
     */
    fun getDtcByCourseVersionId(courseVersionId: String): DtcModel? {
        val dtcEntity = dtcDao.getDtcValue(courseVersionId)
        return dtcEntity?.toDtcModel()
    }
}
