/*
 * Shows a degree plan as swipeable pages, one per term, and supplies the matching custom tabs for
 * a PagerSlidingTabStrip. The terms are copied from the plan once at construction; page titles,
 * page contents and tabs all index that same copy by position. Each page is a ListView with a
 * spacer header, a term header and one row per course from CoursesAdapter. The term header holds a
 * countdown, a learning plan button, field experience text or link, CU totals, a progress bar and
 * a doughnut chart. Pull-to-refresh and learning plan clicks are passed back to the host through
 * the two callback interfaces at the end of the class.
 */
package edu.welvedor.students.android.controllers.adapters

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter

import com.astuetz.PagerSlidingTabStrip

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.Pie
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.legacy.util.logging.Logger
import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity
import edu.welvedor.students.android.model.entity.degreeplan.RequirementsEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity
import edu.welvedor.students.android.model.facade.DegreePlanFacadeV2
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.flipdown.Flipmeter

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A null degree plan gives an adapter with no terms and zero pages. The given inflater is used
 * only for the course rows; page layouts are inflated from the container's own context.
 */
class AdapterDegreePager(
    private val mDegreePlanEntity: V2DegreePlanEntity?,
    private val mInflater: LayoutInflater,
    private val mOnSwipeRefreshListener: OnSwipeRefresh,
    private val mOnClickTermLearningPlan: OnClickTermLearningPlan
) : PagerAdapter(), PagerSlidingTabStrip.CustomTabProvider {

    /**
     * The terms to display.
     */
    private var mTerms: MutableList<V2TermEntity> = mutableListOf()

    /**
     * The calculated program progress of the degree plan.
     */
    private var mProgramProgress: CalculatedProgramProgressEntity? = null

    // region Title strip

    /**
     * Running term number, counted while the title strip tabs are built.
     */
    private var mTermNumber = 1

    /**
     * Set once a term of a previous program has been seen in the title strip.
     */
    private var mHasPreviousProgramTerm = false
    // endregion

    /**
     * The currently visible view (uses the generic `View` object)
     */
    private var mCurrentView: View? = null


    /**
     * The Flipmeter number value.
     */
    private var mNumber = 0

    /**
     * The terms are copied into a new ArrayList, so the page list is fixed at construction and
     * later changes to the entity's list do not change paging.
     */
    init {
        if (mDegreePlanEntity != null) {
            mProgramProgress = mDegreePlanEntity.programProgressEntity
            mTerms = ArrayList(mDegreePlanEntity.getTerms())
        } else {
            mTerms = ArrayList()
        }
    }

    /**
     * Returns the number of view pages to display.
     */
    public override fun getCount(): Int {
        // The count is read from the copy taken at construction, the same list that pages and
        // titles index, so the two stay the same length.
        return if (mDegreePlanEntity != null && mDegreePlanEntity.getTerms() != null) {
            // The null checks read the entity's current term list rather than the copy, so a null
            // plan or a null term list gives zero pages.
            mTerms.size
        } else 0
    }

    /**
     * instantiateItem returns the page's root layout itself as the page key, so a page matches
     * only by reference identity.
     */
    public override fun isViewFromObject(view: View, page: Any): Boolean {
        return view === page
    }

    /**
     * Destroys an item at a given position.
     */
    public override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        // The key is the root layout that instantiateItem added, so removing it detaches the whole
        // page, with its list and headers.
        container.removeView(page as View)
    }

    /**
     * The full term list is passed along with the term, so a title can depend on the term's place
     * among the others. The same text is used for the tab and for the term header.
     */
    override fun getPageTitle(position: Int): CharSequence = WGUtils.getTermTitle(mTerms[position], mTerms)

    /**
     * max minus min is never negative, so abs leaves it unchanged; distance(0.3f, 0.1f) gives
     * 0.2f.
     */
    private fun distance(x1: Float, x2: Float): Float = abs(max(x1, x2) - min(x1, x2))

    public override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        // Records the page the pager reports as primary. The superclass call is made first.
        mCurrentView = page as View
    }

    /**
     * Instantiates an item to be displayed at a given position.
     *
     *
     * Inflates the layout `R.layout.layout_listview_degree`
     * and fills the listview with [CoursesAdapter]
     */
    public override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Inflated without a parent and attached to the container only at the end of this method.
        val layout = inflater.inflate(R.layout.layout_listview_degree, null)

        val listCourses = layout.findViewById<ListView>(R.id.listview)
        val swipeRefreshLayout = layout.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)

        //Get Term at this position
        val term = mTerms[position]

        //Instantiate ListView Header
        val listViewHeader = inflater.inflate(R.layout.header_degreeplan, null)

        //Spacer header placed above the term header
        val viewTemp: View = inflater.inflate(R.layout.layout_header_temp, null)
        // Headers appear in the order they are added, so this spacer sits above the term header
        // added below. Both headers are added before setAdapter.
        listCourses.addHeaderView(viewTemp)

        //Initialize SwipeRefreshListener
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The host receives this page's SwipeRefreshLayout, so it can act on the refresh
                // of the exact page that was pulled.
                mOnSwipeRefreshListener.onSwipe(swipeRefreshLayout)
            }
        })

        //Fill Term Info, add header to listview and fill the ListView with all courses
        setTermHeader(listViewHeader, term)

        listCourses.addHeaderView(listViewHeader)

        listCourses.itemsCanFocus = true
        listCourses.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                // The clicked row's title tag (set by CoursesAdapter) decides the action. A row
                // without one of these tag types does nothing.
                val tag = view.findViewById<View>(

                    R.id.tvTitle
                )?.tag

                // Course rows are handled in three ways. Non-degree requirements are ignored.
                // Courses with an empty study plan type only show a toast. All other courses open
                // the course screen.
                if (tag is V2TermCourseEntity) {
                    val course = tag
                    if (course.isNonDegreeRequirement()) {
                        return
                    }

                    if (course.getStudyPlanType().isEmpty()) {
                        Toast.makeText(
                            view.context,
                            R.string.toast_no_study_plan_course,
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    ActivityCourse.startForCourseV2(
                        listCourses.getContext(),
                        tag
                    )
                } else if (tag is RequirementsEntity) {
                    // Requirement rows open their own URL in the web view screen instead of a
                    // course screen.
                    WebViewComponentActivity.startForUrl(
                        listCourses.getContext(),
                        tag.urlLink
                    )
                }
            }
        }

        //Create an adapter for the term's courses
        val adapter = CoursesAdapter(term, mInflater)
        // The rows come from the term that was captured above, so each page lists only its own
        // term's courses.
        listCourses.setAdapter(adapter)
        listCourses.requestFocus()


        //Add layout to container and return layout which holds listView and header
        container.addView(layout)
        // This layout is the page key that isViewFromObject and destroyItem expect.
        return layout
    }

    /**
     * Sets term info into a listview header for the terms we have loaded.
     */
    private fun setTermHeader(view: View, term: V2TermEntity) {
        // Each lookup is cast without a null check, so an id missing from header_degreeplan throws
        // here and stops the page from being built.
        val tvTermDate = view.findViewById<View?>(R.id.tvtermdateformated) as TextView
        val tvTerm = view.findViewById<View?>(R.id.tvterm) as TextView
        val tvPercentageCompleted = view.findViewById<View?>(
            R.id.percentage_course_terms
        ) as TextView
        val tvCUDisplay = view.findViewById<View?>(
            R.id.id_pie_chart_passed_or_not_passed
        ) as TextView
        val tvRequiresFieldExp = view.findViewById<View?>(
            R.id.fragment_degree_plan_fieldExperienceText
        ) as TextView
        val tvRequiresFieldExpLink = view.findViewById<View?>(
            R.id.fragment_degree_plan_fieldExperienceText_link
        ) as TextView
        val tvDaysOrWeeksRemaining = view.findViewById<View?>(
            R.id.tvTitleWeeksRemaining
        ) as TextView
        val tvPieChart = view.findViewById<View?>(R.id.id_pie_chart) as ImageView
        val llWeeksRemainingContainer = view.findViewById<View?>(
            R.id.llWeekRemainingContainer
        ) as LinearLayout
        val mProgressBar = view.findViewById<View?>(R.id.progressBar2) as ProgressBar
        val mFliper = view.findViewById<View?>(R.id.fliper) as Flipmeter

        //Set days or weeks remaining.
        val daysWeeksLeft: Int
        val daysOrWeeksLeft: String
        // When program progress is known it is used for every term's header, not just the current
        // one. More than 45 days left shows weeks; 60 days gives the weeks value with "Weeks"
        // text, and 30 days shows 30 with "Days".
        if (mProgramProgress != null) {
            if (mProgramProgress!!.getDaysLeftInTerm() > 45) {
                daysWeeksLeft = mProgramProgress!!.weeksLeftInTerm //Weeks left
                daysOrWeeksLeft = "Weeks \nRemaining"
            } else {
                daysWeeksLeft = mProgramProgress!!
                    .getDaysLeftInTerm() //Days left
                daysOrWeeksLeft = "Days \nRemaining"
            }
        } else {
            // Without program progress, the count is worked out from this term's end date. The
            // unit's enum name is compared with "days" ignoring case, and any other unit reads as
            // weeks.
            val termDaysDTO: TermProgressDaysWeeksDTO = DegreePlanFacadeV2
                .calculateDaysLeftFromPlan(term.getEndDate())

            daysOrWeeksLeft = if (termDaysDTO.daysOrWeek.name.equals(
                    "days",
                    ignoreCase = true
                )
            ) "Days \nRemaining" else "Weeks \nRemaining"
            daysWeeksLeft = termDaysDTO.numberToDisplay
        }

        tvDaysOrWeeksRemaining.text = daysOrWeeksLeft
        // Posts 40 tasks, all with the same 100 ms delay on this thread's looper, so they run in
        // posting order. The first 39 step the flipmeter through mNumber and increment it. The
        // last one sets the real count, so the real value is always shown last.
        for (i in 0..39) {
            if (i == 39) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            mFliper.setValue(
                                daysWeeksLeft, true
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 100)
            } else {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            // mNumber is a field shared by every header and never reset. If the
                            // first header counts 0 to 38, the next header's steps begin at 39.
                            mFliper.setValue("$mNumber".toInt(), true)
                            mNumber++
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }, 100)
            }
        }

        //Term Learning Plans
        //Show Learning Plan
        val bTermLearningPlan = view.findViewById<View?>(
            R.id.bTermLearningPlan
        ) as Button
        // The click logs an event named from the open-action and learning plan strings, then hands
        // the host the URL, or an empty string when none is set.
        bTermLearningPlan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val title = view.context.getString(R.string.term_learning_plan)
                val openedTitle = view.context.getString(R.string.call_action_open) + " " + title
                EventLogger.logEvent(openedTitle)
                mOnClickTermLearningPlan.onClick(
                    if (term.termLearningPlanURL != null) term.termLearningPlanURL else ""
                )
            }
        })

        //Check if Term Learning is set
        // and update button visibility accordingly
        if (term.termLearningPlanURL != null && term.termLearningPlanURL.length > 0) {
            //Term Learning Plan is set. Show button
            bTermLearningPlan.visibility = View.VISIBLE
        } else {
            //Term Learning Plan is not set. Hide button
            bTermLearningPlan.visibility = View.GONE
        }

        //Copy the term's courses for the CU totals below
        val fieldRequirements: MutableList<V2TermCourseEntity> =
            ArrayList<V2TermCourseEntity>(term.courses)


        //Show Field Experience text if its requirements are not null or empty, otherwise Hide
        val displayFieldRequirements =
            (term.fieldExperienceRequirements != null) &&
                    (term.fieldExperienceRequirements.requirements != null) &&
                    !(term.fieldExperienceRequirements.requirements.isEmpty())
        // The plain field experience text is shown only when the term has a non-null, non-empty
        // requirements list.
        tvRequiresFieldExp.visibility = if (displayFieldRequirements) View.VISIBLE else View.GONE

        var hasFieldExperienceUrl = false
        // The link form applies only to the current term, and only when the plan-level field
        // experience URL matches Patterns.WEB_URL.
        if (term.isCurrent) {
            hasFieldExperienceUrl = mDegreePlanEntity?.let { degreePlanEntity ->
                val url = degreePlanEntity.fieldExperienceUrl
                url != null && Patterns.WEB_URL.matcher(url).matches()
            } ?: false
        }

        if (hasFieldExperienceUrl) {
            // The link replaces the plain text, so the plain text is hidden even when requirements
            // exist.
            tvRequiresFieldExp.visibility = View.GONE
            tvRequiresFieldExpLink.visibility = View.VISIBLE
            tvRequiresFieldExpLink.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The URL is read from the plan again at click time rather than captured here.
                    WebViewComponentActivity.startForUrl(
                        v.context, (mDegreePlanEntity?.fieldExperienceUrl)
                    )
                }
            })
        } else {
            tvRequiresFieldExpLink.visibility = View.GONE
        }

        //Week Remaining
        llWeeksRemainingContainer.visibility = if (term.isCurrent) View.VISIBLE else View.INVISIBLE
        //get values from progrm
        try {
            // A NumberFormatException anywhere in this block jumps to the catch at the end. The CU
            // text, progress, chart, title and dates that come after the failing step are then
            // left unset.
            var cuTotal = term.totalCus.toDouble()
            var cuPassed: Double = 0.0
            var cuNotPassed: Double = 0.0
            var cuFuture = 0.0
            var cuReady: Double = 0.0

            // A future term's CUs all count as future, so passed stays 0 and the header reads as
            // incomplete with only a future wedge.
            if (term.isFuture) {
                //A future term counts all of its CUs as future
                cuFuture = cuTotal
            } else {
                // NONE, NOT_ENROLLED and INCOMPLETE add to ready. PASSED and TRANSFER add to
                // passed. NOT_PASSED adds to not passed. Any other status is not counted, even
                // though those CUs are still included in cuTotal.
                for (requirement in fieldRequirements) {
                    //Sum the course CUs by status
                    when (requirement.courseStatusAsEnum) {
                        V2TermCourseEntity.STATUS.NONE,
                        V2TermCourseEntity.STATUS.NOT_ENROLLED,
                        V2TermCourseEntity.STATUS.INCOMPLETE -> cuReady += requirement.competencyUnits

                        V2TermCourseEntity.STATUS.PASSED,
                        V2TermCourseEntity.STATUS.TRANSFER -> cuPassed += requirement.competencyUnits

                        V2TermCourseEntity.STATUS.NOT_PASSED -> cuNotPassed += requirement.competencyUnits

                        else -> {}
                    }
                }
            }

            // 12 passed of 12 shows "12 CUs"; 6 passed of 12 shows "6/12 CUs". A term with zero
            // total and zero passed also takes this branch.
            if (cuTotal == cuPassed) {
                tvCUDisplay.text = WGUtils.getSpannableText(
                    cuPassed.toInt().toString() + "",
                    " CUs",
                    ContextCompat.getColor(view.context, R.color.wgu_navy),
                    ContextCompat.getColor(view.context, R.color.wgu_navy),
                    false
                )
            } else {
                tvCUDisplay.text = WGUtils.getSpannableText(
                    cuPassed.toInt().toString() + "",
                    "/" + cuTotal.toInt() + " CUs",
                    ContextCompat.getColor(view.context, R.color.wgu_navy),
                    ContextCompat.getColor(view.context, R.color.wgu_navy),
                    false
                )
            }

            // Animates the bar from 0 to the passed share; 6 of 12 gives 50. With a zero total,
            // the division gives NaN, which toInt turns into 0.
            val animator = ObjectAnimator.ofInt(
                mProgressBar, "progress", 0, (100 * (cuPassed / cuTotal)).toInt()
            )
            animator.setDuration(1050)
            animator.setInterpolator(DecelerateInterpolator())
            animator.start()

            var strCUData = String.format(
                "cuTotal[%f] cuPassed[%f] cuNotPassed[%f] cuFuture[%f] cuReady[%f]",
                cuTotal,
                cuPassed,
                cuNotPassed,
                cuFuture,
                cuReady
            )
            // Ready CUs appear only in this debug log line; they are not drawn as a wedge.
            Log.d(TAG, strCUData)

            //Percentage Completed
            tvPercentageCompleted.setTextColor(
                ContextCompat.getColor(view.context, R.color.wgu_jet)
            )
            // A zero total equals zero passed, so an empty term reads as completed rather than
            // incomplete.
            if (cuPassed == cuTotal) {
                tvPercentageCompleted.text = view.getResources().getString(R.string.term_completed)
            } else if (cuPassed == 0.0) {
                tvPercentageCompleted.text = view.getResources().getString(R.string.term_incomplete)
                tvPercentageCompleted.setTextColor(
                    ContextCompat.getColor(view.context, R.color.palette_warm_grey)
                )
            } else {
                // 5 passed of 12 gives 0.4167, and rounding 41.67 gives "42%".
                val value1 = java.lang.Float.valueOf(cuPassed.toFloat()) / cuTotal.toFloat()
                strCUData = String.format(
                    "%s%s",
                    java.lang.Math.round(value1 * 100).toString(),
                    "%"
                )
                tvPercentageCompleted.text = strCUData
            }

            //Pie Chart
            val finalPercentage =
                Pie(
                    0,
                    ContextCompat.getColor(view.context, R.color.wgu_ready),
                    WGUtils.convertDpToPixel(view.context, 124f).toInt(),
                    Pie.Type.DOUGHNUT
                )

            //Set
            var value1: Float
            value1 = 0.0f
            var value2 = cuPassed.toFloat() / cuTotal.toFloat()
            // Wedges are stacked from 0 as fractions of the total: passed, then not passed, then
            // future. Each is drawn only if it is wider than MINIMUMDISTANCE. With 6 passed, 3 not
            // passed and 3 ready of 12, the wedges are 0 to 0.5 and 0.5 to 0.75, and 0.75 to 1
            // gets no wedge.
            if (distance(value1, value2) > MINIMUMDISTANCE) {
                finalPercentage.addWedge(
                    ContextCompat.getColor(view.context, R.color.wgu_passed), value1, value2
                )
            }


            // The next wedge starts where the last one ended even if that wedge was skipped as too
            // small, so the slices keep their true positions.
            value1 = value2
            value2 = cuNotPassed.toFloat() / cuTotal.toFloat() + value1
            if (distance(value1, value2) > MINIMUMDISTANCE) {
                finalPercentage.addWedge(
                    ContextCompat.getColor(view.context, R.color.wgu_not_passed), value1, value2
                )
            }


            value1 = value2
            value2 = cuFuture.toFloat() / cuTotal.toFloat() + value1
            // With a zero total every fraction is NaN and every comparison with NaN is false, so
            // no wedge is added.
            if (distance(value1, value2) > MINIMUMDISTANCE) {
                finalPercentage.addWedge(
                    ContextCompat.getColor(view.context, R.color.wgu_future), value1, value2
                )
            }
            // The chart is drawn once into a bitmap, so the image does not change until the header
            // is built again.
            tvPieChart.setImageBitmap(finalPercentage.draw())

            //Set TvTerm
            val tempCurrent = if (term.isCurrent) WGUtils.getString(view.context, R.string.current) else ""
            // Two spaces separate the title from the "current" label; other terms get an empty
            // label, which leaves trailing spaces.
            val title: String = java.lang.String.format(
                "%s  %s", WGUtils.getTermTitle(term, mTerms), tempCurrent
            )
            tvTerm.text = title

            val termDate: String?
            if (term.startDateTime != null && term.endDateTime != null && !term.isTransferTerm) {
                val startTermDate = WGUtils.getUIFormattedTermDate(term.startDateTime)
                val endTermDate = WGUtils.getUIFormattedTermDate(term.endDateTime)
                termDate = "$startTermDate - $endTermDate"
            } else {
                termDate = ""
            }
            tvTermDate.text = termDate
        } catch (e: NumberFormatException) {
            // Only NumberFormatException is caught here; any other exception from this block
            // reaches instantiateItem.
            Logger.e(TAG, "Invalid Number Format", e)
        }
    }

    override fun getCustomTabView(viewGroup: ViewGroup, position: Int): View {
        val inflater = viewGroup.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // Inflated without a parent, since the tab strip attaches the returned view itself.
        val rowView = inflater.inflate(R.layout.degree_plan_tab_strip, null)

        val degreePlanTerms = rowView.findViewById<View?>(
            R.id.id_degree_plan_terms
        ) as TextView
        val currentTerm = rowView.findViewById<View?>(
            R.id.id_current_term
        ) as ImageView

        // Tabs must be built in index order. A term from a previous program resets the counter to
        // 0 and sets mHasPreviousProgramTerm, and every other term increments it.
        if (mTerms[position].isInPreviousProgram) {
            mHasPreviousProgramTerm = true
            mTermNumber = 0
        } else {
            mTermNumber++
        }

        // The tab text is the same title getPageTitle gives the pager for this position.
        degreePlanTerms.text = getPageTitle(position)
        // INVISIBLE rather than GONE keeps every tab's marker space, so tabs line up whether or
        // not their term is current.
        currentTerm.visibility = if ((mTerms[position].isCurrent)) View.VISIBLE else View.INVISIBLE
        return rowView
    }

    override fun tabSelected(view: View) {
        // Selected tabs turn the title white and unselected ones light blue. Both methods look up
        // only the title view from degree_plan_tab_strip.
        val tvTitle = view.findViewById<View?>(R.id.id_degree_plan_terms) as TextView
        tvTitle.setTextColor(ContextCompat.getColor(view.context, R.color.white))
    }

    override fun tabUnselected(view: View) {
        val tvTitle = view.findViewById<View?>(R.id.id_degree_plan_terms) as TextView
        tvTitle.setTextColor(ContextCompat.getColor(view.context, R.color.light_blue))
    }


    companion object {
        /**
         * Used as the log tag for the CU debug line and the number format error.
         */
        const val TAG = "Adapter Degree Pager"

        //Smallest pie wedge that is still drawn
        const val MINIMUMDISTANCE = 0.01f
    }

    /**
     * A callback interface to define the communication between this
     * `PagerAdapter` and its host.
     */
    interface OnSwipeRefresh {
        /**
         * Called with the SwipeRefreshLayout of the page whose list was pulled down.
         */
        fun onSwipe(mSwipeRefreshLayout: SwipeRefreshLayout)
    }

    /**
     * A callback interface to define the communication between this
     * `PagerAdapter` and its host.
     */
    interface OnClickTermLearningPlan {
        /**
         * Called when a term learning plan is pressed.
         */
        fun onClick(url: String)
    }
}
