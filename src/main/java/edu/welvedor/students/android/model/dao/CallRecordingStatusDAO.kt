/*
 * Stores, deletes and reads call recording status rows keyed by pidm through the ORM Lite DAO that
 * getDatabase() supplies. Each operation rethrows SQLException as IllegalArgumentException and
 * keeps the SQL error attached as the cause.
 */
package edu.welvedor.students.android.model.dao

import edu.welvedor.students.android.model.database.DatabaseAccessor
import edu.welvedor.students.android.model.entity.profile.CallRecordingStatusEntity

import java.sql.SQLException

@DatabaseAccessor.CreateOrmLiteTable(CallRecordingStatusEntity::class)
object CallRecordingStatusDAO: DatabaseAccessor() {
    fun createOrUpdate(statusEntity: CallRecordingStatusEntity) {
        // An entity with a null or blank pidm is skipped without any error, so no row is written
        // without a key.
        if (statusEntity.pidm.isNullOrBlank()) return

        try {
            getDatabase().getDao(CallRecordingStatusEntity::class.java).createOrUpdate(statusEntity)
        } catch (exception: SQLException) {
            throw IllegalArgumentException("Can't createOrUpdateAll/update ${statusEntity::class.java.simpleName}", exception)
        }
    }

    fun delete(entity: CallRecordingStatusEntity) {
        try {
            getDatabase().getDao(CallRecordingStatusEntity::class.java).delete(entity)
        } catch (exception: SQLException) {
            throw IllegalArgumentException("Can't delete ${entity::class.java.simpleName}", exception)
        }
    }

    fun getCallRecordingStatusByPidm(pidm: String): CallRecordingStatusEntity? {
        // A blank pidm returns null without running a query.
        if (pidm.isBlank()) return null

        try {
            val query = getDatabase().getDao(CallRecordingStatusEntity::class.java).queryBuilder().where().eq("pidm", pidm).prepare()
            val entityList = getDatabase().getDao(CallRecordingStatusEntity::class.java).query(query)
            // If several rows match the pidm, only the first one the query returns is used, and an
            // empty or null result gives null.
            return if (entityList.isNullOrEmpty()) null else entityList[0] as CallRecordingStatusEntity
        } catch (exception: SQLException) {
            throw IllegalArgumentException("Can't getCallRecordingStatusEntity for pidm $pidm", exception)
        }
    }
}
