/*
 * Inflates one row that shows a day name in upper case next to its hours text, both fixed at
 * construction.
 */
package edu.welvedor.students.android.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import edu.welvedor.students.android.R
import java.util.Locale

internal class FacultyHoursItem(
    context: Context,
    attrs: AttributeSet? = null,
    day: String,
    times: String
) :
    LinearLayout(context, attrs) {

    /**
     * Used when inflated from XML, which leaves both text fields empty.
     */
    constructor(context: Context, attr: AttributeSet) : this(context, attr, "", "")

    init {
        inflate(getContext(), R.layout.item_faculty_hours, this)

        val tvDay = rootView.findViewById<TextView>(R.id.tvDayName)
        val tvTimes = rootView.findViewById<TextView>(R.id.tvHours)

        // Upper-cased with the default locale, for example "Monday" becomes "MONDAY".
        tvDay.text = day.uppercase(Locale.getDefault())
        tvTimes.text = times
    }
}
