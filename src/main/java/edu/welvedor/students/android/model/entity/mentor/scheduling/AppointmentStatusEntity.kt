package edu.welvedor.students.android.model.entity.mentor.scheduling

/**
 * The outcome of a hold, book or confirm request to mentor scheduling: the same answer the
 * scheduling service gives the faculty screens.
 */
typealias AppointmentStatusEntity = edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse
