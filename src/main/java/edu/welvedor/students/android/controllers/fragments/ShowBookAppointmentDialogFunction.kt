/*
 * Packages a call to the scheduling fragment's booking dialog as a one-argument function,
 * forwarding each chosen time block unchanged.
 */
package edu.welvedor.students.android.controllers.fragments

import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse

internal class ShowBookAppointmentDialogFunction(private val scheduling: FragmentFacultyScheduling) :
    Function1<FacultyTimeBlockResponse, Unit> {
    override fun invoke(timeBlock: FacultyTimeBlockResponse) {
        scheduling.showBookAppointmentDialog(timeBlock)
    }
}
