/*
 * Turns a task status code string into an EMATrackerOptions by matching it against fixed codes and
 * calling pack() on the matching EMATrackerIcons entry.
 */
package edu.welvedor.students.android.kotlin.utility

class EMATrackerStatusManager {

    // Maps the task status code to the tracker configuration to show.
    fun trackerToShow(status: String?) : EMATrackerOptions {
        // Matching is exact string equality, so null, unlisted codes or padded values like " 2"
        // fall to NOT_SUBMITED. For example, "35" yields IN_EVALUATION.
        return when(status){
            "-2" -> EMATrackerIcons.IN_PROGRESS.pack()
            "-4" -> EMATrackerIcons.IN_PROGRESS.pack()
            "37" -> EMATrackerIcons.IN_PROGRESS.pack()
            "2" -> EMATrackerIcons.SUBMITTED.pack()
            "4" -> EMATrackerIcons.SUBMITTED.pack()
            "33" -> EMATrackerIcons.SUBMITTED.pack()
            "32" -> EMATrackerIcons.IN_EVALUATION.pack()
            "34" -> EMATrackerIcons.IN_EVALUATION.pack()
            "35" -> EMATrackerIcons.IN_EVALUATION.pack()
            "64" -> EMATrackerIcons.COMPLETE.pack()
            "16" -> EMATrackerIcons.REVISION_NEEDED.pack()
            "8" -> EMATrackerIcons.APPROVAL_NEEDED.pack()
            "-3" -> EMATrackerIcons.NOT_EVALUATED.pack()
            "-5" -> EMATrackerIcons.NOT_EVALUATED.pack()
            else -> EMATrackerIcons.NOT_SUBMITED.pack()
        }
    }
}
