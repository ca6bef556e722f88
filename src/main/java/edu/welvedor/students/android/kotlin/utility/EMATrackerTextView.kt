package edu.welvedor.students.android.kotlin.utility

import android.view.View

/**
 * EMATrackerTextView class for the tracker TextViews
 * @property tvTextDate text to be shown
 * @property tvVisibityDate TextView visibility
 */
class EMATrackerTextView (var tvTextDate: String = "", var tvVisibityDate: Int = View.GONE)
