/*
 * Stores the student profile. It is read by username and returns null when absent, inserts replace
 * a conflicting row, and deleteStudentProfile clears the profiles of every username at once.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

@Dao
interface StudentProfileDao {

    @Query("SELECT * FROM StudentProfile WHERE username = :username")
    suspend fun getStudentProfileByUserName(username: String): StudentProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudentProfile(studentProfileEntity: StudentProfileEntity)

    @Query("DELETE FROM StudentProfile")
    suspend fun deleteStudentProfile()
}
