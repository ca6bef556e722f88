/*
 * Holds call recording status rows that are looked up by pidm: insert replaces a row with the same
 * primary key, delete empties the whole table, and each update changes one boolean column on rows
 * whose pidm matches. Every method blocks, so Room rejects calls on the main thread unless the
 * builder allows them.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.profile.CallRecordingStatusEntity

@Dao
abstract class CallRecordingStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(statusEntity: CallRecordingStatusEntity)

    @Query("DELETE FROM call_reocording_status")
    abstract fun delete()

    @Query("SELECT * FROM call_reocording_status WHERE pidm =:pidm")
    abstract fun getCallRecordingStatusByPidm(pidm: String): CallRecordingStatusEntity

    @Query("UPDATE call_reocording_status SET callRecordingEnabled = :callRecordingEnabled WHERE pidm =:pidm")
    abstract fun updateCallRecordingEnabledByPidm(pidm: String, callRecordingEnabled: Boolean)

    /**
     * The alertAcknowledgementExpired argument is written to the callRecordingExpired column.
     */
    @Query("UPDATE call_reocording_status SET callRecordingExpired = :alertAcknowledgementExpired WHERE pidm =:pidm")
    abstract fun updateCallRecordingExpiredByPidm(pidm: String, alertAcknowledgementExpired: Boolean)
}
