/*
 * Room row storing a course tip for a student, keyed by id, with expiration.
 */
package edu.welvedor.students.mvvm.db.model.faculty

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TipEntity(
    @PrimaryKey
    val id: String,
    val studentId: String,
    val tip: String,
    val expirationDate: String,
    val courseCode: String
)
