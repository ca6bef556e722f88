/*
 * Describes a faculty member as a Room table row that is also Serializable and a Person. The role
 * is stored as a raw type string and turned into a FacultyType when read. The display name is
 * built from the first and last names.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import edu.welvedor.students.mvvm.extensions.Person
import edu.welvedor.students.mvvm.extensions.emptyString
import java.io.Serializable
import java.util.Locale
import java.util.UUID

/**
 * The default id is a new random UUID, so every instance built without an explicit id gets a
 * distinct primary key.
 */
@Entity
data class FacultyEntity(
    var firstName: String = "",
    var lastName: String = "",
    val emailAddress: String? = null,
    val phoneNumber: String? = null,
    val courseTitle: String = "",
    val photoUrl: String? = null,
    val bio: String? = null,
    val type: String = FacultyType.STUDENT_MENTOR.value,
    val courseCode: String = "",
    val pidm: String = "",
    val standardEmailPhotoUrl: String? = null,
    @PrimaryKey @ColumnInfo(name = "id") val id: String = UUID.randomUUID().toString()
) : Serializable, Person {

    // Unknown type values fall back to STUDENT_MENTOR
    val facultyType: FacultyType
        get() {
            // Matching ignores case, so a stored "course_group" resolves to COURSE_GROUP.
            val needle = type.uppercase(Locale.ROOT)
            return FacultyType.values()
                .find { it.name.equals(needle, true) } ?: FacultyType.STUDENT_MENTOR
        }

    val isInstructorGroup: Boolean
        get() = facultyType == FacultyType.COURSE_GROUP

    override val fullName: String
        get() {
            var fullName = emptyString()
            // Two blank names give emptyString(), not a stray space.
            if (firstName.isBlank() && lastName.isBlank()) {
                return fullName
            }
            // Untrimmed names are joined as they are, for example "Ana" and "Lee" give "Ana Lee",
            // while "Ana" with " " gives just "Ana".
            fullName = when {
                firstName.isNotBlank() && lastName.isBlank() -> firstName
                firstName.isBlank() && lastName.isNotBlank() -> lastName
                else -> "$firstName $lastName"
            }
            return fullName
        }
}
