/*
 * Drives a course navigation panel hosted by ActivityCourse. It wires the panel's buttons to the
 * activity's show* methods, shows the PLG and CPT entry rows, and switches between a preview mode
 * and a normal mode. onViewCreated binds the header views and calls setUI, which reads arguments
 * and course values from the host, sets listeners and then starts getPlgAndCptData. That callback
 * runs initializeStudentEngagement and then loadData, and loadData applies the PLG/CPT layout
 * before the mode layout, so the mode layout decides the shared llCptAndCantStartText row. The
 * async steps write mPlgAndCptEntity, mStudentEngagementEntity and isInPreviewMode, and onClick
 * reads them later.
 */
package edu.welvedor.students.android.controllers.fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.model.entity.assessment.Cpt
import edu.welvedor.students.android.model.entity.assessment.Plg
import edu.welvedor.students.android.model.entity.assessment.PlgAndCptEntity
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity
import edu.welvedor.students.android.model.event.UpdateCourseDateEvent
import edu.welvedor.students.android.model.facade.AcademicActivityFacade
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2
import edu.welvedor.students.android.model.facade.StudentEngagementFacadeV2
import edu.welvedor.students.android.network.services.AcademicActivityService
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.webview.WebViewComponent

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is the click listener for most panel buttons, and onClick tells them apart by
 * comparing the clicked view.
 */
class FragmentCOSB : BaseFragment(), View.OnClickListener {

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_cosb_updated
    }

    companion object {
        private val TAG: String = FragmentCOSB::class.java.simpleName
        private const val KEY_DEPARTMENT = "KEY_DEPARTMENT"
        private const val KEY_AUTO_NAVIGATE_AT_START = "KEY_AUTO_NAVIGATE_AT_START"

        /**
         * Packs the flag and the optional department into the fragment arguments. A null
         * department is stored as null, and setUI reads it back as null.
         */
        fun newInstance(autoNavigateAtStart: Boolean, departmentEntity: DepartmentEntity?): BaseFragment {
            val bundle = Bundle()
            bundle.putBoolean(KEY_AUTO_NAVIGATE_AT_START, autoNavigateAtStart)
            bundle.putSerializable(KEY_DEPARTMENT, departmentEntity)
            val fragmentCOSB = FragmentCOSB()
            fragmentCOSB.arguments = bundle
            return fragmentCOSB
        }
    }

    /**
     * Left empty because views are looked up in onViewCreated and on demand through requireView().
     */
    override fun bindViews() {
    }

    /**
     * The host is cast on every access, so the fragment must be attached to an ActivityCourse.
     * With any other host, or with no host, the cast fails.
     */
    internal val activityCourse: ActivityCourse
        get() = activity as ActivityCourse

    /**
     * Copied from activityCourse.studentCurrentTerm by retrieveDataFromActivityCourse.
     */
    private var mCurrentTerm = -1

    private lateinit var llCptAndCantStartText: LinearLayout
    /**
     * Copied from activityCourse.courseCurrentTerm by retrieveDataFromActivityCourse.
     */
    private var mSelectedTerm = -1

    /**
     * Starts true. setUI sets it from SessionManager.isEmployee() (false for employees), and it is
     * replaced by the engagement record's isToggleFeatureOn once that record is available.
     */
    private var toggleFeature: Boolean? = true

    /**
     * Read from the arguments in setUI and handed to the feedback web view through its
     * DataSupplier.
     */
    var mDepartment: DepartmentEntity? = null
    /**
     * Key for both facade lookups. It must be set by retrieveDataFromActivityCourse before
     * getPlgAndCptData runs, because that method dereferences it with !!.
     */
    var mCourseVersionId: String? = null
    /**
     * Refreshed from cosBCourseEntity on each feedback click, and becomes an empty string when the
     * URL is missing.
     */
    var mCourseFeedbackURL = ""
    /**
     * Last view passed to highlightSelection. Its colors are reset the next time a selection is
     * made.
     */
    private var mSelectedView: View? = null

    private lateinit var tvCosBActivatedTitle: TextView
    private var mStudentEngagementEntity: StudentEngagementEntity? = null

    /**
     * Null until a PLG/CPT fetch succeeds. A failed fetch leaves any earlier value in place.
     */
    private var mPlgAndCptEntity: PlgAndCptEntity? = null

    private lateinit var llButtonCpt: LinearLayout
    private lateinit var llButtonPlg: LinearLayout

    /**
     * Set by loadData from activityCourse.isCourseStarted. While it is true, onClick sends five of
     * the tool buttons to the preview dialog instead of their screens.
     */
    private var isInPreviewMode: Boolean = false

    private fun getTimeStamp(): String {
        return WGUTimeUnit.getUtcTime()
    }

    /**
     * The lateinit views must be bound before setUI, because the async callbacks it starts reach
     * them through loadData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCosBActivatedTitle = view.findViewById(R.id.tvCosbActivatedTitle)
        llButtonCpt = view.findViewById(R.id.llButtonCpt)
        llCptAndCantStartText = view.findViewById(R.id.llCptAndCantStartText)
        llButtonPlg = view.findViewById(R.id.llButtonPlg)

        setUI()
    }

    /**
     * Full rebuild pass, also reused by reloadUi. Each run sets the listeners again, replacing the
     * earlier ones.
     */
    private fun setUI() {
        Log.d(TAG, " cosb setUI")

        // The as? cast turns a missing value, or a value that is not a DepartmentEntity, into null
        // instead of throwing.
        mDepartment = arguments?.getSerializable(KEY_DEPARTMENT) as? DepartmentEntity
        val autoNavigateAtStart = arguments!!.getBoolean(KEY_AUTO_NAVIGATE_AT_START, false)


        // On tablets with auto-navigation the overview opens at once. Otherwise only the
        // Assessments button is highlighted, and no fragment is shown from here.
        if (WGUtils.isTablet(activity!!) && autoNavigateAtStart) {
            activityCourse.showCOSBOverviewFragment()
            highlightSelection(requireView().findViewById<View>(R.id.btnOverview))
        } else {
            highlightSelection(requireView().findViewById<View>(R.id.btnAssessments))
        }

        retrieveDataFromActivityCourse()
        requireView().findViewById<Button>(R.id.btnCohorts).visibility = View.VISIBLE
        val cosBCourseEntity = activityCourse.cosBCourseEntity

        // isEmpty treats a null entity, a null URL and "" alike, so the course material button is
        // hidden in all three cases.
        if (StringUtils.isEmpty(cosBCourseEntity?.courseURL)) {
            requireView().findViewById<Button>(R.id.btnGoToCourseMaterial)?.visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btnGoToCourseMaterial)?.visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnGoToCourseMaterial)?.setOnClickListener(this)
        }
        requireView().findViewById<Button>(R.id.btnAnnouncements).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnTips).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnAssessments).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCohorts).setOnClickListener(this)


        val announcementEntityList = activityCourse.announcementsData


        // With no announcements at all, chatter stays enabled. With announcements present, only
        // those whose code matches decide. If none match, the button keeps its layout visibility
        // and still gets the listener.
        if (announcementEntityList.isNotEmpty()) {
            requireView().findViewById<Button>(R.id.btnChatter).setOnClickListener(this)
            for (announcementEntity in announcementEntityList) {

                // Matching is a substring test, so an announcement code "C1234" matches the
                // current code "C123". Each matching entry is applied in turn. Once one entry
                // hides the button, a later enabled entry adds the listener again but leaves the
                // button hidden.
                val announcementCourseCode = announcementEntity!!.courseCode

                if (announcementCourseCode!!.contains(activityCourse.currentCourseCode!!)) {
                    // chatter is treated as enabled when the flag is missing
                    var chatterEnabled: Boolean? = null
                    try {
                        chatterEnabled = announcementEntity.chatterEnabled ?: true
                    } catch (e: NullPointerException) {
                    }

                    if (chatterEnabled!!) {
                        requireView().findViewById<Button>(R.id.btnChatter).setOnClickListener(this)
                    } else {
                        requireView().findViewById<Button>(R.id.btnChatter).visibility = View.GONE
                    }
                }
            }
        } else {
            requireView().findViewById<Button>(R.id.btnChatter).setOnClickListener(this)
        }

        requireView().findViewById<Button>(R.id.btnOverview).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnLearning).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCompetencies).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCourseInformation).setOnClickListener(this)

        requireView().findViewById<Button>(R.id.btnCosAStartCourse).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.helpIcon).setOnClickListener(this)

        llButtonCpt.setOnClickListener(this)
        llButtonPlg.setOnClickListener(this)

        // The feedback button has its own lambda instead of going through onClick. Each click
        // builds a new WebViewComponent over courseFeedbackWebview, and the supplier returns the
        // field values current at the moment it is asked.
        requireView().findViewById<Button>(R.id.btnCourseFeedback).setOnClickListener {
            mCourseFeedbackURL = activityCourse.cosBCourseEntity?.courseFeedbackURL.orEmpty()
            val webViewComponent = WebViewComponent(requireActivity(), requireView().findViewById(R.id.courseFeedbackWebview),
                    object : WebViewComponent.DataSupplier {
                        override fun getCourseCode(): String? {
                            return activityCourse.currentCourseCode
                        }

                        override fun getActivityName(): String? {
                            return toolbarTitle
                        }

                        override fun getDepartmentEntity(): DepartmentEntity? {
                            return mDepartment
                        }

                        override fun getCourseVersionId(): String? {
                            return mCourseVersionId
                        }
                    })
            // An empty URL shows a toast and logs, instead of opening the web view.
            if (!StringUtils.isEmpty(mCourseFeedbackURL)) {
                webViewComponent.launchWebViewComponent(mCourseFeedbackURL, true)
            } else {
                Toast.makeText(activity, "Course Feedback is not set up for this course. Please contact your instructor for help.", Toast.LENGTH_LONG).show()
                Log.d("onActivityCreated() :", "Did not receive a course feedback URL")
            }
        }
        // Reads the course values again after the listeners are set, just before getPlgAndCptData
        // uses mCourseVersionId.
        retrieveDataFromActivityCourse()


        if (SessionManager.isEmployee()) {
            toggleFeature = false
            Log.d(TAG, "toggle feature = true" + toggleFeature!!)
        } else {
            toggleFeature = true
        }
        // Starts the async chain: PLG/CPT data, then student engagement, then loadData.
        getPlgAndCptData()
    }

    /**
     * Runs from callbacks, so it returns early once the view is gone. When both entries are
     * present the combined UI is used, one entry shows just its row, and neither hides all three
     * rows. A null entity leaves the rows as they were.
     */
    private fun loadData() {
        if (view == null) {
            return
        }
        if (mPlgAndCptEntity != null) {
            if (mPlgAndCptEntity!!.cpt != null && mPlgAndCptEntity!!.plg != null) {
                setPlgAndCptUi(mPlgAndCptEntity!!)
            } else if (mPlgAndCptEntity!!.cpt != null) {
                setCptUi(mPlgAndCptEntity!!.cpt)
            } else if (mPlgAndCptEntity!!.plg != null) {
                setPlgUI(mPlgAndCptEntity!!.plg)
            } else {
                setNoCptPlgUi()
            }
        }

        // The mode layout is applied only once an engagement record exists; until then neither
        // setup method runs. Every pass that finds the course not started also opens the preview
        // dialog again.
        if (mStudentEngagementEntity != null) {

            if (!activityCourse.isCourseStarted) {
                //show preview mode
                isInPreviewMode = true
                activityCourse.showPreviewModeDialog()
                setupPreviewModeUI()
            } else {
                //show normal mode
                isInPreviewMode = false
                setupNormalUI()
            }
        }
    }

    /**
     * The caller guarantees that both plg and cpt are non-null. Each row icon is a check tinted
     * mantis when its isTaken is true, and an orange warning otherwise. SRC_ATOP paints the tint
     * over the drawable's opaque pixels only.
     */
    private fun setPlgAndCptUi(plgCptData: PlgAndCptEntity) {
        llCptAndCantStartText.visibility = View.VISIBLE

        llButtonCpt.visibility = View.VISIBLE
        llButtonPlg.visibility = View.VISIBLE
        var cIcon: Drawable
        var pIcon: Drawable
        val isPlgStarted = plgCptData.plg!!.isTaken
        if (isPlgStarted) {
            pIcon = context?.resources!!.getDrawable(R.drawable.ic_check_v3)
            pIcon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.mantis), PorterDuff.Mode.SRC_ATOP))
        } else {
            pIcon = context?.resources!!.getDrawable(R.drawable.ic_warning)
            pIcon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP))
        }
        requireView().findViewById<ImageView>(R.id.ivIconPlg).setImageDrawable(pIcon)

        val isCptStarted = plgCptData.cpt!!.isTaken
        if (isCptStarted) {
            cIcon = context?.resources!!.getDrawable(R.drawable.ic_check_v3)
            cIcon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.mantis), PorterDuff.Mode.SRC_ATOP))

        } else {
            cIcon = context?.resources!!.getDrawable(R.drawable.ic_warning)
            cIcon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP))
        }
        requireView().findViewById<ImageView>(R.id.ivIconCpt).setImageDrawable(cIcon)
    }

    /**
     * Shows only the PLG row and hides the text row. A null plgData gets the warning icon.
     */
    private fun setPlgUI(plgData: Plg?) {
        llCptAndCantStartText.visibility = View.GONE
        llButtonCpt.visibility = View.GONE
        llButtonPlg.visibility = View.VISIBLE

        var icon: Drawable
        if (plgData != null && plgData.isTaken) {
            icon = context?.resources!!.getDrawable(R.drawable.ic_check_v3)
            icon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.mantis), PorterDuff.Mode.SRC_ATOP))
        } else {
            icon = context?.resources!!.getDrawable(R.drawable.ic_warning)
            icon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP))
        }
        requireView().findViewById<ImageView>(R.id.ivIconPlg).setImageDrawable(icon)

    }

    /**
     * Shows only the CPT row. Unlike setPlgUI, it leaves llCptAndCantStartText as it was.
     */
    private fun setCptUi(cptData: Cpt?) {
        llButtonPlg.visibility = View.GONE
        llButtonCpt.visibility = View.VISIBLE
        var icon: Drawable
        if (cptData != null && cptData.isTaken) {
            icon = context?.resources!!.getDrawable(R.drawable.ic_check_v3)
            icon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.mantis), PorterDuff.Mode.SRC_ATOP))
        } else {
            icon = context?.resources!!.getDrawable(R.drawable.ic_warning)
            icon.setColorFilter(PorterDuffColorFilter(context!!.resources.getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP))
        }
        requireView().findViewById<ImageView>(R.id.ivIconCpt).setImageDrawable(icon)

    }

    /**
     * Hides both entry rows and the text row.
     */
    private fun setNoCptPlgUi() {
        llButtonCpt.visibility = View.GONE
        llButtonPlg.visibility = View.GONE
        llCptAndCantStartText.visibility = View.GONE
    }

    /**
     * Runs after the PLG/CPT setup inside loadData, so hiding llCptAndCantStartText here overrides
     * the VISIBLE set by setPlgAndCptUi. The tool buttons get the normal text color and their
     * regular icons; btnCourseInformation gets only the color, with no icon change.
     */
    private fun setupNormalUI() {
        // Same rule as in setUI: the button is hidden when courseURL is null or empty.
        requireView().findViewById<Button>(R.id.btnGoToCourseMaterial).visibility = if (StringUtils.isEmpty(activityCourse.cosBCourseEntity?.courseURL)) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvCosbActivatedTitle).visibility = View.VISIBLE

        val browseModeContainer = requireView().findViewById<LinearLayout>(R.id.browseModeContainer)
        browseModeContainer.visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnCosAStartCourse).visibility = View.GONE
        llCptAndCantStartText.visibility = View.GONE


        val btnAnnouncements: Button = requireView().findViewById(R.id.btnAnnouncements)
        val btnTips: Button = requireView().findViewById(R.id.btnTips)
        val btnChatter: Button = requireView().findViewById(R.id.btnChatter)
        val btnCohorts: Button = requireView().findViewById(R.id.btnCohorts)
        val btnCourseInformation: Button = requireView().findViewById(R.id.btnCourseInformation)


        btnAnnouncements.setTextColor(ContextCompat.getColor(btnAnnouncements.context, R.color.wgu_liberty))
        btnTips.setTextColor(ContextCompat.getColor(btnTips.context, R.color.wgu_liberty))
        btnChatter.setTextColor(ContextCompat.getColor(btnChatter.context, R.color.wgu_liberty))
        btnCohorts.setTextColor(ContextCompat.getColor(btnCohorts.context, R.color.wgu_liberty))
        btnCourseInformation.setTextColor(ContextCompat.getColor(btnCourseInformation.context, R.color.wgu_liberty))

        btnAnnouncements.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_announcements, 0, 0, 0)
        btnTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tips, 0, 0, 0)
        btnChatter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatter, 0, 0, 0)
        btnCohorts.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cohort, 0, 0, 0)

    }

    /**
     * Mirrors setupNormalUI with the stone text color and the *_disabled icons, and shows the
     * browse container in place of the activated title.
     */
    private fun setupPreviewModeUI() {
        requireView().findViewById<TextView>(R.id.tvCosbActivatedTitle).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.browseModeContainer).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btnGoToCourseMaterial).visibility = View.GONE

        // When the course cannot be started, the text row explains why. It shows cpt_body only
        // when a CPT exists and is not taken, and cant_start_course_message when the CPT is taken
        // or absent.
        if (activityCourse.canStartCourse()) {
            requireView().findViewById<Button>(R.id.btnCosAStartCourse).visibility = View.VISIBLE
            llCptAndCantStartText.visibility = View.GONE
        } else {
            llCptAndCantStartText.visibility = View.VISIBLE
            if (mPlgAndCptEntity?.cpt != null) {
                if (mPlgAndCptEntity?.cpt!!.isTaken) {
                    requireView().findViewById<TextView>(R.id.tvCptHeaderBody).text = resources.getText(R.string.cant_start_course_message)

                } else {
                    requireView().findViewById<TextView>(R.id.tvCptHeaderBody).text = resources.getText(R.string.cpt_body)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvCptHeaderBody).text = resources.getText(R.string.cant_start_course_message)

            }
            requireView().findViewById<Button>(R.id.btnCosAStartCourse).visibility = View.GONE
        }


        val btnAnnouncements: Button = requireView().findViewById(R.id.btnAnnouncements)
        val btnTips: Button = requireView().findViewById(R.id.btnTips)
        val btnChatter: Button = requireView().findViewById(R.id.btnChatter)
        val btnCohorts: Button = requireView().findViewById(R.id.btnCohorts)
        val btnCourseInformation: Button = requireView().findViewById(R.id.btnCourseInformation)

        btnAnnouncements.setTextColor(ContextCompat.getColor(btnAnnouncements.context, R.color.wgu_stone))
        btnTips.setTextColor(ContextCompat.getColor(btnTips.context, R.color.wgu_stone))
        btnChatter.setTextColor(ContextCompat.getColor(btnChatter.context, R.color.wgu_stone))
        btnCohorts.setTextColor(ContextCompat.getColor(btnCohorts.context, R.color.wgu_stone))
        btnCourseInformation.setTextColor(ContextCompat.getColor(btnCourseInformation.context, R.color.wgu_stone))

        btnAnnouncements.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_announcements_disabled, 0, 0, 0)
        btnTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tips_disabled, 0, 0, 0)
        btnChatter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatter_disabled, 0, 0, 0)
        btnCohorts.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cohort_disabled, 0, 0, 0)
    }

    /**
     * Copies the version id, the title and both term values from the host. setUI calls it twice in
     * each pass.
     */
    private fun retrieveDataFromActivityCourse() {
        mCourseVersionId = activityCourse.currentCourseVersionId

        requireView().findViewById<TextView>(R.id.tvHeader).text = activityCourse.currentCourseTitle
        mCurrentTerm = activityCourse.studentCurrentTerm
        mSelectedTerm = activityCourse.courseCurrentTerm

    }

    /**
     * Checks the facade's lookup first. On a miss it fetches through
     * updateAndFetchStudentEngagement, and the callback calls setTitleStartedDate and loadData
     * even when the fetch fails. On a hit it updates only toggleFeature and the title, because
     * getPlgAndCptData calls loadData right after this returns.
     */
    private fun initializeStudentEngagement() {
        if (view == null) {
            return
        }
        Log.d(TAG, "initializeStudentEngagement")
        mStudentEngagementEntity = StudentEngagementFacadeV2.getStudentEngagementForCourse(mCourseVersionId!!, SessionManager.getSpoofedPidm()!!)
        if (mStudentEngagementEntity == null) {
            Log.d(TAG, "mStudentEngagementEntity =null ")
            // Until this fetch returns, the loadData that getPlgAndCptData runs right after this
            // method finds no engagement record, so only the PLG/CPT part applies.
            StudentEngagementFacadeV2.updateAndFetchStudentEngagement(mCourseVersionId!!, SessionManager.getSpoofedPidm()!!, object : Callback<StudentEngagementEntity> {
                override fun onCallback(`object`: StudentEngagementEntity?, e: Exception?) {
                    if (`object` != null) {
                        mStudentEngagementEntity = `object`
                        toggleFeature = mStudentEngagementEntity!!.isToggleFeatureOn
                    } else {
                        Log.d(TAG, "error in web service in initializeStudentEngagement() cosb = ")
                    }
                    setTitleStartedDate()
                    loadData()
                }
            })

        } else {
            toggleFeature = mStudentEngagementEntity!!.isToggleFeatureOn
            setTitleStartedDate()

            Log.d(TAG, "mStudentEngagementEntity =not null ")

        }
    }

    /**
     * A failed fetch still continues the chain, so the engagement and mode setup run with whatever
     * mPlgAndCptEntity held before.
     */
    private fun getPlgAndCptData() {
        Log.d(TAG, "getPlgAndCptData")
        val spoofedPidm = SessionManager.getSpoofedPidm()!!
        AssessmentsFacadeV2.getPlgAndCptDataFromService(mCourseVersionId!!, spoofedPidm, object : Callback<PlgAndCptEntity> {
            override fun onCallback(entity: PlgAndCptEntity?, e: Exception?) {
                if (entity != null) {
                    mPlgAndCptEntity = entity
                } else {
                    Log.d(TAG, "getPlgAndCptData = fail")
                }
                initializeStudentEngagement()
                loadData()
            }
        })
    }

    /**
     * Returns early when the view is gone, because it touches tvCosBActivatedTitle.
     */
    private fun setTitleStartedDate() {
        if (view == null) {
            return
        }
        var startedDate: String? = null
        // Reads the record from the facade again and stores it in mStudentEngagementEntity,
        // replacing the value the fetch callback had set before loadData reads it.
        mStudentEngagementEntity = StudentEngagementFacadeV2.getStudentEngagementForCourse(mCourseVersionId!!, SessionManager.getSpoofedPidm()!!)
        if (mStudentEngagementEntity != null) {
            startedDate = mStudentEngagementEntity!!.startDate
        }
        // A null or empty startDate hides the title. Otherwise the title is
        // course_course_activated followed directly by the formatted date.
        if (!StringUtils.isEmpty(startedDate)) {
            val formattedDate = WGUtils.formatStringDateToMonDayYear(startedDate!!)
            tvCosBActivatedTitle.visibility = View.VISIBLE
            tvCosBActivatedTitle.text = getString(R.string.course_course_activated) + formattedDate!!
        } else {
            tvCosBActivatedTitle.visibility = View.GONE
        }

    }

    /**
     * The clicked view is compared with views found by id on each click. The two PLG/CPT rows are
     * compared by reference with the bound fields. In preview mode, announcements, tips, chatter,
     * cohorts and course information open the preview dialog; assessments, overview, competencies
     * and learning always navigate.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<View>(R.id.btnGoToCourseMaterial)) {
            Log.d(TAG, "go to bGoToCourseMaterial ")
            val url = if (activityCourse.cosBCourseEntity != null) activityCourse.cosBCourseEntity!!.courseURL else null
            WebViewComponentActivity.startForUrlWithCourseCode(requireActivity(), url, activityCourse.currentCourseCode, activityCourse.termCode, activityCourse.currentCourseTitle)
            // The rating is looked up under the URL after convertToProductionLRPS. Its
            // providerName feeds the event below.
            val rated = MobileFriendlyRatingDAO.instance().getByUrl(WGUtils.convertToProductionLRPS(url!!))
            // Only URLs containing "lrps" (any case) publish a provisioning event. Without a
            // stored rating row the provider is sent as "NA", as are unused event fields.
            if (StringUtils.containsIgnoreCase(url, "lrps")) {
                AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm()!!,
                        activityCourse.currentCourseCode!!,
                        "NA",
                        "NA",
                        AcademicActivityService.TOPIC.LEARNING_RESOURCE_PROVISIONED,
                        "NA",
                        "NA",
                        "NA",
                        rated?.providerName ?: "NA",
                        "NA",
                        mCourseVersionId)
            }
        } else if (v == requireView().findViewById<View>(R.id.btnAnnouncements)) {
            if (isInPreviewMode) {
                activityCourse.showPreviewModeDialog()
            } else {
                activityCourse.showAnnouncementsFragment()
                highlightSelection(v)
            }
        } else if (v == requireView().findViewById<View>(R.id.btnTips)) {
            if (isInPreviewMode) {
                activityCourse.showPreviewModeDialog()
            } else {
                activityCourse.showTipsFragment()
                highlightSelection(v)
            }
        } else if (v === llButtonCpt) {
            // The row ignores taps until the matching CPT entry has loaded.
            if (mPlgAndCptEntity != null && mPlgAndCptEntity!!.cpt != null) {
                activityCourse.showCoursePlanningToolFragment(mPlgAndCptEntity!!.cpt!!)
            }
        } else if (v === llButtonPlg) {
            // The row ignores taps until the matching PLG entry has loaded. The view event is
            // logged before the guide opens.
            if (mPlgAndCptEntity != null && mPlgAndCptEntity!!.plg != null) {
                EventLogger.viewedPlg("Viewed PLG")
                activityCourse.showPersonalLearningGuideFragment(mPlgAndCptEntity!!.plg!!)
            }
        } else if (v == requireView().findViewById<View>(R.id.btnChatter)) {
            if (isInPreviewMode) {
                activityCourse.showPreviewModeDialog()
            } else {
                activityCourse.showChatter()
                highlightSelection(v)
            }
        } else if (v == requireView().findViewById<View>(R.id.btnCohorts)) {
            if (isInPreviewMode) {
                activityCourse.showPreviewModeDialog()
            } else {
                activityCourse.showCohortsFragment()
                highlightSelection(v)
            }
        } else if (v == requireView().findViewById<View>(R.id.btnAssessments)) {
            activityCourse.showAssessmentsFragment()
            highlightSelection(v)
        } else if (v == requireView().findViewById<View>(R.id.btnOverview)) {
            activityCourse.showCOSBOverviewFragment()
            highlightSelection(v)
        } else if (v == requireView().findViewById<View>(R.id.btnCompetencies)) {
            activityCourse.showCOSBCompetenciesFragment()
            highlightSelection(v)
        } else if (v == requireView().findViewById<View>(R.id.btnLearning)) {
            activityCourse.showCOSBLearningFragment()
            highlightSelection(v)
        } else if (v == requireView().findViewById<View>(R.id.btnCourseInformation)) {
            if (isInPreviewMode) {
                activityCourse.showPreviewModeDialog()
            } else {
                activityCourse.showCOSBAdditionalCourseToolsFragment()
                highlightSelection(v)
            }
        } else if (v == requireView().findViewById<View>(R.id.btnCosAStartCourse)) {

            // The start button follows the checkbox: checking enables it with the normal text
            // color, and unchecking disables it with the opaque variant. Before the first toggle,
            // its state is whatever the inflated layout defines.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_course_start_prompt, null)
            val builder = AlertDialog.Builder(context!!)
                    .setView(dialogView)
                    .setTitle("Start the Course")
            val mAlertDialog = builder.show()


            dialogView.findViewById<Button>(R.id.btnStartCourse).setOnClickListener {
                // Dismisses the dialog first, then starts the course through the host with this
                // fragment's context.
                mAlertDialog.dismiss()
                startCourse()
            }

            dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener { mAlertDialog.dismiss() }

            dialogView.findViewById<CheckBox>(R.id.cbCommit).setOnCheckedChangeListener { _, b ->
                if (b) {
                    dialogView.findViewById<Button>(R.id.btnStartCourse).isEnabled = true
                    dialogView.findViewById<Button>(R.id.btnStartCourse).setTextColor(ContextCompat.getColor(context!!, R.color.wgu_liberty))
                } else {
                    dialogView.findViewById<Button>(R.id.btnStartCourse).isEnabled = false
                    dialogView.findViewById<Button>(R.id.btnStartCourse).setTextColor(ContextCompat.getColor(context!!, R.color.wgu_liberty_opaque))

                }
            }
        } else if (v == requireView().findViewById<View>(R.id.helpIcon)) {
            // Calls the forced variant of the preview dialog, whatever isInPreviewMode holds.
            activityCourse.forceShowPreviewModeDialog()
        }
    }


    /**
     * Rebuilds the whole panel when a course date changes, but only while isAlive holds.
     */
    @Subscribe
    fun onEvent(event: UpdateCourseDateEvent) {
        Log.d(TAG, " received event UpdateCourseDateEvent ")
        if (isAlive) {
            reloadUi()
        }
    }

    private fun reloadUi() {
        // Reruns the full setUI pass. That pass reads the arguments again, restores the default
        // highlight and fetches PLG/CPT and engagement data again.
        setUI()
    }

    private fun startCourse() {
        activityCourse.startStudentInCourse(context!!)
    }

    /**
     * Resets the previous selection to a white background with the normal text color, then marks a
     * Button with the cosB_selected_state background and white text. The start and course material
     * buttons get no coloring but are still stored as mSelectedView, and so are views that are not
     * Buttons.
     */
    private fun highlightSelection(view: View) {

        if (view == requireView().findViewById<View>(R.id.btnCosAStartCourse) || view == requireView().findViewById<View>(R.id.btnGoToCourseMaterial)) {
            //do not do anything
        } else {
            if (mSelectedView != null) {
                val btnSelectedView = mSelectedView as Button?
                if (btnSelectedView != null) {
                    btnSelectedView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                    btnSelectedView.setTextColor(ContextCompat.getColor(context!!, R.color.wgu_liberty))

                }
            }

            if (view is Button) {
                view.setBackgroundColor(ContextCompat.getColor(context!!, R.color.cosB_selected_state))
                view.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }
        }
        mSelectedView = view
    }
}
