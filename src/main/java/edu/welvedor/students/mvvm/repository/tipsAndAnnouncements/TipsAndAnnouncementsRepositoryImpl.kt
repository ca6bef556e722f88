/*
 * Serves course tips and announcements as flows of ResultRepository, reading first from the local
 * DAO and falling back to the faculty API. getTips emits cached tips for a course. When that cache
 * is empty, it calls fetchTipsAndAnnouncements, which stores the tips from the network response
 * and then re-reads them from the database. getAnnouncementsFromServer goes through
 * updateTipsAndAnnouncements, which calls the DAO's deleteAnnouncements before inserting the fresh
 * announcements and re-reading them. The DAO is the shared state that every path writes and reads,
 * and network failures become null results rather than error emissions.
 */
package edu.welvedor.students.mvvm.repository.tipsAndAnnouncements

import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.faculty.FacultyApi
import edu.welvedor.students.network.faculty.entities.TipsAndAnnouncementsResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is used by the flows and network calls, while the
 * local reads and stores switch to Dispatchers.IO directly whatever value is injected.
 */
class TipsAndAnnouncementsRepositoryImpl @Inject constructor(
    private val facultyApi: FacultyApi,
    private val tipAndAnnouncementDao: TipAndAnnouncementDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TipsAndAnnouncementsRepository {

    override fun getTips(
        studentId: String,
        username: String,
        courseCode: String,
    ): Flow<ResultRepository<List<TipEntity>?>> = repositoryFlow(dispatcher) {
        // studentId is passed along, but the DAO query filters only by course code.
        val localTips = retrieveLocalTips(studentId, courseCode)
        if (localTips.isNotEmpty()) {
            emit(ResultRepository.Success(localTips))
        } else {
            // Nothing cached yet, so load from the server
            val result = fetchTipsAndAnnouncements(studentId, username, courseCode)?.first
            // If the network call fails, fetch returns null, so Success(null) is emitted rather
            // than an error, which the nullable list type allows.
            emit(ResultRepository.Success(result))
        }
    }

    override suspend fun retrieveLocalTips(studentId: String, courseCode: String) =
        withContext(Dispatchers.IO) {
            // orEmpty turns a null DAO result into an empty list and filterNotNull drops null
            // rows, so the result is never null, only empty when nothing is cached for the course.
            val tipList = tipAndAnnouncementDao.getTips(courseCode).orEmpty().filterNotNull()
            tipList
        }

    override fun getAnnouncementsFromServer(
        studentId: String,
        username: String,
        courseCode: String,
    ): Flow<ResultRepository<List<AnnouncementEntity>?>> = repositoryFlow(dispatcher) {
        // Only the announcements element is used; updateTipsAndAnnouncements always leaves the
        // tips element null.
        val result = updateTipsAndAnnouncements(studentId, username, courseCode)?.second
        emit(ResultRepository.Success(result))
    }

    override fun getAnnouncements(
        studentId: String,
        username: String,
        courseCode: String,
    ): Flow<ResultRepository<List<AnnouncementEntity>>> = repositoryFlow(dispatcher) {
        val localAnnouncements = retrieveLocalAnnouncements(studentId, courseCode)
        // With an empty cache nothing is emitted and the flow completes without a value, so
        // loading from the network needs getAnnouncementsFromServer.
        if (localAnnouncements.isNotEmpty()) {
            emit(ResultRepository.Success(localAnnouncements))
        }
    }

    override suspend fun retrieveLocalAnnouncements(
        studentId: String,
        courseCode: String,
    ) = withContext(Dispatchers.IO) {
        val announcementList = tipAndAnnouncementDao.getAnnouncements(courseCode).orEmpty().filterNotNull()
        announcementList
    }

    override suspend fun updateTipsAndAnnouncements(
        entityId: String,
        username: String,
        courseCode: String,
    ): Pair<List<TipEntity>?, List<AnnouncementEntity>?>? {
        return withContext(dispatcher) {
            val networkResult = facultyApi.getTipsAndAnnouncements(
                username, courseCode
            )
          // Both error variants map to null, so callers cannot tell an ordinary error from a fatal
          // one.
          when (networkResult) {
                is ResultNetwork.Error -> {
                    null
                }
                is ResultNetwork.FatalError -> {
                    null
                }
                is ResultNetwork.Success -> {
                    // Deletion happens only after a successful response, so a failed request
                    // leaves the previous announcements stored. The delete and the inserts are
                    // separate DAO calls.
                    deleteAnnouncements()
                    storeAnnouncements(entityId, networkResult.data)
                    // Tips in the same response are not stored on this path, and the pair's first
                    // element stays null.
                    Pair(null, retrieveLocalAnnouncements(entityId, courseCode))
                }
            }
        }
    }

    override suspend fun fetchTipsAndAnnouncements(
        entityId: String,
        username: String,
        courseCode: String,
    ): Pair<List<TipEntity>?, List<AnnouncementEntity>?>? {
        return withContext(dispatcher) {
            val networkResult = facultyApi.getTipsAndAnnouncements(
                username, courseCode
            )
            when (networkResult) {
                is ResultNetwork.Error -> {
                    null
                }
                is ResultNetwork.FatalError -> {
                    null
                }
                is ResultNetwork.Success -> {
                    // Unlike the announcement path, no bulk delete comes first, so tips missing
                    // from a newer response stay in the table.
                    storeTips(entityId, networkResult.data)
                    Pair(retrieveLocalTips(entityId, courseCode), null)
                }
            }
        }
    }

    override suspend fun storeTips(
        entityId: String,
        data: TipsAndAnnouncementsResponse,
    ) {
        withContext(Dispatchers.IO) {
            // Null entries and entries without an id are dropped by mapNotNull. Other missing
            // fields default to empty strings, and the course code is taken from the response
            // root.
            val listOfTips = data.tipList?.mapNotNull {
                if (it?.id == null) {
                    null
                } else {
                    TipEntity(
                        id = it.id ?: "",
                        studentId = entityId,
                        tip = it.tip ?: "",
                        expirationDate = it.expirationDate ?: "",
                        courseCode = data.courseCode ?: ""
                    )
                }
            }
            // Each tip is deleted by course code and id before it is inserted, so fetching tip t1
            // for course ABC twice leaves one row, not two.
            listOfTips?.forEach {
                tipAndAnnouncementDao.deleteTipByCourseCodeAndId(it.courseCode, it.id)
                tipAndAnnouncementDao.insertTip(it)
            }
        }
    }

    override suspend fun storeAnnouncements(
        entityId: String,
        data: TipsAndAnnouncementsResponse,
    ) {
        withContext(Dispatchers.IO) {
            // enabled and chatterEnabled come from the response root, so every announcement from
            // one response shares them. viewedByStudent defaults to false when missing.
            val listOfAnnouncements = data.announcementList?.mapNotNull {
                if (it?.id == null) {
                    null
                } else {
                    AnnouncementEntity(
                        it.id ?: "",
                        it.announcement ?: "",
                        it.announcementDate ?: "",
                        it.expirationDate ?: "",
                        it.viewedByStudent ?: false,
                        it.viewRecordId ?: "",
                        entityId,
                        courseCode = data.courseCode ?: "",
                        enabled = data.enabled ?: false,
                        chatterEnabled = data.chatterEnabled ?: false
                    )
                }
            }
            listOfAnnouncements?.forEach {
                // There is no per-item delete here, so repeated storing relies on the earlier
                // deleteAnnouncements call in updateTipsAndAnnouncements.
                tipAndAnnouncementDao.insertAnnouncements(it)
            }
        }
    }

    /**
     * There is no withContext here, so this runs on the caller's context, which inside
     * updateTipsAndAnnouncements is the injected dispatcher.
     */
    override suspend fun deleteAnnouncements() {
        tipAndAnnouncementDao.deleteAnnouncements()
    }
}
