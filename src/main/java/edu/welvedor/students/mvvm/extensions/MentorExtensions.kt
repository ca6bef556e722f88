/*
 * Maps a faculty network response into the stored FacultyModel, and derives display text and a
 * photo request from a FacultyEntity. toModel builds the entity first, then keys each office-hour
 * row and the optional course group email to that entity's id, so all three parts share one
 * identifier. getTitle and getSubtitle pick strings by faculty type, and getImageRequest
 * authenticates the photo fetch with the current session's access token.
 */
package edu.welvedor.students.mvvm.extensions

import android.content.Context

import coil.request.ImageRequest

import edu.welvedor.students.android.R
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyOfficeHourEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.db.model.mentor.toEntity
import edu.welvedor.students.network.faculty.entities.MentorResponse

fun MentorResponse.toModel(): FacultyModel {
    // Null text fields default to empty strings; email, phone, photo URLs and bio stay nullable.
    val faculty = FacultyEntity(
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        emailAddress = emailAddress,
        phoneNumber = phoneNumber,
        courseTitle = courseTitle ?: "",
        photoUrl = photoUrl,
        bio = bio,
        type = type ?: "",
        courseCode = courseCode ?: "",
        pidm = pidm ?: "",
        standardEmailPhotoUrl = standardEmailPhotoUrl,
    )
    // A missing office-hours block or shift list leaves officeHours null rather than empty.
    val officeHours = officeHours?.shift?.map { hour ->
        FacultyOfficeHourEntity(
            startDay = hour.Start?.day,
            endDay = hour.End?.day,
            startTime = hour.Start?.time,
            endTime = hour.End?.time,
            timezone = hour.Offset,
            facultyId = faculty.id,
        )
    }
    val group = courseGroupEmail?.toEntity(faculty.id)
    return FacultyModel(faculty, officeHours, group)
}

fun FacultyEntity.getTitle(context: Context): String {
    // Mentors and instructors show their name; every other type shows the group label.
    return when(facultyType) {
        FacultyType.STUDENT_MENTOR -> fullName
        FacultyType.COURSE_INSTRUCTOR -> fullName
        else -> context.getString(R.string.instructor_group)
    }
}

fun FacultyEntity.getSubtitle(context: Context): String {
    return when(facultyType) {
        FacultyType.STUDENT_MENTOR -> context.getString(R.string.student_mentor)
        FacultyType.COURSE_INSTRUCTOR -> context.getString(R.string.course_instructor)
        else -> context.getString(R.string.course_instructors)
    }
}

fun FacultyEntity.getImageRequest(context: Context): ImageRequest {
    return ImageRequest.Builder(context)
        .data(standardEmailPhotoUrl)
        .addHeader("Authorization", String.format("Bearer %s", SessionManager.getAccessToken()))
        .crossfade(true)
        .build()
}
