package edu.welvedor.students.android.kotlin.utility

import android.view.View
import edu.welvedor.students.android.R

/**
 * EMATrackerOptions class to know wich icon of the tracker the layout will use
 */
class EMATrackerOptions( var iconA: Int = R.drawable.circle_gray_stroke,
                         var iconB: Int = R.drawable.circle_gray_stroke,
                         var iconC: Int = R.drawable.circle_gray_stroke,
                         var iconD: Int = R.drawable.circle_gray_stroke,
                         var lineAB: Int = R.drawable.line_gray,
                         var lineBC: Int = R.drawable.line_gray,
                         var lineCD: Int = R.drawable.line_gray,
                         var textVisibilityA: Int = View.GONE,
                         var textVisibilityB: Int = View.GONE,
                         var textVisibilityC: Int = View.GONE,
                         var textVisibilityD: Int = View.GONE,
                         var textViewD1: Int = View.GONE,
                         var textViewD2: Int = View.GONE,
                         var textViewAlerMessageVisibility: Int = View.GONE,
                         var textViewAlerMessageSring: Int = -100,
                         emaTrackerSelection: EMATrackerSelection ){

    /**
     * Initialize the configuration depending to which enum is the destination
     */
    init {
        // The constructor arguments are applied first. init then overwrites only the fields the
        // chosen option sets, so any values passed for those fields are replaced.
        when(emaTrackerSelection){
            EMATrackerSelection.OPT1 -> setUpTracker01()
            EMATrackerSelection.OPT2 -> setUpTracker02()
            // OPT2_2 and OPT5_1 also show an alert message with a fixed string resource, which
            // OPT2 and OPT5 do not.
            EMATrackerSelection.OPT2_2 -> setUpTracker02CustomString(alertMessage02())
            EMATrackerSelection.OPT3 -> setUpTracker03()
            EMATrackerSelection.OPT4 -> setUpTracker04()
            EMATrackerSelection.OPT5 -> setUpTracker05()
            EMATrackerSelection.OPT5_1 -> setUpTracker05V1(alertMessage01())
            EMATrackerSelection.OPT6 -> setUpTracker06()

        }
    }

    /**
     * Text one of the tracker visible
     */
    private fun setUpTracker01(){
        // Only step A's text shows. Every icon and line keeps its gray default.
        textVisibilityA = View.VISIBLE
    }

    /**
     * Icon A and text one of the tracker green
     */
    private fun setUpTracker02(){
        iconA = toGreenStrokeCircle()
        textVisibilityA = View.VISIBLE
    }

    /**
     * Icon A and text one of the tracker green with a with a custom string
     * @param stringInt alert text
     */
    private fun setUpTracker02CustomString(stringInt: Int){
        iconA = toGreenStrokeCircle()
        textVisibilityA = View.VISIBLE
        // The alert visibility and the string id are set as a pair. Elsewhere the string stays at
        // the -100 default and the alert stays hidden.
        textViewAlerMessageVisibility = View.VISIBLE
        textViewAlerMessageSring = stringInt
    }

    /**
     * Icon A tracker green solid, icon B tracker green stroke line and text of two tracker green
     */
    private fun setUpTracker03(){
        // Pattern for every step: steps already passed are solid green, the current step is a
        // green stroke, and the lines between passed steps turn green.
        iconA = toGreenSolidCircle()
        iconB = toGreenStrokeCircle()
        lineAB = toGreenLine()
        textVisibilityB = View.VISIBLE
        // Both date text views show in OPT3 and OPT4. OPT5 and OPT6 show only textViewD1.
        textViewD1 = View.VISIBLE
        textViewD2 = View.VISIBLE
    }

    /**
     * Icon A and B tracker green solid, icon C stroke line and text of two tracker green
     */
    private fun setUpTracker04(){
        iconA = toGreenSolidCircle()
        iconB = toGreenSolidCircle()
        iconC = toGreenStrokeCircle()
        lineAB = toGreenLine()
        lineBC = toGreenLine()
        textVisibilityC = View.VISIBLE
        textViewD1 = View.VISIBLE
        textViewD2 = View.VISIBLE
    }

    /**
     * Icon A, B and C tracker green solid, icon D orange triangle line and text of two tracker green
     */
    private fun setUpTracker05(){
        iconA = toGreenSolidCircle()
        iconB = toGreenSolidCircle()
        iconC = toGreenSolidCircle()
        // The last step uses the orange triangle and orange line. setUpTracker06 makes all four
        // steps green instead.
        iconD = toOrangeSolidTriangle()
        lineAB = toGreenLine()
        lineBC = toGreenLine()
        lineCD = toOrangeLine()
        textVisibilityD = View.VISIBLE
        textViewD1 = View.VISIBLE
    }

    /**
     * Icon A, B and C tracker green solid, icon D orange triangle line and text of two tracker green with a with a custom string
     * @param stringInt alert text
     */
    private fun setUpTracker05V1(stringInt: Int){
        // Unlike setUpTracker05, textViewD1 stays hidden here and the alert message shows instead.
        iconA = toGreenSolidCircle()
        iconB = toGreenSolidCircle()
        iconC = toGreenSolidCircle()
        iconD = toOrangeSolidTriangle()
        lineAB = toGreenLine()
        lineBC = toGreenLine()
        lineCD = toOrangeLine()
        textVisibilityD = View.VISIBLE
        textViewAlerMessageVisibility = View.VISIBLE
        textViewAlerMessageSring = stringInt
    }

    /**
     * Icon A, B, C and D tracker green solid, and text of two tracker green
     */
    private fun setUpTracker06(){
        iconA = toGreenSolidCircle()
        iconB = toGreenSolidCircle()
        iconC = toGreenSolidCircle()
        iconD = toGreenSolidCircle()
        lineAB = toGreenLine()
        lineBC = toGreenLine()
        lineCD = toGreenLine()
        textVisibilityD = View.VISIBLE
        textViewD1 = View.VISIBLE
    }

    /** toGreenLine asign the green line to the tracker
     * @return the resource id of the drawable
     */
    private fun toGreenLine() = R.drawable.line_green

    /** toGreenSolidCircle asign the green solid circle to the tracker
     * @return the resource id of the drawable
     */
    private fun toGreenSolidCircle() = R.drawable.circle_green_solid

    /** toGreenStrokeCircle asign the green stroke circle to the tracker
     * @return the resource id of the drawable
     */
    private fun toGreenStrokeCircle() = R.drawable.circle_green_stroke_solid

    /** toOrangeLine asign the orange line to the tracker
     * @return the resource id of the drawable
     */
    private fun toOrangeLine() = R.drawable.line_orange

    /** toOrangeSolidTriangle asign the solid triangle to the tracker
     * @return the resource id of the drawable
     */
    private fun toOrangeSolidTriangle() =  R.drawable.triangle_yellow_solid

    /** alertMessage01 make the alert message to be shown
     * @return the string to be used
     */
    private fun alertMessage01() = R.string.alert_message_review_with_course_instructor

    /** alertMessage02 another type of alert message to be shown
     * @return the string path to be used
     */
    private fun alertMessage02() = R.string.ema_tracker_alert_message

}
