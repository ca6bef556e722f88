/*
 * Room data access for two cached tables, Notifications and TermCharge. Notifications are read one
 * page at a time, replaced wholesale inside one transaction, and updated one flag at a time for
 * dismissal and action taken. Term charges are inserted one at a time with IGNORE, dismissed by
 * id, and cleared separately from notifications.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.notifications.NotificationsEntity
import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity

@Dao
interface NotificationsDao {

    @Query("SELECT * FROM Notifications WHERE page = :page")
    fun getNotifications(page: Int): List<NotificationsEntity>

    @Query("SELECT * FROM TermCharge")
    fun getTermCharge(): List<TermChargeEntity>

    /**
     * Runs the same query as getTermCharge but returns a single row: Room gives the first row the
     * query yields, or null when the table is empty.
     */
    @Query("SELECT * FROM TermCharge")
    fun getLatestTermCharge(): TermChargeEntity?

    // Replaces all stored notifications with the given list.
    @Transaction
    suspend fun insertAllNotifications(notifications: List<NotificationsEntity>) {
        // Clearing first leaves the REPLACE strategy below to merge only rows whose key repeats
        // within the list, keeping the last one.
        this.deleteNotifications()
        this.upsertAllNotifications(notifications)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAllNotifications(notifications: List<NotificationsEntity>)

    /**
     * IGNORE keeps the stored row when the new one conflicts, so a charge sent again does not
     * reset its dismissed column.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTermCharge(entity: TermChargeEntity)

    @Query("DELETE FROM Notifications")
    fun deleteNotifications()

    @Query("DELETE FROM TermCharge")
    fun deleteTermCharge()

    /**
     * The flag defaults to true, so a call with only an id marks that notification dismissed; an
     * id with no row updates nothing.
     */
    @Query("UPDATE Notifications SET isDismissed = :isDismissed WHERE id = :notificationId")
    fun updateNotificationIsDismissed(notificationId: String, isDismissed: Boolean = true)

    @Query("UPDATE Notifications SET actionTaken = :actionTaken WHERE id = :notificationId")
    fun updateNotificationActionTaken(notificationId: String, actionTaken: Boolean = true)

    @Query("UPDATE TermCharge SET dismissed = 1 WHERE id = :id")
    fun dismissTermCharge(id: String)
}
