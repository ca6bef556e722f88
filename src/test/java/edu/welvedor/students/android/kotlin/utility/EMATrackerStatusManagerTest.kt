/*
 * Checks EMATrackerStatusManager.trackerToShow, which maps a status code string to four step icons
 * and an alert message with its visibility. The steps helper flattens iconA to iconD into one
 * list, so each case is a single comparison.
 */
package edu.welvedor.students.android.kotlin.utility

import android.view.View
import edu.welvedor.students.android.R
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An EMA task's status code picks how far along its four-step tracker is drawn.
 */
class EMATrackerStatusManagerTest {
    private val manager = EMATrackerStatusManager()

    private fun steps(status: String?) = manager.trackerToShow(status).let { listOf(it.iconA, it.iconB, it.iconC, it.iconD) }

    @Test
    fun statusCodesMoveTheTrackerAlong() {
        val gray = R.drawable.circle_gray_stroke
        val current = R.drawable.circle_green_stroke_solid
        val done = R.drawable.circle_green_solid
        // A null code leaves every step gray. "-2", "2" and "32" move the green current step one
        // place at a time. "16" ends on a yellow triangle, and "64" fills all four.
        assertEquals(listOf(gray, gray, gray, gray), steps(null))
        assertEquals(listOf(current, gray, gray, gray), steps("-2"))
        assertEquals(listOf(done, current, gray, gray), steps("2"))
        assertEquals(listOf(done, done, current, gray), steps("32"))
        assertEquals(listOf(done, done, done, R.drawable.triangle_yellow_solid), steps("16"))
        assertEquals(listOf(done, done, done, done), steps("64"))
        // Approval needed and not evaluated each add their alert message.
        assertEquals(R.string.ema_tracker_alert_message, manager.trackerToShow("8").textViewAlerMessageSring)
        assertEquals(View.VISIBLE, manager.trackerToShow("-3").textViewAlerMessageVisibility)
    }
}
