/*
 * Maps a network StudentProfileResponse into a StudentProfileEntity, and the JvmName annotation
 * sets the Java class name that holds this top-level function. The response's pidm is the only
 * field the mapping requires: when it is null, the whole conversion returns null instead of an
 * entity.
 */
@file:JvmName("StudentProfileEntityKt")

package edu.welvedor.students.mvvm.db.model.profile

import edu.welvedor.students.network.profile.entities.StudentProfileResponse

/**
 * Entity extension
 */
fun StudentProfileResponse.toStudentProfileEntity(): StudentProfileEntity? =
    pidm?.let {
        // Every other field is copied across under the same name, except aboutMe, which is always
        // set to an empty string whatever the response holds.
        StudentProfileEntity(pidm = it,
            userName = userName,
            studentId = studentId,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            primaryPhone = primaryPhone,
            streetLine1 = streetLine1,
            streetLine2 = streetLine2,
            city = city,
            state = state,
            zipCode = zipCode,
            country = country,
            degreeCode = degreeCode,
            degreeName = degreeName,
            studentStatus = studentStatus,
            personType = personType,
            lastCareStage = lastCareStage,
            mobilePhone = mobilePhone,
            preferredEmail = preferredEmail,
            isEnrolledInEwb = isEnrolledInEwb,
            program = program,
            preferredName = preferredName,
            gradYear = gradYear,
            timezone = timezone,
            wguEmail = wguEmail,
            isMilitary = isMilitary,
            aboutMe = "",
            college = college)
    }
