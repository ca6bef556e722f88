/*
 * Shows a course's landing list and sends taps on its rows to the hosting ActivityCourse. When the
 * view is created, setUI reads course data from the activity, wires the feedback button and asks
 * the assessments facade for the planning entity. That request's callback runs loadData, which
 * loads engagement data and then builds the COSAListAdapter rows. Row taps come back through
 * onItemSelected, which opens other screens, records bookmarks, or starts and opens the course PDF
 * download; a one-shot broadcast receiver handles the download's completion. Skip-and-complete
 * callbacks and the public refresh methods patch the existing adapter, while a course-date event
 * reruns setUI and rebuilds the list.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.adapters.COSAListAdapter
import edu.welvedor.students.android.controllers.adapters.COSAListAdapter.COSAListAdapterEventListener
import edu.welvedor.students.android.controllers.adapters.COSAListAdapter.DataHolder
import edu.welvedor.students.android.controllers.manager.FacultyManager
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.AnnouncementEntity
import edu.welvedor.students.android.model.entity.assessment.PlgAndCptEntity
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity
import edu.welvedor.students.android.model.entity.course.BookmarkEntity
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity
import edu.welvedor.students.android.model.entity.course.V2CourseEntity
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity
import edu.welvedor.students.android.model.entity.course.V2TopicEntity
import edu.welvedor.students.android.model.event.UpdateCourseDateEvent
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.model.facade.StudentEngagementFacadeV2
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.gson.GsonProvider
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.webview.WebViewComponent

import java.io.File
import java.util.Collections

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the skip-and-complete listener registered on the activity in setUI and removed in
 * onDestroy. It is also the adapter's event listener, so row events reach onItemSelected. The host
 * must be an ActivityCourse, because getActivityCourse casts without checking.
 */
class FragmentCOSA : BaseFragment(), ActivityCourse.SkipAndCompleteEventListener, COSAListAdapterEventListener {
    /**
     * Assigned in onViewCreated before setUI runs. Only setTitleStartedDate writes to it, and only
     * after its own check that the view exists.
     */
    private lateinit var tvCosaActivatedTitle : TextView

    /**
     * One row object reused for the PDF row across list rebuilds. The download receiver and
     * onItemSelected retitle it in place and then call notifyDataSetChanged, so the change shows
     * only because the adapter holds this same instance. Its title decides the branch
     * onItemSelected takes: the download title starts a download, and the open title opens the
     * saved file.
     */
    private val pdfHolder : DataHolder = DataHolder()

    /**
     * Left empty; views are looked up in onViewCreated and in the list-building methods instead.
     */
    override fun bindViews() {
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_cosa
    }

    /**
     * Subjects of the current course from CourseStudyPlanFacadeV2, reloaded in retrieveData and on
     * each skip-and-complete update.
     */
    private var mSubjects: List<V2SubjectEntity>? = null
    /**
     * Set in retrieveData before getCoursePlanningToolData, which forces it non-null with !!. The
     * engagement calls pass an empty string when it is null.
     */
    private var mCourseVersionId: String? = null
    private var mCourseCode: String? = null
    /**
     * Filled only by refreshBookmarkBeingDisplayed, which runs at the end of initListAdapter.
     * Until the list has been built, the feedback button shows the not-set-up toast.
     */
    private var mCourseFeedbackURL: String? = null
    /**
     * Stays null until the planning callback gets a result, and a call without a result keeps the
     * earlier value. While it is null, initListAdapter adds neither planning row, the start-course
     * branch falls back to the plain banner, and taps on planning rows do nothing.
     */
    private var mPlgAndCptEntity: PlgAndCptEntity? = null

    private var mStudentEngagementEntity: StudentEngagementEntity? = null

    /**
     * Written in onResume from SessionManager.isEmployee and in initializeStudentEngagement from a
     * locally found entity's isToggleFeatureOn; whichever write runs last decides the value.
     */
    private var toggleFeature: Boolean = true

    /**
     * Course-level activity counts taken from the activity in retrieveData and in
     * onSkipAndCompleteUpdate. They are passed to the adapter when it is built and pushed to it on
     * updates.
     */
    private var mActivityCountEntity: ActivitiesCountEntity? = null
    private var mDepartment: DepartmentEntity? = null
    /**
     * Both stay -1 until retrieveData copies the student's current term and the course's current
     * term from the activity.
     */
    private var mCurrentTerm : Int = -1
    private var mSelectedTerm : Int = -1

    /**
     * Get the hosting ActivityCourse.
     * @return Instance of ActivityCourse.
     */
    private fun getActivityCourse(): ActivityCourse {
        // The unchecked cast throws if the host is any other activity, and it also throws while
        // detached, because activity is then null. Call it only while the fragment is attached.
        return activity as ActivityCourse
    }

    /**
     * Get the filename with the proper pdf extension.
     * @return The course title as a PDF file name.
     */
    private val pdfFileName: String
        get() = getActivityCourse().getCurrentCourseTitle() + ".pdf"

    /**
     * Listens for when the course PDF download is completed.
     */
    private var onCoursePDFDownloaded: BroadcastReceiver = object : BroadcastReceiver() {
        // Handles the system's download-complete broadcast. It checks the action, looks up the
        // download by the id carried in the intent, and reads its status. On success it turns
        // pdfHolder into the open-PDF row. On failure it deletes the saved file and shows a toast
        // that includes the reason code.
        override fun onReceive(ctxt: Context, intent: Intent) {
            ctxt.unregisterReceiver(this) // Unregister the receiver immediately because it should only be used to listen for one event.

            // An intent with any other action gets only the unable-to-download toast. The receiver
            // has already unregistered itself by then, so a later real completion would not be
            // seen.
            val valiDownloadIntent: Boolean = intent != null && (intent.action != null &&
                    intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            if (!valiDownloadIntent) {
                Toast.makeText(
                        ctxt,
                        R.string.toast_unable_to_download_at_this_time,
                        Toast.LENGTH_SHORT).show()
                return
            }
            // Check the status for what happened in the system download manager
            val query = DownloadManager.Query()
            // Filters the system download table to the single id carried in the broadcast; a
            // missing extra gives 0, which is used as the filter all the same.
            val downloadId = intent!!.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            query.setFilterById(downloadId)
            val systemDownloadManager = ctxt.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // An empty cursor skips both branches, so no toast or row change happens and the
            // cursor is simply closed.
            val cursor = systemDownloadManager.query(query)
            // Check if the query actually returned anything
            if (cursor.moveToFirst()) {
                // Get all the rows to check
                if (cursor.count > 0) {
                    // Statuses other than successful or failed, such as pending, running or
                    // paused, fall through with no UI change.
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // Holds the download manager's reason code; only the failure toast uses it,
                    // appended in parentheses, for example "(1006)".
                    val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // Reset the card so they can open the downloaded pdf.
                        pdfHolder.withTitle(ctxt.getString(R.string.global_open_pdf)).setSelectable(false)

                        // Update the cell while preventing recreation of the element.
                        val listView: ListView? = view?.findViewById(R.id.lvList)
                        (listView?.adapter as? COSAListAdapter)?.notifyDataSetChanged()
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        // Delete the created file so that the folder is not cluttered.
                        val fileToDeleteIfFailing: File? = activity?.let { WGUtils.getSavedFile(SessionManager.getUsername(), pdfFileName) }
                        // The path comes from the current username and the title-based
                        // pdfFileName, the same inputs initListAdapter and the open-PDF branch
                        // use. The delete therefore targets the file those branches would find. A
                        // null activity skips the lookup, because pdfFileName needs the host
                        // activity.
                        if (fileToDeleteIfFailing != null && fileToDeleteIfFailing.exists()) {
                            fileToDeleteIfFailing.delete()
                        }
                        // Let the user know that the download failed.
                        Toast.makeText(
                                ctxt,
                                ctxt.getString(R.string.toast_pdf_could_not_be_downloaded_due_to_an_error) + " (" + reason + ")",
                                Toast.LENGTH_SHORT)
                                .show()
                    }
                }
            }
            // Reached on every path that ran the query, whether or not a row was found.
            cursor.close()
        }
    }

    /**
     * This method gets called right after onCreateView.
     * It helps with prepating the state of the screen imediately after
     * the view has been created.
     * @param view               The inflated user interface.
     * @param savedInstanceState The saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound before setUI, because the engagement work that setUI triggers writes the activated
        // date into this view.
        tvCosaActivatedTitle = view.findViewById(R.id.tvCosaActivatedTitle)

        setUI()
    }

    private fun setUI() {
        // A missing argument, or one that is not a DepartmentEntity, leaves mDepartment null. The
        // feedback web view receives this value through its data supplier.
        mDepartment = if (arguments != null) arguments!!.getSerializable(INTENT_DATA_DEPARTMENT) as? DepartmentEntity else null
        // Registers for skip-and-complete callbacks; onDestroy removes the listener again.
        getActivityCourse().addSkipAndCompleteEventListener(this)

        // Must run before getCoursePlanningToolData, which needs the course version id read here.
        retrieveData()
        val tv: TextView = requireView().findViewById(R.id.tvHeader)
        tv.setText(getActivityCourse().getCurrentCourseTitle())
        val feedbackButton= requireView().findViewById<Button>(R.id.bFeedbackFooter)
        // Assigned only inside the click handler, so each tap builds a fresh WebViewComponent
        // around the same feedback WebView.
        var webViewComponent:WebViewComponent
        val headingTitle=getActivityCourse().getCurrentCourseTitle()
        val heading: TextView = requireView().findViewById(R.id.tvHeader)
        heading.contentDescription=headingTitle

        // The supplier reads the fields when the component asks. It therefore reports the course
        // code, department and version id as they stand at that moment, not as they stood when the
        // button was wired.
        feedbackButton.setOnClickListener { _ ->
            webViewComponent = WebViewComponent(requireActivity(),
                    requireView().findViewById<WebView>(R.id.courseFeedbackWebview), object: WebViewComponent.DataSupplier {
                override fun getCourseCode(): String? {
                    return mCourseCode
                }

                override fun getActivityName(): String? {
                    return getToolbarTitle()
                }

                override fun getDepartmentEntity(): DepartmentEntity? {
                    return mDepartment
                }

                override fun getCourseVersionId(): String? {
                    return mCourseVersionId
                }
            })
            // StringUtils.isEmpty treats null and "" alike. In both cases the user gets only the
            // long toast and a debug log entry.
            if (!StringUtils.isEmpty(mCourseFeedbackURL)) {
                webViewComponent.launchWebViewComponent(mCourseFeedbackURL, true)
            } else {
                Toast.makeText(activity, "Course Feedback is not set up for this course. Please contact your instructor for help.", Toast.LENGTH_LONG).show()
                Log.d("onActivityCreated() :", "Did not receive a course feedback URL")
            }
        }
        // Retrieve CPT and PLG data
        getCoursePlanningToolData()
        // isBrowseMode is computed in initListAdapter, which runs from the planning callback. If
        // that callback has not run yet, the value from an earlier build decides whether the
        // preview dialog shows, and that value is false on the first pass.
        if(isBrowseMode) {
            getActivityCourse().showPreviewModeDialog()
        }
    }

    /**
     * Reruns setUI only while isAlive returns true, so the list is rebuilt rather than patched and
     * the planning data is fetched again.
     */
    @Subscribe
    fun onEvent(event: UpdateCourseDateEvent) {
        Log.d(BaseFragment.TAG, " received event UpdateCourseDateEvent ")
        if (isAlive()) {
            reloadUi()
        }
    }

    /**
     * Get the CPT and PLG data from the service.
     */
    private fun getCoursePlanningToolData() {
        // Both ids are forced with !!, so a null in either throws before any request is made. The
        // callback calls loadData whether or not a result arrived, so the list is still built
        // without the planning rows when the call yields nothing.
        AssessmentsFacadeV2.getPlgAndCptDataFromService(mCourseVersionId!!, SessionManager.getSpoofedPidm()!!, object : Callback<PlgAndCptEntity> {
            override fun onCallback(result: PlgAndCptEntity?, exception: Exception?) {
                if (result != null) {
                    mPlgAndCptEntity = result
                }
                // Load the rest of the fragments
                loadData()


            }
        })
    }

    /**
     * Same as the first setUI: rereads course data, registers again, refetches planning data and
     * rebuilds the list.
     */
    private fun reloadUi() {
        setUI()
    }

    /**
     * Load the rest of the Course fragment data.
     */
    private fun loadData() {
        // Engagement is requested before the list is built. Its callback may finish later and
        // touches only the activated-date title, not the list.
        initializeStudentEngagement()
        initListAdapter()

    }

    override fun onResume() {
        super.onResume()

        // Employees get false on every resume, and everyone else is reset to true. Either write
        // replaces any value an earlier engagement lookup set.
        if (SessionManager.isEmployee()) {
            toggleFeature = false
            Log.d(LOG_TAG, "toggle feature = true" + toggleFeature)

        } else {
            toggleFeature = true
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in setUI, so the activity stops calling this fragment once
        // it is destroyed.
        getActivityCourse().removeSkipAndCompleteEventListener(this)
        super.onDestroy()
    }

    /**
     * Dispatches on the row's title text first and on its kind flags second, so rows are matched
     * by the localized string they show. The planning rows are tested before isForTitle and do
     * nothing while mPlgAndCptEntity is null. Disabled title rows only show the preview dialog.
     * Subject and topic rows open a details or info screen and then record a bookmark.
     */
    override fun onItemSelected(dataHolder: DataHolder) {
        if (dataHolder.title == getString(R.string.course_planning_tool)) {

            if (mPlgAndCptEntity != null) {
                EventLogger.viewedCpt("Viewed CPLT")
                getActivityCourse().showCoursePlanningToolFragment(mPlgAndCptEntity!!.cpt)
            }
        } else if (dataHolder.title == getString(R.string.personal_learning_guide)) {
            if (mPlgAndCptEntity != null) {
                EventLogger.viewedPlg("Viewed PLG")
                getActivityCourse().showPersonalLearningGuideFragment(mPlgAndCptEntity!!.plg)
            }
        } else if (dataHolder.isForTitle) {
            // Disabled rows are added only in browse mode; tapping one shows the preview-mode
            // dialog instead of navigating.
            if(dataHolder.isDisabled) {
                getActivityCourse().showPreviewModeDialog()
            } else {
                if (dataHolder.title == getString(R.string.global_announcements)) {
                    getActivityCourse().showAnnouncementsFragment()
                } else if (dataHolder.title == getString(R.string.global_tips)) {
                    getActivityCourse().showTipsFragment()
                } else if (dataHolder.title == getString(R.string.global_cohorts)) {
                    getActivityCourse().showCohortsFragment()
                } else if (dataHolder.title == getString(R.string.global_assessments)) {
                    getActivityCourse().showAssessmentsFragment()
                } else if (dataHolder.title == getString(R.string.global_introduction)) {
                    // Besides opening the introduction, this branch stores an "intro" bookmark
                    // under the course's study plan id, or under "" when the course entity is
                    // null, and sets the cached group name.
                    getActivityCourse().showIntroductionFragment()

                    // Record the navigation event
                    updateBookmark(getActivityCourse().getCurrentCourseEntity()?.studyPlanid ?: ""
                            , "intro")

                    getActivityCourse().cacheGroupName = getString(R.string.fragment_group_introduction)

                } else if (dataHolder.title == getString(R.string.course_download_course_as_pdf)) {

                    // Give feedback to the user that something is happening with regards to the pdf download.
                    Toast.makeText(
                            activity,
                            getString(R.string.global_downloading) + pdfFileName + getString(R.string.global_ellipse),
                            Toast.LENGTH_LONG)
                            .show()
                    // Setup the broadcast receiver to receive the data after it has completed.
                    context!!.registerReceiver(onCoursePDFDownloaded, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                    // The receiver is registered just before the request, so the completion
                    // broadcast is caught. It unregisters itself on the first broadcast it
                    // receives. The toast above already tells the user the download has started,
                    // before the request call is made.
                    GeneralService.downloadCourseAsPDF(
                            activity!!,
                            SessionManager.getUsername(),
                            getActivityCourse().getCurrentCourseEntity()?.studyPlanid ?: "",
                            pdfFileName)

                    // Logged as soon as the request call returns, whatever the download's later
                    // outcome.
                    EventLogger.downloadingCOSPDF(getActivityCourse().getCurrentCourseVersionId(), getActivityCourse().getCurrentCourseCode())
                } else if (dataHolder.title == getString(R.string.global_open_pdf)) {
                    // Looks up the file under the same username and title-based name that
                    // initListAdapter used when it chose this row's title.
                    val fileToOpen: File? = WGUtils.getSavedFile(SessionManager.getUsername(), pdfFileName)
                    if ((fileToOpen != null) && fileToOpen.exists()) {
                        WGUtils.openFileInActionView(context!!, fileToOpen)
                    } else {
                        Toast.makeText(
                                activity,
                                R.string.toast_something_went_wrong_with_the_file_please_try_downloading_again,
                                Toast.LENGTH_SHORT)
                                .show()
                        // With the file gone, the shared row is turned back into the download row
                        // in place, so the next tap starts a new download.
                        pdfHolder.withTitle(getString(R.string.course_download_course_as_pdf)).setSelectable(false)

                        // Update the cell while preventing recreation of the element.
                        val listView: ListView = requireView().findViewById(R.id.lvList)
                        val ad: COSAListAdapter? = listView.adapter as? COSAListAdapter
                        if(ad!=null) {
                            ad.notifyDataSetChanged()
                        }
                    }
                }
                else if(dataHolder.title == getString(R.string.global_chatter)) {
                    getActivityCourse().showChatter()
                }
            }

        } else if (dataHolder.isForSubject) {

            // Check if the subject has any topics
            val topicList: ArrayList<*> = ArrayList(dataHolder.subjectEntity.topics)

            //If does not have topics, navigate to info fragment
            if (!topicList.isEmpty()) {
                // Check that the first topic doesn't have an id of 0
                if ((topicList[0] as V2TopicEntity).id != "0") {
                    // Only the first topic is inspected. A first topic with id "0" sends the
                    // subject to the info screen, just as an empty topic list does. Any other
                    // first id opens the subject details.
                    getActivityCourse().showSubjectDetailsFragment(dataHolder.subjectEntity)
                } else {
                    // The first topic has an id of 0
                    getActivityCourse().showInfoFragment(dataHolder.subjectEntity)
                }
            } else {
                // No topics, show the info fragment
                getActivityCourse().showInfoFragment(dataHolder.subjectEntity)
            }

            // Set a bookmark for the navigated data.
            updateBookmark(dataHolder.subjectEntity.id, "subject")
        } else if (dataHolder.isForTopic) {
            // Check if the topic has any activities
            val activitiesList = ArrayList<Any>(dataHolder.topicEntity.activities)

            // If it has activities, check the id of the first one
            if (!activitiesList.isEmpty()) {

                // Check that the first activity doesn't have an id of 0
                if ((activitiesList[0] as V2ActivityEntity).id != "0") {
                    // Topics follow the same first-item rule on their activities: a first activity
                    // id of "0", or no activities at all, opens the info screen instead of the
                    // topic details.
                    getActivityCourse().showTopicDetailsFragmentInSubjectless(dataHolder.topicEntity, true)
                } else {
                    // The first activity has an id of 0
                    getActivityCourse().showInfoFragment(dataHolder.topicEntity)
                }
            } else {
                // If it has no activities
                getActivityCourse().showInfoFragment(dataHolder.topicEntity)
            }

            // Set a bookmark for the navigated data.
            updateBookmark(dataHolder.topicEntity.id, "topic")
        } else if (dataHolder.isForHeader) {
        }
    }

    //force refresh because a callback from Skip&Complete events has arrived
    override fun onSkipAndCompleteUpdate() {
        //Get the updated activity count update
        mActivityCountEntity = getActivityCourse().getActivityCountEntity()

        // Counts are pushed only when the adapter exists and has rows. Before the list is built, or
        // while the list waits on the back stack without its view (setUI rebuilds it on return), a
        // skip-and-complete update only refreshes mActivityCountEntity.
        if (view?.findViewById<View?>(R.id.lvList) != null) {
            // First pushes the new course-level counts into the adapter. It then reloads mSubjects
            // and fetches the per-subject completion map for the current username and course
            // version, and hands that map to the adapter. An empty adapter skips all of this.
            val listView: ListView? = requireView().findViewById(R.id.lvList)
            if (listView != null &&
                    listView.adapter != null &&
                    !listView.adapter.isEmpty) {
                (listView.adapter as COSAListAdapter).setCourseActivityCountEntity(mActivityCountEntity)
                mSubjects = CourseStudyPlanFacadeV2.getAllSubjectsByCourse(getActivityCourse().getCurrentCourseEntity()?.id)

                var username: String = SessionManager.getUsername();
                var courseId = getActivityCourse().getCurrentCourseVersionId();

                // The facade returns the map directly, so the adapter has the new counts before
                // this method returns.
                val activityCompletionCount: Map<String, ActivitiesCountEntity> = CourseStudyPlanFacadeV2.getAllSubjectActivityCompletionCountForCourse(username, courseId)


                val lv: ListView? = requireView().findViewById(R.id.lvList)
                if (lv != null &&
                        lv.adapter != null) {
                    (lv.adapter as COSAListAdapter).setActivityCompletionCountMap(activityCompletionCount)
                }
            }
        }
    }

    /**
     * Refresh the ui of the element which the bookmark is currently pointing to.
     */
    fun refreshBookmarkBeingDisplayed(doNavigateToBookmark: Boolean) {
        // Returns early when the list or its adapter is missing, so a call before initListAdapter
        // has run does nothing. requireView still throws when the fragment has no view at all.
        if (requireView().findViewById<View?>(R.id.lvList) == null) {
            return
        }
        val listView: ListView = requireView().findViewById(R.id.lvList)
        if (listView == null ||
                listView.adapter == null) {
            return
        }
        // Go get the most updated bookmark that is to be used by the activity.
        val entity: BookmarkEntity? = getActivityCourse().getCurrentBookmarkEntity()
        // Check if the course is with subject or subjectless
        val v2CourseEntity: V2CourseEntity? = getActivityCourse().getCurrentCourseEntity()

        // A null course entity is only logged. The method then clears mCourseFeedbackURL and takes
        // the subjectless branch.
        if (v2CourseEntity == null) {
            Log.e(" ", "refreshBookmarkBeingDisplayed() : V2 Course Entity Object returned NULL ")
        }

        // This is the only place the feedback URL is set, so the feedback button works only after
        // the list has been built at least once.
        mCourseFeedbackURL = v2CourseEntity?.courseFeedbackURL

        // Subject courses mark the bookmarked subject, and subjectless courses mark the bookmarked
        // topic. doNavigateToBookmark is passed through to the adapter unchanged.
        if (v2CourseEntity != null && !v2CourseEntity.isSubjectLess()) {
            //Get the subject associated with the bookmark entity
            val bookmarkedSubject: V2SubjectEntity? = CourseStudyPlanFacadeV2.getSubjectFromBookmark(entity)

            //Set the last bookmarked selection
            (listView.adapter as? COSAListAdapter)?.setBookMarked(bookmarkedSubject, doNavigateToBookmark)

        } else {
            //Get the topic associated with the bookmark
            val bookmarkedTopic: V2TopicEntity? = CourseStudyPlanFacadeV2.getTopicFromBookmark(entity)

            //Set the last bookmarked selection
            (listView.adapter as COSAListAdapter).setBookMarked(bookmarkedTopic, doNavigateToBookmark)
        }
    }

    /**
     * Update the cell for AnnouncementsFragment to reflect the right number of
     * unread announcements.
     */
    fun refreshAnnouncementsBadge() {
        // Determine the unread messages.
        var unreadAnnouncements: Int = 0
        // Counts announcements the student has not viewed; for example, five announcements with
        // two viewed give a badge of 3. A null list returns before the view is touched.
        val announcements: List<AnnouncementEntity>? = getActivityCourse().getAnnouncementsData()

        if (announcements == null) {
            return
        }
        for (announcementEntity in announcements) {
            if (!announcementEntity.isViewedByStudent) {
                unreadAnnouncements++
            }
        }
        // requireView throws when the fragment has no view, while a missing adapter just returns.
        // The badge row is found by the announcements title string.
        val listView: ListView = requireView().findViewById(R.id.lvList)
        val adapter: ListAdapter? = listView.adapter
        if ((adapter == null)) {
            return
        }

        // Update the current cell with the received badge count.
        (adapter as? COSAListAdapter)?.updateItemBadgeCount(getString(R.string.global_announcements), unreadAnnouncements)
    }

    /**
     * This method will retrieve all the data needed for the fragment.
     */
    private fun retrieveData() {
        // Copies the course identity, subjects, activity counts and both term numbers from the
        // activity. It runs at the start of every setUI, so a reload picks up changed values.
        mCourseCode = getActivityCourse().getCurrentCourseCode()
        mCourseVersionId = getActivityCourse().getCurrentCourseVersionId()
        mSubjects = CourseStudyPlanFacadeV2.getAllSubjectsByCourse(getActivityCourse().getCurrentCourseEntity()?.id)
        // Activity & Entity Count Entity
        mActivityCountEntity = getActivityCourse().getActivityCountEntity()

        mCurrentTerm = getActivityCourse().getStudentCurrentTerm()
        mSelectedTerm = getActivityCourse().getCourseCurrentTerm()
    }
    /**
     * Recomputed at each initListAdapter run; setUI and every row-building branch read it.
     */
    private var isBrowseMode: Boolean = false;
    /**
     * This method actually creates the adapter with all the data
     * and sets it to the list view within the applicable content view.
     */
    private fun initListAdapter() {
        // Returns without building rows when the view is gone, for example when the planning
        // callback arrives after the view has been destroyed.
        if (view == null) {
            return
        }
        // Rows are appended in display order. With course communities on, announcements and tips
        // come first, plus chatter when it qualifies. Then come cohorts, assessments and the
        // planning rows. In browse mode before the course starts, a start button or banner
        // follows. Outside browse mode a header follows. The list ends with the introduction, the
        // subjects or topics, and finally the PDF row.
        val items: ArrayList<DataHolder> = arrayListOf()
        // FacultyManager decides browse mode from whether the course has started. In browse mode
        // the notice container becomes visible, and its help icon forces the preview dialog.
        isBrowseMode = FacultyManager.isBrowseMode(getActivityCourse().isCourseStarted());
        Log.d(TAG, " isbrowseMode cos a initListAdapter= "+isBrowseMode)
        if(isBrowseMode) {
            val browseModeContainer: LinearLayout = requireView().findViewById<LinearLayout>(R.id.browseModeContainer)
            browseModeContainer.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.helpIcon).setOnClickListener{ _ ->
                getActivityCourse().forceShowPreviewModeDialog()
            }
        }

        //Check if CourseCommunities is enabled
        if (CourseStudyPlanFacadeV2.isCourseCommunitiesEnabledForCourse(mCourseCode)) {
            // determine the number of unread announcements
            val announcements: List<AnnouncementEntity>? = getActivityCourse().getAnnouncementsData()
            // Becomes the announcements badge; a null list gives 0.
            var unreadAnnouncements: Int = 0
            if (announcements != null) {
                for (announcementEntity in announcements) {
                    if (!announcementEntity.isViewedByStudent) {
                        unreadAnnouncements++
                    }
                }
            }

            //change behavior if course is in Browse Mode or not
            if(isBrowseMode)
                // In browse mode the row is added disabled, with only its title and hollow icon,
                // so selecting it shows the preview dialog.
                items.add(DataHolder().forDisabled(getString(R.string.global_announcements), R.drawable.ic_notifications_hollow_liberty, this))
            else
                items.add(DataHolder().withTitle(getString(R.string.global_announcements))
                        .withIcon(R.drawable.ic_notifications_hollow_liberty)
                        .withSelectedIcon(R.drawable.ic_notifications_hollow_white)
                        .withBadge(unreadAnnouncements))

            //change behavior if course is in Browse Mode or not
            if(isBrowseMode)
                items.add(DataHolder().forDisabled(getString(R.string.global_tips), R.drawable.ic_course_tips_hollow_liberty, this))
            else
                items.add(DataHolder().withTitle(getString(R.string.global_tips))
                        .withIcon(R.drawable.ic_course_tips_hollow_liberty)
                        .withSelectedIcon(R.drawable.ic_course_tips_hollow_white))

            // Chatter is offered only outside browse mode, and only when some announcement's
            // course code contains this course's code and its chatter flag is on. The first match
            // adds the row once and ends the loop. The match is on a substring, so any code that
            // includes this course's code counts.
            if (announcements != null && announcements.isNotEmpty() && !isBrowseMode) {

                // Potentially add the Chatter menu item depending on the chatter status.
                if (mCourseCode != null) {
                    for (a in announcements) {
                        if (a.courseCode.contains(mCourseCode!!)) {
                            // Comparing with == true treats a null value the same as false.
                            if (a.chatterEnabled == true) {
                                items.add(DataHolder().withTitle(getString(R.string.global_chatter))
                                        .withIcon(R.drawable.ic_chat_hollow_liberty)
                                        .withSelectedIcon(R.drawable.ic_chat_hollow_white))
                                break
                            }
                        }
                    }
                }
            }
        }

        //change behavior if course is in Browse Mode or not
        if(isBrowseMode)
            // Cohorts are always listed, disabled in browse mode.
            items.add(DataHolder().forDisabled(getString(R.string.global_cohorts), R.drawable.ic_cohort_hollow_liberty, this))
        else
            items.add(DataHolder().withTitle(getString(R.string.global_cohorts))
                    .withIcon(R.drawable.ic_cohort_hollow_liberty)
                    .withSelectedIcon(R.drawable.ic_cohort_hollow_white))

        // Kept in a variable so the forced highlight at the end of this method can select this
        // exact row.
        var assessmentsHolder:DataHolder = DataHolder()
                .withTitle(getString(R.string.global_assessments))
                .withIcon(R.drawable.ic_assessments_hollow_liberty)
                .withSelectedIcon(R.drawable.ic_assessments_hollow_white)
        items.add(assessmentsHolder)


        // Each planning part gets a green check when taken and an orange warning otherwise, and a
        // null part adds no row. The titles must match the strings onItemSelected compares
        // against.
        if (mPlgAndCptEntity != null) {
            if (mPlgAndCptEntity!!.plg != null) {
                if (mPlgAndCptEntity!!.plg!!.isTaken) {
                    items.add(DataHolder().withTitle(getString(R.string.personal_learning_guide))
                            .withIcon(R.drawable.ic_check_v3).setIconColor(ContextCompat.getColor(context!!, R.color.mantis)))
                } else {
                    items.add(DataHolder().withTitle(getString(R.string.personal_learning_guide))
                            .withIcon(R.drawable.ic_warning).setIconColor(ContextCompat.getColor(context!!, R.color.orange)))
                }
            }
            if (mPlgAndCptEntity!!.cpt != null) {
                if (mPlgAndCptEntity!!.cpt!!.isTaken) {
                    items.add(DataHolder().withTitle(getString(R.string.course_planning_tool))
                            .withIcon(R.drawable.ic_check_v3).setIconColor(ContextCompat.getColor(context!!, R.color.mantis)))
                } else {
                    items.add(DataHolder().withTitle(getString(R.string.course_planning_tool))
                            .withIcon(R.drawable.ic_warning).setIconColor(ContextCompat.getColor(context!!, R.color.orange)))
                }
            }
        }

        when {
            // Only browse mode with an unstarted course adds anything here. If canStartCourse
            // allows it, a start button is added. Otherwise a banner is added, chosen by whether
            // the entity's cpt part is taken, with the plain banner used when the entity or that
            // part is null.
            isBrowseMode && !getActivityCourse().isCourseStarted() -> {
                when {
                    getActivityCourse().canStartCourse() -> {
                        // Course can be started because it's Ok to start the course
                        items.add(DataHolder().forButton("Start Course", View.OnClickListener {
                            // Builds the confirmation dialog on each tap. Its start button is
                            // enabled only while the commit checkbox is checked, and its state
                            // before the first toggle comes from the layout. Confirming dismisses
                            // the dialog and then calls startCourse.
                            val dialogView = LayoutInflater.from(context!!).inflate(R.layout.dialog_course_start_prompt, null)
                            val builder = AlertDialog.Builder(context!!)
                            .setView(dialogView)
                            .setTitle("Start the Course")

                            val alertDialog: AlertDialog = builder.show()

                            dialogView.findViewById<Button>(R.id.btnStartCourse).setOnClickListener {
                                alertDialog.dismiss()
                                startCourse()
                            }

                            dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                                alertDialog.dismiss()
                            }

                            // Enabled state and text color change together, so the start button
                            // looks disabled exactly when it cannot be pressed.
                            dialogView.findViewById<CheckBox>(R.id.cbCommit).setOnCheckedChangeListener { _, isChecked ->

                                if(isChecked) {
                                    dialogView.findViewById<Button>(R.id.btnStartCourse).isEnabled = true
                                    dialogView.findViewById<Button>(R.id.btnStartCourse).setTextColor(ContextCompat.getColor(context!!, R.color.wgu_liberty))
                                } else {
                                    dialogView.findViewById<Button>(R.id.btnStartCourse).isEnabled = false
                                    dialogView.findViewById<Button>(R.id.btnStartCourse).setTextColor(ContextCompat.getColor(context!!, R.color.wgu_liberty_opaque))
                                }
                            }
                        }))
                    }
                    else -> {
                        mPlgAndCptEntity?.cpt?.let { cpt ->
                            if (cpt.isTaken) {
                                items.add(DataHolder().forBanner())
                            } else {
                                // CPT has not been taken, under condition user cannot start a course until they take the CPT
                                items.add(DataHolder().forCPTBanner())
                            }
                        } ?: run {
                            items.add(DataHolder().forBanner())
                        }
                    }
                }
            }
        }

        // The separating header appears only outside browse mode; in browse mode the banner or
        // start button sits directly above the introduction.
        if (!isBrowseMode) {
        // Add the header that separates the title from the subjects (Non-Browse Mode).
        items.add(DataHolder().forHeader().setSelectable(false).setClickable(false))
        }

        // Add introduction title
        items.add(DataHolder().withTitle(getString(R.string.global_introduction)))

        // Stays null when the course entity is null. In that case no subject or topic rows are
        // added and the adapter receives a null map.
        var activityCountMap : Map<String, ActivitiesCountEntity>? = null
        // HANDLE SUBJECT and SUBJECT-LESS COURSES
        val currentCourse: V2CourseEntity? = getActivityCourse().getCurrentCourseEntity()
        if (currentCourse != null) {
        // Subject courses list their subjects, and subjectless courses their topics, each sorted
        // by position. Every row gets a listener that shows the preview dialog and is marked
        // disabled only in browse mode. The matching completion-count map comes from the facade
        // for the same username and course version.
        if( !currentCourse.isSubjectLess()){
            var subjectDataHolder: DataHolder


            // Get the course's subjects sorted by position
            val topics = currentCourse.subjects

            // Copied into a new list before sorting, so the entity's own list keeps its order.
            val topicsList = ArrayList<V2SubjectEntity>(topics)

            Collections.sort(topicsList, V2SubjectEntity.sortByPosition())

            // add subjects
            for (topicEntity in topicsList) {
                subjectDataHolder = DataHolder().forSubject(topicEntity)
                subjectDataHolder.isDisabled = isBrowseMode
                subjectDataHolder.listener = View.OnClickListener { getActivityCourse().showPreviewModeDialog() }
                items.add(subjectDataHolder)
            }

            //To get the ActivityCount for Subjects
            val username = SessionManager.getUsername()
            activityCountMap = CourseStudyPlanFacadeV2.getAllSubjectActivityCompletionCountForCourse(username, getActivityCourse().getCurrentCourseVersionId())

        }
        else{
            var topicDataHolder: DataHolder

            val topics = currentCourse.topics

            val topicsList = ArrayList<V2TopicEntity>(topics)

            Collections.sort(topicsList, V2TopicEntity.sortByPosition())

            // Add scrollable list of topics
            for (topicEntity in topicsList) {
                topicDataHolder = DataHolder().forTopic(topicEntity)
                topicDataHolder.isDisabled = isBrowseMode
                topicDataHolder.listener = View.OnClickListener { getActivityCourse().showPreviewModeDialog() }
                items.add(topicDataHolder)
            }

            //To get the ActivityCount for Topics
            val username = SessionManager.getUsername()
            activityCountMap = CourseStudyPlanFacadeV2.getAllTopicActivityCompletionCountForCourse(username, getActivityCourse().getCurrentCourseVersionId())

        }
        }
        // Checks if the pdf has been downloaded and changes it from download to open pdf.
        val cfile:File? = WGUtils.getSavedFile(SessionManager.getUsername(), pdfFileName)

        // The PDF row is disabled in browse mode. Otherwise the shared pdfHolder is titled
        // open-PDF when the saved file exists and download when it does not; both are
        // non-selectable but clickable.
        if (isBrowseMode){
            items.add(DataHolder().forDisabled(getString(R.string.course_download_course_as_pdf), -1, this))
        } else {
            if (cfile != null &&
                    cfile.exists()) {
                pdfHolder.withTitle(getString(R.string.global_open_pdf)).setSelectable(false).setClickable(true)
                items.add(pdfHolder)
            } else {
                pdfHolder.withTitle(getString(R.string.course_download_course_as_pdf)).setSelectable(false).setClickable(true)
                items.add(pdfHolder)

            }
        }


            // Receives the rows, the completion map, the course counts and this fragment as
            // listener, so row events come back to onItemSelected.
            val adapter = COSAListAdapter(context!!,
                    items,
                    activityCountMap,
                    mActivityCountEntity,
                    LayoutInflater.from(activity),
                    this)

            val listView: ListView = requireView().findViewById(R.id.lvList)
            // A list click is forwarded to the row's rlSubjectItemRoot view when that view is a
            // RelativeLayout, so the row's own click handling runs. For any other row this
            // listener does nothing.
            listView.onItemClickListener = object:AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    var theView: View? =view.findViewById(R.id.rlSubjectItemRoot)

                    if (theView is RelativeLayout) {
                        (theView).callOnClick()
                    }
                }
            }
            listView.adapter = adapter

            // Get an initial reading on the current bookmark to display it.
            (requireView().findViewById<View>(R.id.lvList) as ListView).requestFocus()
            // Auto-navigation to the bookmark is requested only when the start argument was true
            // and the activity is in two-pane mode; otherwise false is passed.
            refreshBookmarkBeingDisplayed(arguments?.getBoolean(INTENT_DATA_DO_AUTO_NAVIGATE_AT_START) == true && getActivityCourse().getMode() == ActivityCourse.ViewMode.TWO_PANE)

            // Go ahead and highlight the assessments item if requested to do so.
            if (arguments?.containsKey(INTENT_DATA_FORCE_HIGHLIGHT_SPECIFIED_TITLE) == true) {
                // Only the assessments title is honored; any other forced title is ignored.
                if (arguments?.getString(INTENT_DATA_FORCE_HIGHLIGHT_SPECIFIED_TITLE) == getString(R.string.global_assessments)) {
                    adapter.setCurrentlySelectedItem(assessmentsHolder, false)
                }
            }

    }

    fun startCourse() {
        // Needs an attached context, because the !! throws otherwise.
        getActivityCourse().startStudentInCourse(context!!)
    }

    /**
     * Uses the locally stored engagement when one exists. Otherwise it asks the facade to update
     * and fetch it and sets the title from the callback. Null ids are passed as empty strings.
     */
    private fun initializeStudentEngagement() {
        Log.d(LOG_TAG, "initializeStudentEngagement")


        mStudentEngagementEntity = StudentEngagementFacadeV2.getStudentEngagementForCourse(mCourseVersionId ?: "", SessionManager.getSpoofedPidm() ?: "")

        if (mStudentEngagementEntity == null) {
            Log.d(LOG_TAG, "mStudentEngagementEntity =null ")

            StudentEngagementFacadeV2.updateAndFetchStudentEngagement(mCourseVersionId ?: "", SessionManager.getSpoofedPidm()
                    ?: "", object : Callback<StudentEngagementEntity> {
                override fun onCallback(response: StudentEngagementEntity?, e: Exception?) {
                    // Every callback path ends in setTitleStartedDate, which rereads the stored
                    // entity rather than using the response it was handed.
                    if (e != null) {
                        // something wrong happened
                        setTitleStartedDate()
                        Log.d(LOG_TAG, "mStudentEngagementEntity =null + exception on call back not null")

                    }
                    if (response != null) {
                        mStudentEngagementEntity = response
                        setTitleStartedDate()
                        Log.d(LOG_TAG, "view State= " + mStudentEngagementEntity?.viewState)


                    } else {
                        Log.d(LOG_TAG, "error in web service in initializeStudentEngagement() cosA = ")
                        setTitleStartedDate()
                    }
                    Log.d(LOG_TAG, GsonProvider.obtain().toJson(mStudentEngagementEntity) + " from callback in initialize student engagement")

                }

            })


        } else {
            // Only a locally found entity updates toggleFeature; the callback path leaves it as
            // onResume set it.
            toggleFeature = mStudentEngagementEntity != null && mStudentEngagementEntity!!.isToggleFeatureOn()
            setTitleStartedDate()
            Log.d(LOG_TAG, GsonProvider.obtain().toJson(mStudentEngagementEntity))
        }

    }
    private fun setTitleStartedDate() {
        // Returns when the view is gone, so a late callback does not touch the title.
        if (view == null) {
            return
        }
        // Rereads the stored entity and replaces the field, so the date shown always comes from
        // the facade's lookup.
        mStudentEngagementEntity = StudentEngagementFacadeV2.getStudentEngagementForCourse(mCourseVersionId ?: "", SessionManager.getSpoofedPidm() ?: "")
        val startDate: String? = mStudentEngagementEntity?.startDate
        // A null or empty start date hides the title. Otherwise the title shows the activated
        // label followed by the date formatted by WGUtils.
        if (!StringUtils.isEmpty(startDate)) {
            var startedDate = WGUtils.formatStringDateToMonDayYear(startDate!!)
            tvCosaActivatedTitle.setVisibility(View.VISIBLE)
            tvCosaActivatedTitle.setText(getString(R.string.course_course_activated) + startedDate)
        } else {
            tvCosaActivatedTitle.setVisibility(View.GONE)
        }

    }

    private fun updateBookmark(id: String, kind: String) {
        // Every bookmark made from this list passes false as the last argument.
        getActivityCourse().setAndUpdateBookmark(id, kind, false)
    }

    companion object {
        private val LOG_TAG: String = FragmentCOSA::class.java.getSimpleName()

        /**
         * The argument keys are private, so newInstance is the only place in this class that fills
         * them.
         */
        private val INTENT_DATA_DO_AUTO_NAVIGATE_AT_START: String = "edu.welvedor.students.mywgu.rootView.fragments.FragmentCOSA.KEY_DO_AUTO_NAVIGATE_AT_START"


        private val INTENT_DATA_FORCE_HIGHLIGHT_SPECIFIED_TITLE: String = "edu.welvedor.students.mywgu.rootView.fragments.FragmentCOSA.KEY_FORCE_HIGHLIGHT_SPECIFIED_TITLE"
        private val INTENT_DATA_DEPARTMENT: String = "edu.welvedor.students.mywgu.rootView.fragments.FragmentCOSA.KEY_DEPARTMENT"

        /**
         * Builds the arguments that setUI and initListAdapter read: the auto-navigate flag, the
         * department (which may be null), and the title to highlight. That title is stored only
         * when given, so for null the containsKey check in initListAdapter is false.
         */
        fun newInstance(autoNavigateAtStart: Boolean, forceHighlightForTitle: String?, departmentEntity: DepartmentEntity?): FragmentCOSA {
            val data: Bundle = Bundle()
            data.putBoolean(INTENT_DATA_DO_AUTO_NAVIGATE_AT_START, autoNavigateAtStart)
            data.putSerializable(INTENT_DATA_DEPARTMENT, departmentEntity)

            if (forceHighlightForTitle != null) {
                data.putString(INTENT_DATA_FORCE_HIGHLIGHT_SPECIFIED_TITLE, forceHighlightForTitle)
            }
            val instance = FragmentCOSA()
            instance.arguments = data
            return instance
        }
    }
}
