/*
 * Books mentor appointments through the running app under Robolectric, starting either from the
 * faculty tab or from the landing screen's empty state. It also checks the booking dialog's phone
 * and comment rules and the cleanTimeData helper. The private helpers chain in a fixed order.
 * scheduleFromFacultyTab opens a mentor's schedule with the 30-minute length, pickDay touches
 * calendar days until one lists times, and book picks the first time, fills the dialog and
 * confirms. Each helper reads views from the activity it is given, so that activity must be the
 * one showing the scheduling screen. Setup installs the key store, starts the stub server and
 * resets Screen; teardown stops the server.
 */
package edu.welvedor.students.home

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyScheduling
import edu.welvedor.students.android.controllers.fragments.cleanTimeData
import edu.welvedor.students.android.view.views.MentorCardView
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.shown
import edu.welvedor.students.host.Journey.signIn
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Booking a call with a mentor, from the launcher's sign-in form against the back-end stand-in: the mentor's
 * schedule button, the appointment length, a day of the calendar, a time and the booking dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MentorSchedulingJobTest {

    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    /** Clicks the calendar's first day that offers times; returns its position. */
    private fun pickDay(home: Activity, from: Int = 0): Int {
        val grid = home.findViewById<GridView>(R.id.gvCalendar)
        val times = home.findViewById<RecyclerView>(R.id.rvAvailableTimeScheduling)
        for (position in from until grid.adapter.count) {
            // Only visible cells are grid children, so the adapter position is shifted by the
            // first visible one.
            val day = grid.getChildAt(position - grid.firstVisiblePosition)
            // A day whose background is hidden offers no times and is skipped without a touch.
            if (day.findViewById<View>(R.id.ivBackground).visibility != View.VISIBLE) continue
            day.touch()
            Screen.settle()
            // Returns only once the times list has items; a marked day with none moves on to the
            // next.
            if ((times.adapter?.itemCount ?: 0) > 0) return position
        }
        // Fails with the screen's texts when no day from the start position onward offers times.
        error("no day offers times; the screen shows ${Screen(home).texts()}")
    }

    /** The times the shown day offers, as its list shows them. */
    private fun times(home: Activity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.rvAvailableTimeScheduling)
        // Reads the list's children rather than the adapter, so only laid-out rows count.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtItem).text.toString() }
    }

    /** Picks the first time of a day, fills the booking dialog and books it; returns the time. */
    private fun book(home: HomeActivity): String {
        val list = home.findViewById<RecyclerView>(R.id.rvAvailableTimeScheduling)
        // The time is read before the touch, because booking can change the list.
        val time = times(home).first()
        list.getChildAt(0).touch()
        // Touching the time opens the booking dialog, which is the latest dialog shown.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the comment is filled, so the phone box must already pass the phone rule for the
        // booking to go through.
        prompt.findViewById<EditText>(R.id.etHelpText)!!.setText("Help me plan my next term")
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        Screen.settle()
        return time
    }

    /** The faculty tab, Dana Whitfield's schedule button and the 30-minute length. */
    private fun scheduleFromFacultyTab(): HomeActivity {
        val home = home(R.id.faculty_home)
        val mentors = home.findViewById<ListView>(R.id.id_mentor_list)
        // Searches the laid-out mentor cards for the one with the wanted name.
        val card = (0 until mentors.childCount).map { mentors.getChildAt(it) as MentorCardView }
            .first { it.binding.idTvMentorName.text.toString() == "Dana Whitfield" }
        card.binding.ivIconScheduleAppointmentItemCard.touch()
        assertTrue(shown(home) is FragmentFacultyScheduling)
        assertTrue(Screen(home).texts().toString(), "Choose an appointment length" in Screen(home).texts())
        // Touching the 30-minute container picks that appointment length.
        home.findViewById<View>(R.id.ll30MinContainer).touch()
        return home
    }

    @Test
    fun bookingFromTheFacultyTabIsConfirmedAndTakesTheTime() {
        val home = scheduleFromFacultyTab()
        val day = pickDay(home)
        val time = book(home)

        // The booking ends on a confirmation dialog, which must be showing with the booked text.
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        val text = confirmation.findViewById<TextView>(R.id.tvConfirmation)!!.text.toString()
        assertTrue(text, confirmation.isShowing && text.contains("Appointment booked for"))
        // Close asks the server again: the booked time is no longer offered.
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        Screen.settle()
        // Picking again from the same position must land on that same day, which must still offer
        // times but not the booked one.
        assertTrue(pickDay(home, day) == day)
        val after = times(home)
        assertTrue(after.toString(), after.isNotEmpty() && time !in after)
    }

    @Test
    fun bookingFromTheLandingEmptyState() {
        // This account lands on home with the empty state that offers the meeting button.
        val home = signIn("rstarter", "ReadySetGo2") as HomeActivity
        Screen.settle()
        Screen(home).clickText("SCHEDULE MEETING")
        Screen.settle()
        assertTrue(shown(home) is FragmentFacultyScheduling)
        pickDay(home)
        book(home)
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        val text = confirmation.findViewById<TextView>(R.id.tvConfirmation)!!.text.toString()
        assertTrue(text, confirmation.isShowing && text.contains("Appointment booked for"))
    }

    @Test
    fun theBookingDialogKeepsABookingWithoutATenDigitPhoneOrAComment() {
        val home = scheduleFromFacultyTab()
        pickDay(home)
        home.findViewById<RecyclerView>(R.id.rvAvailableTimeScheduling).getChildAt(0).touch()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        val phone = prompt.findViewById<EditText>(R.id.etPhoneNumber)!!
        val comment = prompt.findViewById<EditText>(R.id.etHelpText)!!
        // the boxes' labels, and the reason's length that Schedule wants
        assertEquals(listOf("Comments", "Phone number"), listOf(R.id.textView39, R.id.textView40).map { prompt.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(home.getString(R.string.mentor_scheduling_prompt_help_hint), comment.hint.toString())
        // Sets both boxes and confirms; true means the dialog stayed open and no newer dialog
        // appeared, so the booking was held back.
        fun schedule(number: String, help: String): Boolean {
            phone.setText(number)
            comment.setText(help)
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).touch()
            Screen.settle()
            return prompt.isShowing && ShadowDialog.getLatestDialog() === prompt
        }
        // An empty phone is refused with the required-number toast.
        assertTrue(schedule("", "Help me plan my next term"))
        assertEquals(home.getString(R.string.toast_a_phone_number_is_required), ShadowToast.getTextOfLatestToast())
        // Seven digits are refused with the ten-digit toast.
        assertTrue(schedule("555-0142", "Help me plan my next term"))
        assertEquals(home.getString(R.string.toast_phone_number_must_be_10_digits_with_no_characters), ShadowToast.getTextOfLatestToast())
        // A formatted ten-digit number passes; a four-letter comment is still held back while a
        // seven-letter one goes through, so the minimum length lies between the two.
        assertTrue(schedule("(801) 555-0142", "Help"))
        assertFalse(schedule("(801) 555-0142", "Help me"))
    }

    @Test
    fun cleaningTimeDataKeepsTheDaysOfTheLengthInDateOrder() {
        val half = FacultyTimeBlockResponse(lengthInMin = 30)
        // A HashMap keeps no key order; the days go in out of order, and one of them holds only a
        // 60-minute block.
        val raw = hashMapOf("2026-12-19" to listOf(half), "2026-12-17" to listOf(FacultyTimeBlockResponse(lengthInMin = 60)),
            "2026-12-18" to listOf(half))
        // For length 30 only the two days with 30-minute blocks are kept, in ascending date order.
        assertEquals(listOf("2026-12-18", "2026-12-19"), cleanTimeData(raw, 30).keys.toList())
    }
}
