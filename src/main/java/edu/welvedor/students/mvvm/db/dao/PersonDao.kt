/*
 * Room access to the cached PersonEntity table. Lookup by username returns null when no row
 * matches, inserts replace a conflicting row, and deletePerson empties the whole table rather than
 * one user.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.person.PersonEntity

@Dao
interface PersonDao {

    @Query("SELECT * FROM PersonEntity WHERE username = :username")
    suspend fun getPerson(username: String): PersonEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPerson(personEntity: PersonEntity)

    @Query("DELETE FROM PersonEntity")
    suspend fun deletePerson()
}
