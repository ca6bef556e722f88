package edu.welvedor.students.android.kotlin.utility

/**
 * The states an EMA task's tracker can show, each with the tracker setup it is drawn with.
 */
enum class EMATrackerIcons(private val selection: EMATrackerSelection) : EMATrackerPack {
    NOT_SUBMITED(EMATrackerSelection.OPT1),
    IN_PROGRESS(EMATrackerSelection.OPT2),
    APPROVAL_NEEDED(EMATrackerSelection.OPT2_2),
    SUBMITTED(EMATrackerSelection.OPT3),
    IN_EVALUATION(EMATrackerSelection.OPT4),
    REVISION_NEEDED(EMATrackerSelection.OPT5),
    NOT_EVALUATED(EMATrackerSelection.OPT5_1),
    COMPLETE(EMATrackerSelection.OPT6);

    override fun pack() = EMATrackerOptions(emaTrackerSelection = selection)
}
