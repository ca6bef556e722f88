/*
 * Declares the faculty repository contract for a course's tips and announcements, keyed by a
 * student or entity id plus a course code. Suspend methods read or write locally stored entities,
 * while the Flow getters emit ResultRepository-wrapped lists for callers to collect.
 * updateTipsAndAnnouncements and fetchTipsAndAnnouncements each return both lists together as a
 * Pair, with tips first.
 */
package edu.welvedor.students.mvvm.repository.faculty

import edu.welvedor.students.mvvm.db.model.faculty.AnnouncementEntity
import edu.welvedor.students.mvvm.db.model.faculty.TipEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.faculty.entities.TipsAndAnnouncementsResponse
import kotlinx.coroutines.flow.Flow

interface RepositoryFaculty {
    suspend fun deleteAnnouncements()
    suspend fun retrieveLocalTips(studentId: String, courseCode: String): List<TipEntity>
    /**
     * storeTips and storeAnnouncements take the same TipsAndAnnouncementsResponse type, so one
     * response can feed both.
     */
    suspend fun storeTips(entityId: String, data: TipsAndAnnouncementsResponse)
    suspend fun retrieveLocalAnnouncements(studentId: String, courseCode: String): List<AnnouncementEntity>
    suspend fun storeAnnouncements(entityId: String, data: TipsAndAnnouncementsResponse)
    fun getTips(studentId: String, username: String, courseCode: String): Flow<ResultRepository<List<TipEntity>>>
    fun getAnnouncements(studentId: String, username: String, courseCode: String): Flow<ResultRepository<List<AnnouncementEntity>>>
    fun getAnnouncementsFromServer(studentId: String, username: String, courseCode: String): Flow<ResultRepository<List<AnnouncementEntity>>>
    suspend fun updateTipsAndAnnouncements(entityId: String, username: String, courseCode: String): Pair<List<TipEntity>, List<AnnouncementEntity>>
    suspend fun fetchTipsAndAnnouncements(entityId: String, username: String, courseCode: String): Pair<List<TipEntity>, List<AnnouncementEntity>>
}
