/*
 * Maps the network PersonResponse into the PersonEntity model, and JvmName sets the Java class
 * name for these top-level functions to PersonEntityKt.
 */
@file:JvmName("PersonEntityKt")

package edu.welvedor.students.mvvm.db.model.person

import edu.welvedor.students.network.person.PersonResponse

/**
 * Passes each of the nineteen constructor parameters straight from the same-named response
 * property with no conversion, so response nulls and values reach the entity unchanged.
 */
fun PersonResponse.toPersonEntity() =
    PersonEntity(
        pidm = this.pidm,
        username = this.username,
        studentId = this.studentId,
        firstName = this.firstName,
        middleName = this.middleName,
        lastName = this.lastName,
        personType = this.personType,
        streetLine1 = this.streetLine1,
        streetLine2 = this.streetLine2,
        city = this.city,
        state = this.state,
        zipCode = this.zipCode,
        primaryPhone = this.primaryPhone,
        mobilePhone = this.mobilePhone,
        isEmployee = this.isEmployee,
        isMinor = this.isMinor,
        emailProvider = this.emailProvider,
        personRoleType = this.personRoleType,
        preferredEmail = this.preferredEmail
    )
