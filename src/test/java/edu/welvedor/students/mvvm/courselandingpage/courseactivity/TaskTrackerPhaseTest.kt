/*
 * Checks how the trackerPhase extension maps a Submission's status string to a TrackerPhase, and
 * which step images each phase shows.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.TrackerPhase
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.trackerPhase
import edu.welvedor.students.network.assessmentTask.entities.Submission
import org.junit.Assert.assertEquals
import org.junit.Test

/** The task overview's status tracker: which phase a submission's status code puts it in. */
class TaskTrackerPhaseTest {

    /**
     * Only the status is set, since it is all that trackerPhase reads.
     */
    private fun phaseOf(status: String?) = Submission(status = status).trackerPhase

    @Test
    fun statusCodesMapToTheTrackerPhases() {
        assertEquals(TrackerPhase.NOT_STARTED, phaseOf("1"))
        assertEquals(TrackerPhase.IN_PROGRESS, phaseOf("-2"))
        // Two different codes, 4 and 33, both map to IN_QUEUE.
        assertEquals(TrackerPhase.IN_QUEUE, phaseOf("4"))
        assertEquals(TrackerPhase.IN_QUEUE, phaseOf("33"))
        assertEquals(TrackerPhase.IN_EVALUATION, phaseOf("34"))
        assertEquals(TrackerPhase.REVISION_NEEDED, phaseOf("16"))
        assertEquals(TrackerPhase.CANCELLED, phaseOf("37"))
        assertEquals(TrackerPhase.COMPLETE, phaseOf("64"))
    }

    @Test
    fun missingOrUnreadableStatusIsNotStarted() {
        // Null, empty, non-numeric and unlisted codes all fall back to NOT_STARTED rather than
        // failing.
        assertEquals(TrackerPhase.NOT_STARTED, phaseOf(null))
        assertEquals(TrackerPhase.NOT_STARTED, phaseOf(""))
        assertEquals(TrackerPhase.NOT_STARTED, phaseOf("queued"))
        assertEquals(TrackerPhase.NOT_STARTED, phaseOf("99"))
    }

    @Test
    fun revisionNeededEndsOnTheWarningStep() {
        // The tracker has four steps; for REVISION_NEEDED the first three are done and the last is
        // the warning end.
        assertEquals(
            listOf(R.drawable.status_done, R.drawable.status_done, R.drawable.status_done, R.drawable.status_warning_end),
            TrackerPhase.REVISION_NEEDED.getStatusImages()
        )
        // For IN_QUEUE the second step shows as the next one.
        assertEquals(R.drawable.status_next, TrackerPhase.IN_QUEUE.getStatusImages()[1])
    }
}
