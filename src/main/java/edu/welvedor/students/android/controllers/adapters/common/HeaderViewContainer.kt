/*
 * Builds a ListView header from a container layout and lets callers append child views to its
 * LinearLayout.
 */
package edu.welvedor.students.android.controllers.adapters.common

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import edu.welvedor.students.android.R

class HeaderViewContainer(listView: ListView) : BaseHeaderView(R.layout.header_container, listView) {

	//region Members

	private var mLinearLayout: LinearLayout? = null

	//endregion

	init {
		// Runs after the superclass constructor, and addChildView's non-null assertion relies on
		// this assignment.
		findViews()
	}

	override fun findViews() {
		mLinearLayout = mRootView.findViewById<View>(R.id.llContainer) as LinearLayout
	}

	fun addChildView(view: View) {
		mLinearLayout!!.addView(view)
	}
}
