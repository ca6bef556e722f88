/*
 * Maps each phase of an assessment task to a four-step row of status icons.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import edu.welvedor.students.android.R

enum class TrackerPhase {
    NOT_STARTED,
    IN_PROGRESS,
    IN_QUEUE,
    IN_EVALUATION,
    COMPLETE,
    CANCELLED,
    REVISION_NEEDED;

    /**
     * Returns four drawable ids, one per tracker step. Done icons fill the steps already passed, a
     * next icon marks the current step and waiting icons fill the rest, so IN_EVALUATION gives
     * done, done, next, waiting.
     */
    fun getStatusImages(): List<Int> {
        return when (this) {
            NOT_STARTED -> listOf(R.drawable.status_waiting,
                R.drawable.status_waiting,
                R.drawable.status_waiting,
                R.drawable.status_waiting)
            // CANCELLED shares the IN_PROGRESS row, so a cancelled task shows its first step as
            // next.
            IN_PROGRESS, CANCELLED -> listOf(
                R.drawable.status_next, R.drawable.status_waiting, R.drawable.status_waiting,
                R.drawable.status_waiting
            )
            IN_QUEUE -> listOf(
                R.drawable.status_done,
                R.drawable.status_next,
                R.drawable.status_waiting,
                R.drawable.status_waiting
            )
            IN_EVALUATION -> listOf(
                R.drawable.status_done,
                R.drawable.status_done,
                R.drawable.status_next,
                R.drawable.status_waiting
            )
            // Shows three done steps with a warning icon in the last place instead of done.
            REVISION_NEEDED -> listOf(
                R.drawable.status_done,
                R.drawable.status_done,
                R.drawable.status_done,
                R.drawable.status_warning_end
            )
            COMPLETE -> listOf(
                R.drawable.status_done,
                R.drawable.status_done,
                R.drawable.status_done,
                R.drawable.status_done
            )
        }
    }
}
