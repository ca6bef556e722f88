/*
 * Declares the data contract for course tips and announcements, keyed by a student or entity id, a
 * username and a course code. It offers suspend calls that return tips and announcements together,
 * Flow reads wrapped in ResultRepository, and local read, store and delete calls.
 */
package edu.welvedor.students.mvvm.repository.tipsAndAnnouncements

import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.faculty.entities.TipsAndAnnouncementsResponse
import kotlinx.coroutines.flow.Flow

interface TipsAndAnnouncementsRepository {
    /**
     * Both the outer Pair and each list in it are nullable, so callers must check for null at both
     * levels.
     */
    suspend fun fetchTipsAndAnnouncements(
        entityId: String,
        username: String,
        courseCode: String
    ): Pair<List<TipEntity>?, List<AnnouncementEntity>?>?

    suspend fun updateTipsAndAnnouncements(
        entityId: String,
        username: String,
        courseCode: String
    ): Pair<List<TipEntity>?, List<AnnouncementEntity>?>?

    fun getAnnouncementsFromServer(
        studentId: String,
        username: String,
        courseCode: String,
    ): Flow<ResultRepository<List<AnnouncementEntity>?>>

    /**
     * Only this read declares a non-null list; getAnnouncementsFromServer and getTips may emit a
     * null list.
     */
    fun getAnnouncements(studentId: String, username: String, courseCode: String): Flow<ResultRepository<List<AnnouncementEntity>>>
    fun getTips(studentId: String, username: String, courseCode: String): Flow<ResultRepository<List<TipEntity>?>>
    suspend fun retrieveLocalAnnouncements(studentId: String, courseCode: String): List<AnnouncementEntity>
    suspend fun retrieveLocalTips(studentId: String, courseCode: String): List<TipEntity>
    /**
     * Both store calls take the same combined response type.
     */
    suspend fun storeAnnouncements(entityId: String, data: TipsAndAnnouncementsResponse)
    suspend fun storeTips(entityId: String, data: TipsAndAnnouncementsResponse)
    /**
     * Unlike the other local calls, this takes no student or course, so it is not scoped to one
     * course.
     */
    suspend fun deleteAnnouncements()
}
