/*
 * Lets an employee look up students by name, Banner ID or username, then pick one to switch
 * spoofing on for that student. A spinner chooses which of three input cards is visible. Each
 * input's search key sends a request through EmployeeCourseStudentSearchFacade. The Retrofit
 * callback stores the result in studentProfileEntities and shows it in one RecyclerView, or shows
 * an empty-state message. Tapping a result that has a pidm sets spoofing in SessionManager and
 * asks the hosting ActivityEmployeeSpoofing to show the degree plan; the fragment must be hosted
 * by that activity, and every view helper needs the view to exist because it goes through
 * requireView.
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
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.BaseFragment
import edu.welvedor.students.android.controllers.adapters.AdapterEmployeeStudentSearch
import edu.welvedor.students.android.kotlin.activities.ActivityEmployeeSpoofing
import edu.welvedor.students.android.kotlin.facades.EmployeeCourseStudentSearchFacade
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.StudentProfileEntity
import edu.welvedor.students.android.utility.session.SessionManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own clear-icon click listener, result-click listener and spinner listener, so each
 * callback below is wired by passing this, in onViewCreated and in displaySearchResults.
 */
class FragmentSearchStudent : BaseFragment(), View.OnClickListener, AdapterEmployeeStudentSearch.OnClickListener,
    AdapterView.OnItemSelectedListener {
    /**
     * Assigned from activity in onViewCreated and null until then, which is why onResume and
     * onItemClick reach it through ?.
     */
    private var activityEmployeeCourseSearch: ActivityEmployeeSpoofing? = null
    private val TAG2: String = "FragmentSearchStudent"
    private var isCancel: Boolean = false
    private var mStudentProfileEntity: StudentProfileEntity? = null
    /**
     * Records which search card is showing; each setSearch*View method sets it after clearing the
     * inputs.
     */
    private var mViewState: viewState? = null
    /**
     * Results of the most recent completed search, kept so onConfigurationChanged can redraw them.
     * A reply with no body or an empty list sets it to null, while a transport failure leaves the
     * previous value in place.
     */
    private var studentProfileEntities: List<StudentProfileEntity>? = null


    /**
     * The three input modes; onItemSelected maps spinner positions 0, 1 and 2 to name, Banner ID
     * and username.
     */
    private enum class viewState {
        SEARCH_USERNAME, SEARCH_BANNER_ID, SEARCH_NAME
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_employee_search_a_student
    }


    /**
     * Declared on an instance rather than a companion object, so a caller needs an existing
     * fragment; it returns a new one with an empty arguments bundle.
     */
    fun newInstance(): FragmentSearchStudent {
        val args = Bundle()
        val fragment = FragmentSearchStudent()
        fragment.arguments = args
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("robin", " onViewCreated FragmentProjectDetails")

        // Without this call the fragment would not receive onCreateOptionsMenu, which sets the
        // title below.
        setHasOptionsMenu(true)

        val cvMainSearch = requireView().findViewById<CardView>(R.id.cvMainSearch)
        cvMainSearch.visibility = View.VISIBLE

            // Name search is the starting mode, matching spinner position 0.
            setSearchByNameView()



        // Attaches the editor-action and Enter-key listeners that start each type of search.
        setEditTextListeners()

        val searchSpinner = requireView().findViewById<Spinner>(R.id.spinner)
        // From here on, spinner selections call onItemSelected, which swaps the visible card.
        searchSpinner.onItemSelectedListener = this

        requireView().findViewById<ImageView>(R.id.ivClearUsername).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivClearName).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivClearBannerId).setOnClickListener(this)


        // A hard cast: hosting this fragment in any other activity throws ClassCastException here.
        activityEmployeeCourseSearch = activity as ActivityEmployeeSpoofing


    }

    /**
     * Each setSearch*View method first clears all inputs, then shows its own card and hides the
     * other two, so typed text never carries over when the mode changes.
     */
    private fun setSearchByUsernameView() {
        Log.d("robin", " setSearchByUsernameView")

        resetSearchFields()

        val cardByUsername = requireView().findViewById<CardView>(R.id.cvSearchByUsername)
        cardByUsername.visibility = View.VISIBLE

        val cardByBanner = requireView().findViewById<CardView>(R.id.cvSearchByBannerId)
        cardByBanner.visibility = View.GONE

        val cardbyName = requireView().findViewById<CardView>(R.id.cvSearchByName)
        cardbyName.visibility = View.GONE

        mViewState = viewState.SEARCH_USERNAME

    }

    private fun setSearchByBannerIdView() {
        Log.d("robin", " setSearchByBannerIdView")

        resetSearchFields()

        val cardByBanner = requireView().findViewById<CardView>(R.id.cvSearchByBannerId)
        cardByBanner.visibility = View.VISIBLE


        val cardByUsername = requireView().findViewById<CardView>(R.id.cvSearchByUsername)
        cardByUsername.visibility = View.GONE

        val cardbyName = requireView().findViewById<CardView>(R.id.cvSearchByName)
        cardbyName.visibility = View.GONE

        mViewState = viewState.SEARCH_BANNER_ID

    }

    /**
     * Shows cvSearchByName and hides the username and Banner ID cards; go by the ids, not the
     * local variable names.
     */
    private fun setSearchByNameView() {
        Log.d("robin", " setSearchByNameView")

        resetSearchFields()

        val cardByBanner = requireView().findViewById<CardView>(R.id.cvSearchByName)
        cardByBanner.visibility = View.VISIBLE

        val cardByUsername = requireView().findViewById<CardView>(R.id.cvSearchByUsername)
        cardByUsername.visibility = View.GONE

        val cardbyName = requireView().findViewById<CardView>(R.id.cvSearchByBannerId)
        cardbyName.visibility = View.GONE

        mViewState = viewState.SEARCH_NAME

    }

    /**
     * Swaps the results list for the empty-state text and image; hideNoContentViews undoes exactly
     * these three changes.
     */
    private fun showNoContentViews() {
        val textMessage: TextView = requireView().findViewById(R.id.tvEmptyContentMessage1)
        textMessage.visibility = View.VISIBLE
        textMessage.setText(getString(R.string.toast_no_results_found))

        val emptyContentImage: ImageView = requireView().findViewById(R.id.flEmptyContentstudent)
        emptyContentImage.visibility = View.VISIBLE

        val search = requireView().findViewById<RecyclerView>(R.id.rvEmployeeSearch)
        search.visibility = View.GONE


    }

    private fun hideNoContentViews() {
        val textMessage: TextView = requireView().findViewById(R.id.tvEmptyContentMessage1)
        textMessage.visibility = View.GONE

        val emptyContentImage: ImageView = requireView().findViewById(R.id.flEmptyContentstudent)
        emptyContentImage.visibility = View.GONE

        val search = requireView().findViewById<RecyclerView>(R.id.rvEmployeeSearch)
        search.visibility = View.VISIBLE

    }


    /**
     * Empties all four inputs whatever the current mode and shows the main search card again;
     * nothing here runs unless isAlive holds.
     */
    private fun resetSearchFields() {
        Log.d("robin", " resetSearchFields")

        if (isAlive) {
            val userName = requireView().findViewById<EditText>(R.id.etSearchByUserName)
            userName.setText("")

            val banner = requireView().findViewById<EditText>(R.id.etSearchByBannerId)
            banner.setText("")

            val first = requireView().findViewById<EditText>(R.id.etSearchFirstName)
            first.setText("")

            val last = requireView().findViewById<EditText>(R.id.etSearchLastName)
            last.setText("")

            val card = requireView().findViewById<CardView>(R.id.cvMainSearch)
            card.visibility = View.VISIBLE
        }


    }

    /**
     * Any position other than 0, 1 or 2 leaves the current card unchanged.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        Log.d("robin", " position=$position")

        when (position) {
            0 -> {
                setSearchByNameView()
            }
            1 -> {
                setSearchByBannerIdView()
            }
            2 -> {
                setSearchByUsernameView()
            }
        }
    }

    /**
     * Nothing to do: the current card stays as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Hides the keyboard, closes any loading dialog still open and shows the activity's bottom
     * navigation; activityEmployeeCourseSearch is normally set by now because onViewCreated runs
     * first.
     */
    override fun onResume() {
        super.onResume()

        WGUtils.hideSoftKeyboard(activity)

        dismissLoadingDialog()

        activityEmployeeCourseSearch?.showBottomNav()
    }

    /**
     * Android delivers this only when the activity is not recreated for the change. Redrawing the
     * stored results lets the tablet grid choose its column count for the new orientation; with no
     * stored results nothing is redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("robin", "onConfigurationChanged")

        if (!studentProfileEntities.isNullOrEmpty()) {
            Log.d("robin", "onConfigurationChanged course list size = " + studentProfileEntities!!.size)
            displaySearchResults(studentProfileEntities!!)
        }
    }

    /**
     * Builds a new AdapterEmployeeStudentSearch on every call, with this fragment as the
     * item-click listener. A phone gets a single-column LinearLayoutManager. A tablet gets a
     * 3-column grid only in landscape with more than 2 results, otherwise 2 columns. For example,
     * a tablet in landscape shows 5 results in 3 columns but 2 results in 2; an empty list shows
     * the empty-state views instead.
     */
    private fun displaySearchResults(studentProfileEntities: List<StudentProfileEntity>) {

        if (!studentProfileEntities.isNullOrEmpty()) {
            hideNoContentViews()

            //display list
            Log.d(TAG, "is tablet = " + WGUtils.isTablet(activity!!))
            // activity!! throws if the fragment has been detached; the search callbacks check
            // isAlive before calling this method.
            if (WGUtils.isTablet(activity!!)) {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvEmployeeSearch)
                // Tells the RecyclerView that its own size does not depend on the adapter's
                // contents.
                recyclerView.setHasFixedSize(true)

                val config = resources.configuration
                val adapter = AdapterEmployeeStudentSearch(
                    context!!,
                    studentProfileEntities,
                    this
                )
                // At least 3 results are needed, so the landscape grid is used only when there are
                // enough results to fill its first row.
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && studentProfileEntities.size > 2) {
                    // In landscape
                    // 3 columns
                    recyclerView.layoutManager = GridLayoutManager(
                        context, 3
                    )
                    recyclerView.adapter = adapter

                } else {
                    // Portrait, or only a few results
                    //2 column
                    recyclerView.layoutManager = GridLayoutManager(
                        context, 2
                    )
                    recyclerView.adapter = adapter
                }
            } else {
                Log.d(TAG, "display search results phone. Size = " + studentProfileEntities.size)

                val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvEmployeeSearch)
                recyclerView.setHasFixedSize(true)

                val adapter = AdapterEmployeeStudentSearch(
                    context!!,
                    studentProfileEntities,
                    this
                )
                // Phones always get one column, whatever the orientation or result count.
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
            }
        } else {
            showNoContentViews()
        }
    }


    /**
     * Compares the clicked view with each clear icon looked up by id; every icon resets all four
     * inputs, not only those in its own card.
     */
    override fun onClick(v: View?) {

        when (v) {

            requireView().findViewById<ImageView>(R.id.ivClearBannerId) -> {
                resetSearchFields()
            }
            requireView().findViewById<ImageView>(R.id.ivClearName) -> {
                resetSearchFields()

            }
            requireView().findViewById<ImageView>(R.id.ivClearUsername) -> {
                resetSearchFields()

            }
        }


    }

    /**
     * Logs the tapped entity as JSON, then acts only when both the entity and its pidm are
     * non-null; otherwise the tap does nothing beyond logging.
     */
    override fun onItemClick(entity: StudentProfileEntity?) {
        if (entity != null) {
            val gson = Gson()
            Log.d("robin", gson.toJson(entity))
        } else {
            Log.d("robin", "null entity")
        }
        if (entity != null && entity.pidm != null) {
            // Inputs lose focus and are hidden before the screen changes.
            clearFocusHide()
            // Spoofing is switched on with the chosen entity before the activity is asked to
            // change screens.
            SessionManager.instance().setIsSpoofing(true, entity)
            activityEmployeeCourseSearch?.showFragmentDegreePlan()

        }
    }

    /**
     * Clears focus from all four inputs and then sets them GONE; they stay GONE afterwards,
     * because resetSearchFields changes only their text.
     */
    private fun clearFocusHide() {
        if (isAlive) {
            val first = requireView().findViewById<EditText>(R.id.etSearchFirstName)
            first.clearFocus()

            val last = requireView().findViewById<EditText>(R.id.etSearchLastName)
            last.clearFocus()

            val userName = requireView().findViewById<EditText>(R.id.etSearchByUserName)
            userName.clearFocus()

            val banner = requireView().findViewById<EditText>(R.id.etSearchByBannerId)
            banner.clearFocus()

            val firstHide = requireView().findViewById<EditText>(R.id.etSearchFirstName)
            firstHide.visibility = View.GONE

            val lastHide = requireView().findViewById<EditText>(R.id.etSearchLastName)
            lastHide.visibility = View.GONE

            val userHide= requireView().findViewById<EditText>(R.id.etSearchByUserName)
            userHide.visibility = View.GONE

            val bannaHide= requireView().findViewById<EditText>(R.id.etSearchByBannerId)
            bannaHide.visibility = View.GONE
        }
    }

    /**
     * Clears every item in the menu, including any added by super, so the action bar shows only
     * the title; the title is a fixed string, not a resource.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        var actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Search"
    }

    /**
     * Each input gets two triggers: an editor action (search, send, go, done or next) and an Enter
     * key-down. Returning true consumes the event, so IME_ACTION_NEXT, for example, does not move
     * focus to another field.
     */
    private fun setEditTextListeners() {
        //by User

        requireView().findViewById<EditText>(R.id.etSearchByUserName).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                ) {
                    WGUtils.hideSoftKeyboard(activity)
                    getStudentByUsername(
                        requireView().findViewById<EditText>(R.id.etSearchByUserName).text.toString()
                    )
                    // The text was already read into a String for the request, so emptying the box
                    // here does not affect the search.
                    requireView().findViewById<EditText>(R.id.etSearchByUserName).setText("")
                    return true
                } else {
                    return false
                }
            }
        })

        requireView().findViewById<EditText>(R.id.etSearchByUserName).setOnKeyListener(object :
            View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
                // Only the key-down of Enter starts a search, so the matching key-up does not
                // start a second one; that key-up is not consumed.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    WGUtils.hideSoftKeyboard(activity)
                    getStudentByUsername(
                        requireView().findViewById<EditText>(R.id.etSearchByUserName).text.toString()
                    )
                    requireView().findViewById<EditText>(R.id.etSearchByUserName).setText("")
                    return true
                } else {
                    return false
                }
            }
        })
        //by name
        requireView().findViewById<EditText>(R.id.etSearchLastName).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                ) {

                    // Name search needs both fields to be non-blank. For example, a first name
                    // with a blank last name only shows a long toast, and no request is sent.
                    if (!requireView().findViewById<EditText>(R.id.etSearchFirstName).text.isNullOrBlank() && !requireView().findViewById<EditText>(R.id.etSearchLastName).text.isNullOrBlank()) {
                        WGUtils.hideSoftKeyboard(activity)
                        getStudentByName(
                            requireView().findViewById<EditText>(R.id.etSearchFirstName).text.toString(),
                            requireView().findViewById<EditText>(R.id.etSearchLastName).text.toString()
                        )
                    } else {
                        Toast.makeText(
                            context,
                            R.string.toast_you_must_enter_a_first_and_last_name_to_perform_search,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // true is returned on both branches, so the keyboard action is consumed even
                    // when validation fails. Neither name field is cleared after a search, unlike
                    // the username and Banner ID inputs.
                    return true
                } else {
                    return false
                }
            }
        })


        requireView().findViewById<EditText>(R.id.etSearchLastName).setOnKeyListener(object :
            View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    WGUtils.hideSoftKeyboard(activity)

                    getStudentByName(
                        requireView().findViewById<EditText>(R.id.etSearchFirstName).text.toString(),
                        requireView().findViewById<EditText>(R.id.etSearchLastName).text.toString()
                    )

                    return true
                } else {
                    return false
                }
            }
        })

        //by banner Id
        requireView().findViewById<EditText>(R.id.etSearchByBannerId).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                ) {
                    WGUtils.hideSoftKeyboard(activity)
                    getStudentByBannerID(
                        requireView().findViewById<EditText>(R.id.etSearchByBannerId).text.toString()
                    )
                    requireView().findViewById<EditText>(R.id.etSearchByBannerId).setText("")
                    return true
                } else {
                    return false
                }
            }
        })


        requireView().findViewById<EditText>(R.id.etSearchByBannerId).setOnKeyListener(object :
            View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    WGUtils.hideSoftKeyboard(activity)
                    getStudentByBannerID(
                        requireView().findViewById<EditText>(R.id.etSearchByBannerId).text.toString()
                    )
                    requireView().findViewById<EditText>(R.id.etSearchByBannerId).setText("")
                    return true
                } else {
                    return false
                }
            }
        })
    }

    /**
     * Shows a loading dialog, then the facade's callback handles two cases: onResponse for any
     * HTTP reply, and onFailure when no reply arrives.
     */
    private fun getStudentByBannerID(bannerId: String) {
        showLoadingDialog("Loading", "Looking for students...", true)

        EmployeeCourseStudentSearchFacade.getStudentsByBannerID(
            bannerId
            , object : Callback<List<StudentProfileEntity>> {
                override fun onResponse(
                    call: Call<List<StudentProfileEntity>>,
                    response: Response<List<StudentProfileEntity>>
                ) {
                    // Retrofit's body() is null for a non-success HTTP status, so such a reply is
                    // handled like an empty list and shows the empty-state views.
                    val entity = response.body()
                    // Dismissed before the isAlive check, so the dialog closes even when the view
                    // is gone.
                    dismissLoadingDialog()
                    if (entity != null && !entity.isEmpty()) {
                        Log.d(
                            "robin  ", entity.size.toString() + " items in callback" + Gson().toJson(
                                entity
                            )
                        )

                        // Stored even when the view is not alive, so the result is still there for
                        // a later redraw.
                        studentProfileEntities = entity

                        if (isAlive) {
                            hideNoContentViews()
                            displaySearchResults(entity)
                        }

                    } else {
                        studentProfileEntities = null
                        if (isAlive) {
                            showNoContentViews()
                        }
                    }
                }

                override fun onFailure(call: Call<List<StudentProfileEntity>>, t: Throwable) {
                    dismissLoadingDialog()
                    // getString and Toast need an attached fragment, so a detached fragment only
                    // closes the dialog. Otherwise WGUtils.isNetworkConnected chooses between the
                    // server-error message and the connectivity message.
                    if (!isAdded) return
                    if (WGUtils.isNetworkConnected()) {
                        Toast.makeText(
                            context, getString(R.string.common_error_server),
                            Toast.LENGTH_LONG
                        ).show()

                    } else {
                        Toast.makeText(
                            context, getString(R.string.connectivity_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )

    }

    /**
     * Same flow as getStudentByBannerID, sending the first and last name exactly as typed.
     */
    private fun getStudentByName(firstName: String, lastName: String) {
        showLoadingDialog("Loading", "Looking for students...", true)

        EmployeeCourseStudentSearchFacade.getStudentsByName(
            firstName, lastName
            , object : Callback<List<StudentProfileEntity>> {
                override fun onResponse(call: Call<List<StudentProfileEntity>>, response: Response<List<StudentProfileEntity>>) {
                    val entity = response.body()
                    dismissLoadingDialog()
                    if (entity != null && !entity.isEmpty()) {
                        Log.d("robin  ", entity.size.toString() + " items in callback" + Gson().toJson(entity))

                        studentProfileEntities = entity

                        if (isAlive) {
                            hideNoContentViews()
                            displaySearchResults(entity)
                        }

                    } else {
                        studentProfileEntities = null
                        if (isAlive) {
                            showNoContentViews()
                        }
                    }
                }

                override fun onFailure(call: Call<List<StudentProfileEntity>>, t: Throwable) {
                    dismissLoadingDialog()
                    if (!isAdded) return
                    if (WGUtils.isNetworkConnected()) {
                        Toast.makeText(
                            context, getString(R.string.common_error_server),
                            Toast.LENGTH_LONG
                        ).show()

                    } else {
                        Toast.makeText(
                            context, getString(R.string.connectivity_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * The username endpoint returns a single StudentProfileEntity rather than a list. A found
     * student is wrapped in a one-element list, once for storage and once for display, so the
     * displayed list is a separate object from the stored one.
     */
    private fun getStudentByUsername(username: String) {
        showLoadingDialog("Loading", "Looking for students...", true)
        EmployeeCourseStudentSearchFacade.getStudentsByUserName(username, object : Callback<StudentProfileEntity> {

            override fun onResponse(call: Call<StudentProfileEntity>, response: Response<StudentProfileEntity>) {
                val entity = response.body()
                // Logs the body as JSON even when it is null.
                Log.d("robin", Gson().toJson(entity))
                dismissLoadingDialog()
                if (entity != null) {
                    Log.d("robin  ", " items in callback" + Gson().toJson(entity))

                    studentProfileEntities = mutableListOf(entity)


                    if (isAlive) {
                        hideNoContentViews()
                        displaySearchResults(mutableListOf(entity))
                    }

                } else {
                    studentProfileEntities = null
                    if (isAlive) {
                        showNoContentViews()
                    }
                }
            }

            // Same failure handling as the other two searches, except that the error and the call
            // are also logged.
            override fun onFailure(call: Call<StudentProfileEntity>, t: Throwable) {
                Log.d("robin", "on failure getStudentByUsername $t$call")
                dismissLoadingDialog()
                if (!isAdded) return
                if (WGUtils.isNetworkConnected()) {
                    Toast.makeText(
                        context, getString(R.string.common_error_server),
                        Toast.LENGTH_LONG
                    ).show()

                } else {
                    Toast.makeText(
                        context, getString(R.string.connectivity_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }


}
