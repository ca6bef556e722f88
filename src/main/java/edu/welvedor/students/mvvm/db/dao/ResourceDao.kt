/*
 * Room access to cached resources: reads by pidm, inserts a nullable list with REPLACE, and clears
 * every row.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity

@Dao
abstract class ResourceDao {

    /**
     * The pidm argument is matched against the pidm column.
     */
    @Query("SELECT * FROM Resources where pidm = :pidm")
    abstract fun getResources(pidm: String): List<ResourceEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertResources(resourceEntity: List<ResourceEntity?>?)

    /**
     * Removes resources for every pidm, not only the one last read.
     */
    @Query("DELETE FROM Resources")
    abstract fun deleteResources()

}
