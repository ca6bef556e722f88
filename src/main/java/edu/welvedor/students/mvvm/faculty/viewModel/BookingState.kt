/*
 * Models a booking request as processing, failed, or succeeded with the time block and appointment
 * response.
 */
package edu.welvedor.students.mvvm.faculty.viewModel

import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse

sealed class BookingState {
    data object Processing : BookingState()
    /**
     * A plain class, so two instances compare by identity; the exception may be null.
     */
    class Error(val exception: Exception? = null) : BookingState()
    data class Success(val timeBlock: FacultyTimeBlockResponse, val bookingResponse: ScheduleAppointmentResponse) : BookingState()
}
