/*
 * Reacts to a booking state on the scheduling fragment: every state first dismisses the loading
 * dialog and is logged, errors show an unavailable-appointment alert, and success shows the
 * confirmation dialog.
 */
package edu.welvedor.students.android.controllers.fragments

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.faculty.viewModel.BookingState

import timber.log.Timber

fun FragmentFacultyScheduling.handleBookingState(state: BookingState) {
    dismissLoadingDialog()
    Timber.tag("FragmentFacultyScheduling.setupListeners").i(state.toString())
    when (state) {
        is BookingState.Processing -> {
        }
        is BookingState.Error -> {
            // The message is logged only when both the exception and its message are non-null; the
            // alert below shows either way.
            state.exception?.localizedMessage?.let {
                Timber.tag("FragmentFacultyScheduling.setupListeners").e(
                    it
                )
            }
            val alertMessage =
                getString(R.string.mentor_scheduling_appointment_unavailble)
            showErrorAlertDialog(alertMessage)
        }

        is BookingState.Success -> {
            showAppointmentConfirmationDialog(state.timeBlock, state.bookingResponse)
        }
    }
}
