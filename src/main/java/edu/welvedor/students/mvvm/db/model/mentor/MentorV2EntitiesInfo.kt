/*
 * Room query result pairing a mentor with all office-hour rows whose office_hours_mentor_id
 * matches its id.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.Embedded
import androidx.room.Relation

data class MentorV2EntitiesInfo(
    @Embedded val mentorV2Entity: MentorV2Entity,
    @Relation(
        parentColumn = "id",
        entityColumn = "office_hours_mentor_id"
    )
    val mentorOfficeHours: List<MentorOfficeHourV2Entity>
)
