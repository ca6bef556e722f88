/*
 * Loads a student's degree plan and shows its terms as pages in a ViewPager with a tab strip, then
 * checks whether a newer app version exists. Loading is a chain of async callbacks:
 * updateDegreePlanWebCall fetches the plan, getProgramProgressData attaches program progress,
 * getTermLearningData adds per-term learning plan URLs and stores the result, and setPager builds
 * the adapter and starts the update check. mDegreePlan caches the finished plan so a recreated
 * view can rebuild without fetching. selectedPage comes from the launching intent or the last
 * scrolled page, and it takes priority over the current term when choosing a page.
 * mSwipeRefreshLayout is only known after a swipe, so refresh-state updates before that do
 * nothing.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.astuetz.PagerSlidingTabStrip
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.DegreeProgressActivity
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.controllers.adapters.AdapterDegreePager
import edu.welvedor.students.android.kotlin.activities.ActivityEmployeeSpoofing
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.legacy.util.deeplinking.DeepLinkingHandler
import edu.welvedor.students.android.legacy.util.logging.Logger
import edu.welvedor.students.android.model.dto.MobileVersionDTO
import edu.welvedor.students.android.model.dto.UpdateAppResponse
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity
import edu.welvedor.students.android.model.entity.degreeplan.TermLearningPlan
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity
import edu.welvedor.students.android.model.facade.DegreePlanFacadeV2
import edu.welvedor.students.android.model.facade.ProgramProgressFacade
import edu.welvedor.students.android.model.facade.UpdateAppFacade
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback

import org.apache.commons.lang3.StringUtils

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the ViewPager page listener, the deep-link handler and the adapter's swipe and
 * learning-plan click target, so the adapter calls back into this fragment for refreshes and URL
 * opens.
 */
class FragmentDegreePlan : BaseFragment(),
        androidx.viewpager.widget.ViewPager.OnPageChangeListener,
        DeepLinkingHandler,
        AdapterDegreePager.OnSwipeRefresh,
        AdapterDegreePager.OnClickTermLearningPlan
{
    // Set only in getTermLearningData after the whole load chain succeeds; when it is non-null,
    // onViewCreated rebuilds the pager from it instead of fetching again.
    private var mDegreePlan: V2DegreePlanEntity? = null
    // Holds the last program progress result, which is also copied onto the degree plan before the
    // pager is built.
    private var mCalculatedProgramProgressEntity: CalculatedProgramProgressEntity? = null
    // Replaced by each setPager call; when it is null or has no pages, onResume shows the loading
    // dialog.
    private var mAdapterDegreePager: AdapterDegreePager? = null
    // Assigned only in onSwipe, so before the first swipe setSwipeToRefreshLoad receives null and
    // returns at once.
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    // Makes HomeActivity.checkDeepLinking run at most once per fragment instance, after the first
    // degree plan callback.
    private var hasCheckedDeepLinkingAlready: Boolean = false
    private var isSwipeRefreshVisible: Boolean = false
    //pass in the viewpager page number to select a particular TermView
    private var selectedPage = -1
    private var terms = 0
    //To log the info when this error occurs so we know how to fix it
    private var mDegreePlanExceptionForApsee: Exception? = null

    // Once a response is stored, checkForAppUpdate skips the network request and only re-evaluates
    // this response through showUpdate.
    private var mUpdateAppEntity: UpdateAppResponse? = null

    override fun getToolbarTitle(): String {
        return resources.getString(R.string.slide_menu_item_title_courses)
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_degree_plan
    }

    override fun bindViews() {

    }

    // Opens a term learning plan URL from the adapter in the in-app web view.
    override fun onClick(url: String) {
        WebViewComponentActivity.startForUrl(requireActivity(), url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is HomeActivity) {
            (activity as HomeActivity).askForFingerprintLogin()
        }

        // A cached plan survives view recreation, for example returning from the back stack, so
        // the pager is rebuilt without a request.
        if (mDegreePlan != null) {
            setPager(mDegreePlan!!)
        } else {
            fetchData(true, activity, false)
        }

        val tryAgainBtn = requireView().findViewById<Button>(R.id.btnTryAgain)
        // The try-again button logs the pidm, username and any stored exception, then starts a
        // manual refresh that goes through the same load chain.
        tryAgainBtn.setOnClickListener(View.OnClickListener {
            val attributes = HashMap<String, Any>()
            attributes["pidm"] = SessionManager.getPidm()
            attributes["username"] = SessionManager.getUsername()
            if (mDegreePlanExceptionForApsee != null) {
                attributes["exception"] = mDegreePlanExceptionForApsee.toString()
            }
            EventLogger.logEventDynamic("Degree Plan Null, manually clicking try again.", attributes)
            fetchData(true, activity, true)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        val activity = activity
        if (activity != null) {
            // The page index is read only when the launching intent carries the extra, so an
            // absent extra keeps the -1 default.
            if (activity.intent.hasExtra("selectedPage")) {
                selectedPage = activity.intent.getIntExtra("selectedPage", -1)
            }
        }

        val indicator = requireView().findViewById<PagerSlidingTabStrip>(R.id.indicator)
        // Registering here lets onPageScrolled keep selectedPage in step with the page the user is
        // viewing.
        indicator.setOnPageChangeListener(this)
        indicator.indicatorColor = Color.WHITE
        // The 5dp indicator height is converted to pixels for the screen density.
        indicator.indicatorHeight = WGUtils.convertDpToPixel(requireActivity(), 5f).toInt()
    }

    override fun onPause() {
        super.onPause()

        // Shows the toolbar again so the host activity is not left with it hidden after leaving
        // this screen.
        if (activity is HomeActivity) (activity as HomeActivity).showHideToolbar(true)

        // The loading dialog is dismissed here and in onStop so it does not outlive the visible
        // fragment.
        dismissLoadingDialog()
    }

    override fun onStop() {
        super.onStop()
        dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // The condition reduces to "no adapter or an adapter with zero pages", so the dialog
        // appears when resuming before the first load has finished.
        if (mAdapterDegreePager == null || mAdapterDegreePager != null && mAdapterDegreePager!!.count == 0) showLoadingDialog(
            "Loading",
            "Getting your degree plan...",
            true
        )
    }

    override fun checkDeepLinking() {
        Log.d(TAG, "checkDeepLinking()")
        if (!hasCheckedDeepLinkingAlready) {
            val homeActivity = activity as? HomeActivity
            homeActivity?.checkDeepLinking()
            hasCheckedDeepLinkingAlready = true
        }
    }


    private fun fetchData(b: Boolean, mActivity: Activity?, isManualRefresh: Boolean) {
        // b only toggles the host activity's indeterminate progress bar; a null activity skips
        // that step but the request still runs.
        if (mActivity != null) mActivity.setProgressBarIndeterminateVisibility(b)

        updateData(isManualRefresh)
    }

    private fun updateData(isManualRefresh: Boolean) {

        // Requests the degree plan from the web service; on failure, start retrying.
        try {
            // Only exceptions thrown while starting the request land in this catch; results and
            // errors from the server arrive through the callback instead.
            updateDegreePlanWebCall(isManualRefresh)
        } catch (mathException: Exception) {
            // Retrying starts at tryNumber 2.
            retryUpdate(2, isManualRefresh)
            mathException.printStackTrace()
        }
    }

    private fun retryUpdate(tryNumber: Int, isManualRefresh: Boolean) {
        // Trace: the first call fails, then tries 2, 3 and 4 each call again and fail, then try 5
        // ends the session without another request, making four attempts in all.
        if (tryNumber == 5) {
            // give up and force sign out once the retries have run out.
            SessionManager.instance().endSession(false, true)
        } else {
            try {
                updateDegreePlanWebCall(isManualRefresh)
            } catch (mathException: Exception) {
                // Each further try is posted 250 ms later on the current thread's Looper rather
                // than retried in a tight loop.
                Handler().postDelayed({ retryUpdate(tryNumber + 1, isManualRefresh) }, 250)
                mathException.printStackTrace()
            }

        }
    }

    private fun updateDegreePlanWebCall(isManualRefresh: Boolean) {
        Log.d(TAG, "updateDegreePlanWebCall")
        // The dialog stays up on success until getTermLearningData finishes the chain.
        showLoadingDialog("Loading", "Getting your degree plan...", true)
        val spoofedPidm = SessionManager.getSpoofedPidm()
        DegreePlanFacadeV2.updateDegreePlanASynchronously(
            spoofedPidm,
            isManualRefresh,
            object : Callback<V2DegreePlanEntity> {
                override fun onCallback(entity: V2DegreePlanEntity?, e: Exception?) {
                    // Late callbacks after the fragment has left its activity return here without
                    // touching views, and deep linking is skipped too.
                    if (isDetached || !isAdded || activity == null) {
                        return
                    }
                    if (!isAlive) {
                        return
                    }

                    // This is null when the entity or its terms are null, so neither the spoofing
                    // branch (needs false) nor the success branch (needs true) matches, and the
                    // error branch runs.
                    val degreePlanExists: Boolean? = entity?.terms?.isNotEmpty()
                    val sessionManager = SessionManager.instance()
                    // Only while spoofing, an empty term list is treated as "no plan": the user
                    // sees a toast and leaves the screen instead of getting the try-again button.
                    if (sessionManager.isSpoofing && degreePlanExists == false) {
                        // Welp, looks like this LB doesn't have a degree plan.
                        Toast.makeText(
                            context,
                            R.string.toast_this_student_does_not_currently_have_a_degree_plan,
                            Toast.LENGTH_LONG
                        ).show()
                        dismissLoadingDialog()
                        if (activity != null) {
                            activity!!.onBackPressed()
                        }
                        return
                    } else if (e == null && degreePlanExists == true) {
                        // Check if we're still attached to an Activity.
                        if (isAlive) {
                            val tryBtn =
                                requireView().findViewById<Button>(R.id.btnTryAgain)
                            tryBtn.visibility = View.GONE

                            // On success the try-again button is hidden and loading continues with
                            // program progress, which then continues with term learning plans.
                            getProgramProgressData(entity!!)
                        }
                    } else {
                        // A server error, or a missing or empty plan outside spoofing, shows the
                        // try-again button and stops the refresh spinner and loading dialog.
                        Toast.makeText(
                            activity,
                            getString(R.string.common_error_server),
                            Toast.LENGTH_SHORT
                        ).show()

                        // Check if we're still attached to an Activity.
                        if (isAlive) {

                            val tryBtn =
                                requireView().findViewById<Button>(R.id.btnTryAgain)
                            tryBtn.visibility = View.VISIBLE
                            setSwipeToRefreshLoad(mSwipeRefreshLayout, false)
                            dismissLoadingDialog()
                            mDegreePlanExceptionForApsee = e
                        }
                    }

                    // Reached after both the success and error branches but not after the spoofing
                    // return, so deep links are checked once the first response is handled.
                    checkDeepLinking()
                }
            })
    }

    private fun getProgramProgressData(dataV2DegreePlanEntity: V2DegreePlanEntity) {
        // The chain always continues to getTermLearningData whether or not progress loads, so a
        // failed progress request only leaves the plan without progress data.
        ProgramProgressFacade.retrieveCalculatedProgramProgress(
            SessionManager.getSpoofedPidm(),
            true,
            object : Callback<CalculatedProgramProgressEntity> {
                override fun onCallback(
                    programProgressEntity: CalculatedProgramProgressEntity?, e: Exception?
                ) {
                    // With e null and a null entity this branch still runs and clears any earlier
                    // progress on the plan.
                    if (e == null || programProgressEntity != null) {
                        mCalculatedProgramProgressEntity = programProgressEntity
                        dataV2DegreePlanEntity.programProgressEntity =
                                mCalculatedProgramProgressEntity
                    } else {
                        Log.e(TAG, "Error getting program progress", e)
                    }
                    getTermLearningData(dataV2DegreePlanEntity)
                }
            })
    }

    private fun getTermLearningData(degreePlanData: V2DegreePlanEntity) {
        // The list copy holds the same term objects as the plan, so URLs set below are visible
        // through degreePlanData.terms as well.
        val listOfTerms = ArrayList(degreePlanData.terms)
        val spoofedPidm = SessionManager.getSpoofedPidm()
        // With no spoofed pidm no request is made, so the learning plan step, the pager update and
        // the dialog dismissal in this method do not run.
        if (spoofedPidm != null) {
            DegreePlanFacadeV2.updateTermLearningPlan(spoofedPidm, object :
                    Callback<List<TermLearningPlan>> {
                override fun onCallback(
                    resultList: List<TermLearningPlan>?,
                    exception: Exception?
                ) {
                    // Check if we're still attached to an Activity.
                    if (isAlive) {
                        if (exception == null && !resultList.isNullOrEmpty()) {
                            for (terLPlan in resultList) {
                                for (term in listOfTerms) {
                                    // Term codes are compared as strings; a match sets the URL to
                                    // the learning plan URL plus "/term/" plus the term number,
                                    // e.g. term number 3 gives ".../term/3".
                                    if (term.termCode == terLPlan.termCode.toString() + "") {
                                        term.setTermLearningPlanURL(terLPlan.learningPlanURL + "/term/" + term.termNumber)
                                    }
                                }
                            }
                        }

                        // The plan's term list is replaced only when it no longer contains every
                        // listed term; an empty replacement ends with a server error toast instead
                        // of a pager.
                        if (!degreePlanData.terms.containsAll(listOfTerms)) {
                            degreePlanData.terms = listOfTerms
                            if (degreePlanData.terms == null || degreePlanData.terms.isEmpty()) {
                                Toast.makeText(
                                    activity, getString(R.string.common_error_server),
                                    Toast.LENGTH_SHORT
                                ).show()


                                if (isAlive) {
                                    setSwipeToRefreshLoad(mSwipeRefreshLayout, false)
                                    dismissLoadingDialog()
                                    return
                                }
                            } else {
                                mDegreePlan = degreePlanData
                            }
                        } else {
                            mDegreePlan = degreePlanData
                        }

                        // setPager always builds a new adapter; when one existed before, the
                        // previous adapter is also notified of the change.
                        if (mDegreePlan != null) {
                            val previousAdapter = mAdapterDegreePager
                            if (previousAdapter == null) {
                                setPager(mDegreePlan!!)
                            } else {
                                setPager(mDegreePlan!!)
                                previousAdapter.notifyDataSetChanged()
                            }
                        }
                        // Check if we're still attached to an Activity.
                        if (isAlive) {
                            // Ends both loading indicators after the pager has been rebuilt.
                            setSwipeToRefreshLoad(mSwipeRefreshLayout, false)
                            dismissLoadingDialog()
                        }
                    }
                }
            })
        }
    }

    @Deprecated("Take this out once BaseFragment is moved to kotlin")
    fun setSwipeToRefreshLoad(swipeRefreshLayout: SwipeRefreshLayout?, isRefreshing: Boolean) {
        // Nothing to do without a layout.
        if (swipeRefreshLayout == null) {
            return
        }

        if (isRefreshing) {
            // expose the loading state through the content description
            swipeRefreshLayout.contentDescription = "LOADING"
            swipeRefreshLayout.requestFocus()
        }

        swipeRefreshLayout.post(object : Runnable {
            override fun run() {
                swipeRefreshLayout.setColorSchemeResources(R.color.black)
                swipeRefreshLayout.isRefreshing = isRefreshing
            }
        })
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Recording every scrolled position means a later rebuild, for example after a swipe
        // refresh, returns to the page last viewed rather than the current term.
        selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(currentSelectedPosition: Int) {

    }

    // Wires a new adapter and the tab strip to the pager, then scrolls to the requested page,
    // falling back to the first term marked current and otherwise to page 0.
    private fun setPager(entity: V2DegreePlanEntity) {

        val inflater = LayoutInflater.from(context)
        mAdapterDegreePager =
                AdapterDegreePager(entity, inflater, this, this)

        val pager = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)

        pager.adapter = mAdapterDegreePager

        val indicator = requireView().findViewById<PagerSlidingTabStrip>(R.id.indicator)

        indicator.setViewPager(requireView().findViewById(R.id.viewPager))


        // Stored count is at least 1, so an empty term list counts as one page.
        terms = if (entity.terms.isEmpty()) 1 else entity.terms.size

        var selectPositionFromCurrentTerm = 0
        with(ArrayList<V2TermEntity>(entity.terms)) {

            // Example: terms [past, current, future] with selectedPage -1 give position 1; with no
            // term marked current the position stays 0.
            for ((index, element) in this.withIndex()) {
                if (element.isCurrent) {
                    selectPositionFromCurrentTerm = index
                    break
                }
            }
        }

        val positionToScrollTo =
            if (this.selectedPage != -1) this.selectedPage else selectPositionFromCurrentTerm

        loadChart()

        requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
            .setCurrentItem(positionToScrollTo, true)
        onPageSelected(positionToScrollTo)

        // Runs after every pager build; once a response is cached, later calls only re-show the
        // stored result.
        checkForAppUpdate()

    }


    // Builds a major.minor OS version and the installed version name, then posts them to the
    // update service when both are usable.
    private fun checkForAppUpdate() {
        if (mUpdateAppEntity == null) {
            var version = ""
            var versionOs = 0.0

            val osString = Build.VERSION.RELEASE
            //dealing with the fact we want only one decimal place
            val split = osString.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Release strings with three or more parts keep only the first two, e.g. "8.1.0"
            // becomes 8.1; "10" or "7.1" are parsed as they stand into 10.0 or 7.1.
            if (split.size > 2) {
                val decimalValSmall = split[0] + "." + split[1]
                try {
                    versionOs = java.lang.Double.valueOf(decimalValSmall)!!
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            } else {
                try {
                    versionOs = java.lang.Double.valueOf(osString)!!
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }

            try {
                // Without an activity or package manager the version name stays empty, which later
                // skips the request.
                val pInfo = if (activity == null || activity!!.packageManager == null) null
                else activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
                version = if (pInfo == null) version else pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            Log.d(TAG, " version=$version")
            Log.d(TAG, " double os=$versionOs")
            Log.d(TAG, " string os=$osString")

            // A release string that failed to parse leaves versionOs at 0.0, and then no update
            // request is sent.
            if (!StringUtils.isEmpty(version) && versionOs.compareTo(0.0) != 0) {
                val dataObj = MobileVersionDTO("android", versionOs, version)
                showLoadingDialog("Loading", "Getting your degree plan...", true)
                UpdateAppFacade.postCheckForUpdateAppVersion(dataObj, object : retrofit2.Callback<UpdateAppResponse> {
                    override fun onResponse(
                        call: Call<UpdateAppResponse>,
                        response: Response<UpdateAppResponse>
                    ) {
                        val result = response.body()
                        // The response can arrive after the fragment is detached, so UI calls
                        // check isAdded, while the result is still cached for the next check.
                        if (isAdded) dismissLoadingDialog()
                        if (result != null) {
                            Log.d(TAG, " update app response in home activity= " + Gson().toJson(result))
                            mUpdateAppEntity = result
                            if (isAdded) showUpdate()
                        }

                    }

                    override fun onFailure(call: Call<UpdateAppResponse>, t: Throwable) {
                        if (isAdded) dismissLoadingDialog()
                    }
                })
            }
        } else {
            showUpdate()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws the existing pages for the new configuration instead of rebuilding the adapter.
        if (mAdapterDegreePager != null) mAdapterDegreePager!!.notifyDataSetChanged()

    }

    private fun loadChart() {
        // When the fragment is not added this only logs an error; otherwise the method does
        // nothing further.
        if (!isAdded) {
            Logger.e(TAG, "fragment is not added to Menu Activity")
            return
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // In the spoofing activity only the action bar title is set and no menu is inflated.
        if (activity is ActivityEmployeeSpoofing) {
            setTitleWGUSupportActionBarV2("Degree Plan")
            return
        }
        // The degree progress menu is inflated only when the toolbar title equals "Degree Plan" or
        // "App Tour", ignoring case; any other title clears the menu.
        if (!"Degree Plan".equals(getToolbarTitle(),
                ignoreCase = true
            ) && !"App Tour".equals(getToolbarTitle(), ignoreCase = true)
        )
            menu.clear()
        else {
            inflater.inflate(R.menu.menu_degree_progress, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The pie icon opens degree progress for a result, which onActivityResult uses to pick a
        // term page.
        if (item.itemId == R.id.id_degree_plan_pie_icon) {
            val intent = Intent(activity, DegreeProgressActivity::class.java)
            startActivityForResult(intent, DEGREE_PROGRESS_REQUEST_CODE)
            val activity = activity
            activity?.overridePendingTransition(R.anim.flip_right_out, R.anim.flip_right_in)
        }
        // Returning true consumes every menu item, including ones this fragment does not handle.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result with this request code and data moves the pager; a missing term
            // extra keeps the current page.
            if (requestCode == DEGREE_PROGRESS_REQUEST_CODE && null != data) {
                val pager = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
                val intExtra = data.getIntExtra("SELECTED_TERM_NUMBER", pager.currentItem)
                pager.setCurrentItem(intExtra)
            }

        }
    }

    private fun showSnackBarUpdateApp() {
        // Nothing is shown when the root view is null.
        mRootView?.let {
            val snackbar = Snackbar.make(it, this.getText(R.string.update_app_snackbar), Snackbar.LENGTH_LONG)
            snackbar.setAction("VIEW", object : View.OnClickListener {
                override fun onClick(v: View) {
                    takeToAppStoreForUpdate()
                }
            })
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.wgu_jason_green))
            snackbar.show()
        }
    }

    private fun takeToAppStoreForUpdate() {
        try {
            // Any exception while starting the store page, such as no app handling the intent, is
            // caught and only printed.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=edu.welvedor.students.android")))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onSwipe(layout: SwipeRefreshLayout) {
        // The layout is stored in both branches so later refresh-state calls can stop this
        // spinner; offline, it is stopped at once and no request is made.
        if (WGUtils.isNetworkAvailable()) {
            isSwipeRefreshVisible = true
            mSwipeRefreshLayout = layout
            fetchData(true, activity, true)
        } else {
            Toast.makeText(context, resources.getString(R.string.common_connectivity_error), Toast.LENGTH_LONG).show()
            mSwipeRefreshLayout = layout
            if (mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.isRefreshing = false
        }
    }

    // Shows the mandatory or optional update prompt for the stored update response
    @Deprecated("change this when you make changes to Update App Entity")
    private fun showUpdate() {
        // A mandatory update ends the session; an optional one shows the dialog the first time and
        // a snackbar once the user has chosen to be reminded later.
        if (mUpdateAppEntity != null && mUpdateAppEntity!!.isUpdateAvailable) {
            if (mUpdateAppEntity != null && mUpdateAppEntity!!.isMandatory) {
                SessionManager.instance().endSession(false, false)
            } else {
                val hasSeenUpdate = UpdateAppFacade.hasUserSeenUpdateApp(requireActivity())
                if (hasSeenUpdate) {
                    if (isAlive) showSnackBarUpdateApp()
                } else {
                    if (isAlive) showAlertUpdateOptional()
                }
            }
        }
        // This log line runs on every call, including when no update is available.
        Log.d("AppVersioning", "sign out complete")
    }

    private fun showAlertUpdateOptional() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Update available")
        builder.setMessage(resources.getString(R.string.update_available))

        // Choosing to be reminded later marks the update as seen, so the next optional prompt is
        // the snackbar instead of this dialog.
        builder.setNegativeButton("REMIND ME LATER") { di, i ->
            UpdateAppFacade.setUserHasSeenUpdateYourApp(requireActivity())
            trackActionUpdateMyApp(getString(R.string.optional_alert_dialog), getString(R.string.negative_btn))
        }

        builder.setPositiveButton("UPDATE NOW") { di, i ->
            takeToAppStoreForUpdate()
            trackActionUpdateMyApp(getString(R.string.optional_alert_dialog), getString(R.string.positive_btn))
        }

        val alert = builder.create()
        alert.show()
    }

    private fun trackActionUpdateMyApp(key: String, title: Any) {
        val attributes = HashMap<String, Any>()
        // Each update event carries one attribute: the dialog type string as key and the button
        // label as value.
        attributes[key] = title
        EventLogger.logEventDynamic(getString(R.string.update_my_app), attributes)
    }

    companion object {
        val TAG: String = FragmentDegreePlan::class.java.simpleName
        /**
         * Matched in onActivityResult to recognise results from degree progress.
         */
        const val DEGREE_PROGRESS_REQUEST_CODE = 100

        fun newInstance(): FragmentDegreePlan {

            return FragmentDegreePlan()
        }
    }
}
