/*
 * Shows a "More" screen for non-student users, with the app version name and a sign-out action in
 * the options menu. The fragment supplies its layout id through getFragmentLayoutResourceId.
 * onViewCreated fills in the version text first and then turns on the options menu. Building the
 * menu replaces any existing items with the non-student menu and sets the action bar title.
 * Picking the sign-out item opens the sign-out prompt.
 */
package edu.welvedor.students.android.kotlin.fragments

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.BaseFragment
import edu.welvedor.students.android.kotlin.facades.EmployeeCourseStudentSearchFacade
import edu.welvedor.students.android.kotlin.signOutPrompt

class FragmentEmployeeMorInfo : BaseFragment() {
    val TAG2 = "FragmentEmployeeMorInfo"

    /**
     * This is a member function, so an existing instance is needed to call it; it returns a
     * different new fragment whose arguments bundle is empty.
     */
    fun newInstance(): FragmentEmployeeMorInfo {
        val args = Bundle()
        val fragment = FragmentEmployeeMorInfo()
        fragment.arguments = args
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG2, " onViewCreated FragmentEmployeeMorInfo")
        updateUI()
        setHasOptionsMenu(true)
    }

    private fun updateUI() {
        // requireView throws if there is no view yet, so this only works once the view exists, as
        // it does when called from onViewCreated.
        val tvVersion = requireView().findViewById<View>(R.id.tvVersion) as TextView
        tvVersion.text = EmployeeCourseStudentSearchFacade.getVersionName(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Items put there by the activity or other fragments are removed, so only the non-student
        // menu is shown.
        menu.clear()

        inflater.inflate(R.menu.menu_non_student, menu)

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity).supportActionBar

        if (actionBar != null) {
            actionBar.title = "More"
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.signOutNonStudent) {
            promptSignOut()
        }
        // The super result is returned even after sign-out is handled, so the item is not reported
        // as consumed here.
        return super.onOptionsItemSelected(item)
    }

    private fun promptSignOut() {
        Log.d(TAG2, " click promptSignOut")
        signOutPrompt(context)
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_employee_search_more
    }
}
