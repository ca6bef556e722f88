/*
 * Lets the student choose a subject from a fixed spinner list, type a description and send it as
 * feedback from an options-menu action. The send action checks the trimmed text, cleans it up and,
 * when the network is available, clears the menu and shows the activity's progress indicator. It
 * then passes user name, subject and description to ResourceFacade.sendFeeback with a
 * FeedbackCallback. On failure the callback brings the menu back with an error toast; on success
 * it shows a toast and pops the back stack. onSuccess and onFailure inherited from WGUBaseFragment
 * end the same two ways.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.kotlin.facades.ResourceFacade
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityResponse
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback

class FragmentFeedback : WGUBaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Holds the cleaned description; it is set just before each send.
     */
    private var mEnteredDescription: String? = null
    /**
     * The menu most recently passed to create or prepare; clearing it removes the send action
     * while a request is pending.
     */
    private var mMenu: Menu? = null

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_feedback
    }

    override fun bindViews() {}

    override fun getToolbarTitle(): String? {
        return getString(R.string.feedback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Turns the options menu on, so the send action appears in the toolbar.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addItemsOnSpinner()
        // Both listener methods are empty; the chosen subject is read only when sending.
        requireView().findViewById<Spinner>(R.id.id_feedback_subjects).onItemSelectedListener = this
        var description = requireView().findViewById<EditText>(R.id.id_feedback_description)
        description.isCursorVisible = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing before inflating stops menu items from piling up, because create and prepare
        // both inflate the same resource.
        menu.clear()
        mMenu = menu
        inflater.inflate(R.menu.menu_feedback_form, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.clear()
        mMenu = menu
        // Rebuilding on every prepare is how invalidateOptionsMenu() brings back the send action
        // after a cleared menu.
        activity?.menuInflater?.inflate(R.menu.menu_feedback_form, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true

        when (item.itemId) {
            R.id.id_feedback_send_option -> {
                val activity = activity as? HomeActivity
                if (activity != null) {
                    activity.hideSoftKeyboard()
                    val trimmed =
                        requireView().findViewById<EditText>(R.id.id_feedback_description).text.toString().trim()
                    // The check uses the trimmed text, but the untrimmed text is sent. For example
                    // "  ab  " trims to "ab", two characters, so only the warning toast appears
                    // and nothing is sent.
                    if (trimmed.length < 3) {
                        WGUtils.showToast(context!!, getString(R.string.feedback_warning_message))
                    } else {
                        var description = requireView().findViewById<EditText>(R.id.id_feedback_description).text.toString()
                        // Flatten tabs and line breaks to spaces and swap double quotes for single quotes
                        description = description.replace("[\\t\\n\\r]".toRegex(), " ").replace("\"".toRegex(), "'")
                        // For example a\tb "c" is stored as a b 'c'.
                        mEnteredDescription = description
                        // When no network is available, nothing happens: no toast appears and the
                        // menu stays as it is.
                        if (WGUtils.isNetworkAvailable(

                            )) {
                            WGUtils.showToast(context!!, getString(R.string.feedback_toast_msg))
                            mMenu?.clear()
                            activity.hideSoftKeyboard()
                            activity.setProgressBarIndeterminateVisibility(true)

                            val username = SessionManager.getUsername()
                            val subject =
                                requireView().findViewById<Spinner>(R.id.id_feedback_subjects).selectedItem.toString()

                            // The non-null assertion holds because mEnteredDescription was
                            // assigned a few lines above.
                            ResourceFacade.sendFeeback(username, subject, mEnteredDescription!!, FeedbackCallback())
                        }
                    }
                }
            }
            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }
        return handled
    }

    private inner class FeedbackCallback : Callback<Void> {
        override fun onCallback(data: Void?, exception: Exception?) {
            // If the fragment is no longer attached, the result is ignored.
            val ctx = context ?: return
            if (exception != null) {
                activity?.setProgressBarIndeterminateVisibility(false)
                WGUtils.showToast(ctx, ctx.resources.getString(R.string.common_error_server))
                // Rebuilds the menu through onPrepareOptionsMenu, so the user can send again.
                activity?.invalidateOptionsMenu()
            } else {
                activity?.setProgressBarIndeterminateVisibility(false)
                mMenu?.clear()
                WGUtils.showToast(ctx, ctx.resources.getString(R.string.feedback_success_message))
                // Success leaves the form at once by popping the back stack.
                fragmentManager?.popBackStackImmediate()
            }
        }
    }

    /**
     * Matches the callback's error path, but only when the host is a HomeActivity.
     */
    override fun onFailure(res: EntityResponse) {
        val activity = activity as? HomeActivity
        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false)
            activity.invalidateOptionsMenu()
            WGUtils.showToast(context!!, getString(R.string.common_error_server))
        }
    }

    override fun onSuccess(res: EntityResponse) {
        val activity = activity as? HomeActivity
        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false)
            WGUtils.showToast(context!!, getString(R.string.feedback_success_message))
        }
        // The menu is cleared and the back stack popped even when the host is not a HomeActivity;
        // only the indicator and toast depend on it.
        mMenu?.clear()
        fragmentManager?.popBackStackImmediate()
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) /*OnItemSelectedListener*/
    {
    }

    override fun onNothingSelected(parent: AdapterView<*>) /*OnItemSelectedListener*/
    {
    }

    /**
     * This form loads no data, so the refresh hooks do nothing.
     */
    override fun fetchData(refresh: Boolean, mActivity: Activity, isManualRefresh: Boolean) {}
    override fun updateValues() {}
    override fun postProcess() {
        // Only hides the activity's progress indicator.
        activity?.setProgressBarIndeterminateVisibility(false)
    }

    private fun addItemsOnSpinner() {
        // Fills the spinner from the feedbackFormSubjects string array and uses the same layout
        // for the closed spinner and its drop-down rows.
        if (activity != null) {
            val spinner = requireView().findViewById<Spinner>(R.id.id_feedback_subjects)
            val adapter =
                ArrayAdapter.createFromResource(activity!!, R.array.feedbackFormSubjects, R.layout.custom_spinner_subjects)
            adapter
                .setDropDownViewResource(R.layout.custom_spinner_subjects)
            spinner.adapter = adapter
        }
    }
}
