/*
 * Runs a course search screen: the user types a query, and the keyboard's confirm action or a
 * hardware Enter press sends it, uppercased, to EmployeeCourseStudentSearchFacade while a loading
 * dialog is shown. A non-empty response is sorted by the facade and bound to a RecyclerView, whose
 * layout depends on tablet, orientation and result count. An empty or null response swaps the list
 * for empty-state views instead. Tapping a result opens the course screen only when the entity
 * carries its code, id and courseStudyId.
 */
package edu.welvedor.students.android.kotlin.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.BaseFragment
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.adapters.AdapterEmployeeCourseSearch
import edu.welvedor.students.android.kotlin.facades.EmployeeCourseStudentSearchFacade
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles clicks on the clear icon through View.OnClickListener and taps on result rows through
 * the adapter's OnClickListener.
 */
class FragmentSearchCourse : BaseFragment(), View.OnClickListener, AdapterEmployeeCourseSearch.OnClickListener {

    val TAG2 = "FragmentSearchCourse"

    /**
     * Replaced by a new adapter on every successful search; null until the first one.
     */
    var mAdapter: AdapterEmployeeCourseSearch? = null
    /**
     * Holds the sorted list from the last non-empty response and is not cleared when a later
     * search finds nothing.
     */
    var courseList: List<EmployeeCourseSearchEntity>? = null

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_employee_course_search
    }

    /**
     * Builds a separate fragment with an empty arguments bundle; nothing from the receiving
     * instance is used.
     */
    fun newInstance(): FragmentSearchCourse {

        val args = Bundle()

        val fragment = FragmentSearchCourse()
        fragment.arguments = args
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("jake", " onViewCreated FragmentProjectDetails")

        // additional setup
        setHasOptionsMenu(true)
        requireView().findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)
        // The query text is read and passed to getCourses before the field is cleared, so the
        // search uses what was typed. Returning true consumes the action; any other action id
        // returns false and keeps its default handling.
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { view, actionId, event ->
            // Submit the query on any of the keyboard's confirm actions
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                WGUtils.hideSoftKeyboard(activity)
                getCourses(requireView().findViewById<EditText>(R.id.etSearch).text.toString())
                requireView().findViewById<EditText>(R.id.etSearch).setText("")
                return@setOnEditorActionListener true
            }
            false
        }
        // Covers a hardware Enter key, which does not produce an editor action. Only the key-down
        // event triggers a search, so a single press searches once; the key-up event and every
        // other key return false and pass through.
        requireView().findViewById<EditText>(R.id.etSearch).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            // If the event is a key-down event on the "enter" button
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        WGUtils.hideSoftKeyboard(activity)
                        getCourses(requireView().findViewById<EditText>(R.id.etSearch).text.toString())
                        requireView().findViewById<EditText>(R.id.etSearch).setText("")
                        return@OnKeyListener true
                    }
                    else -> return@OnKeyListener false
                }
            }
            false
        })
        // Hides the keyboard when the view is first created.
        WGUtils.hideSoftKeyboard(activity)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getCourses(query: String) {

        // The dialog is shown before the request, and both callbacks dismiss it before any
        // lifecycle check, so it is closed even if the fragment has been detached.
        showLoadingDialog("Loading", "Looking for courses...", true)
        // toUpperCase() without arguments uses the device's default locale.
        EmployeeCourseStudentSearchFacade.getCourses(query.toUpperCase(),
                object : Callback<List<EmployeeCourseSearchEntity>> {
                    override fun onResponse(call: Call<List<EmployeeCourseSearchEntity>>, response: Response<List<EmployeeCourseSearchEntity>>) {

                        val courses = response.body()
                        dismissLoadingDialog()
                        // Stops here if the fragment is detached or its view is gone, because
                        // requireView() in the helpers below would throw IllegalStateException.
                        if (!isAdded || view == null) return
                        // With Retrofit, body() is null for a non-2xx response, so server errors
                        // and empty lists both take the no-results branch.
                        if (courses != null && !courses.isEmpty()) {
                            Log.d("jake  ", courses.size.toString() + " items in callback" + Gson().toJson(courses))
                            courseList = EmployeeCourseStudentSearchFacade.sortCoursesForDisplay(courses)
                            hideNoContentViews()
                            // Falls back to the unsorted response when courseList is null.
                            displaySearchResults(courseList ?: courses)
                        } else {
                            Log.d(TAG2, " items in callback was null or empty. Data=" + Gson().toJson(courses))
                            Log.d(TAG2, " items in callback was null or empty. resonse=" + response.toString())
                            showNoContentViews()
                            Toast.makeText(context, R.string.toast_no_results_found, Toast.LENGTH_LONG).show()
                        }


                    }

                    // Runs for transport or conversion errors. The message depends on current
                    // connectivity, and the list and empty-state views keep whatever they last
                    // showed.
                    override fun onFailure(call: Call<List<EmployeeCourseSearchEntity>>, t: Throwable) {
                        dismissLoadingDialog()
                        if (!isAdded) return
                        if (WGUtils.isNetworkConnected()) {
                            Toast.makeText(context, getString(R.string.common_error_server), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(context, getString(R.string.connectivity_error), Toast.LENGTH_LONG).show()
                        }

                    }
                })
    }

    private fun displaySearchResults(data: List<EmployeeCourseSearchEntity>) {

        // Create and assign the adapter
        mAdapter = AdapterEmployeeCourseSearch(data, this)

        // On tablets, landscape with more than two results uses three columns, and every other
        // case uses two. For example, two results in landscape get two columns, and five get
        // three. Non-tablets get a single-column linear list.
        if (WGUtils.isTablet(activity!!)) {
            requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE && data.size > 2) {
                requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(context, 3)
                requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(context, 2)
                requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
            }

        } else {
            requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        }
    }

    /**
     * Clears every menu item so this screen shows none, then sets the action bar title, which is
     * skipped if there is no support action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clear out existing menu, if there is one...
        menu.clear()

        // Set the toolbar title.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Search"
    }

    override fun onClick(v: View?) {

        // Compares view identity with the clear icon, since it is the only view registered with
        // this listener.
        if (v == requireView().findViewById<ImageView>(R.id.ivClear)) {
            clearForm()
        }

    }

    /**
     * Empties only the text field; any results on screen remain.
     */
    private fun clearForm() {
        requireView().findViewById<EditText>(R.id.etSearch).text.clear()
    }

    /**
     * Shows the empty-state message and background and hides the list; hideNoContentViews below
     * reverses exactly these three views.
     */
    private fun showNoContentViews() {
        Log.d(TAG2, "showNoContentViews")
        requireView().findViewById<TextView>(R.id.tvEmptyContentMessage).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvEmptyContentMessage).setText(R.string.toast_no_results_found)
        requireView().findViewById<ImageView>(R.id.flEmptyContentBackground).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv).visibility = View.GONE

    }

    private fun hideNoContentViews() {
        Log.d(TAG2, "hiding no content views")
        requireView().findViewById<TextView>(R.id.tvEmptyContentMessage).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.flEmptyContentBackground).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
    }

    override fun onItemClick(entity: EmployeeCourseSearchEntity?) {
        if (entity != null) {
            Log.d(TAG2, Gson().toJson(entity))
        } else {
            Log.d(TAG2, "null entity")
        }
        // All four checks must pass before the course screen is started; a null entity or any
        // missing code, id or courseStudyId shows the not-a-valid-course toast instead.
        if (entity != null && entity.code != null && entity.id != null && entity.courseStudyId != null) {
            ActivityCourse.startCourseForEmployee(activity as FragmentActivity, entity)

        } else {
            Toast.makeText(context, R.string.toast_sorry_this_is_not_a_valid_course, Toast.LENGTH_LONG).show()
        }
    }
}
