/*
 * Loads a student's degree plan and calculated program progress at the same time, shows a loading
 * dialog while both requests run, and then draws the progress screen. Each request callback stores
 * its entity in a field and reports to a local Tracker. Once both have reported, the Tracker calls
 * updateView. updateView fills the summary rings, the CU bar and the pill view, then inflates one
 * donut row per term into termProgressLL. Scroll views are looked up in onResume, and
 * setScrollPosition later scrolls to a marked completed term. Tapping a term donut finishes the
 * activity and returns that term's index as the result.
 */
package edu.welvedor.students.android.controllers.activities

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.ProgressPublisher
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity
import edu.welvedor.students.android.model.facade.DegreePlanFacadeV2
import edu.welvedor.students.android.model.facade.ProgramProgressFacade
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.exception.WGUException
import edu.welvedor.students.android.utility.exception.WGUMultiException
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.controls.PillsAnimationView
import edu.welvedor.students.android.view.customviews.WGUProgressDialog

/**
 * Implements ProgressPublisher itself, so the fetch tracker moves the loading dialog's progress
 * through set, setMax and increment.
 */
class DegreeProgressActivity : BaseActivity(), ProgressPublisher {
    /**
     * Radius in dp passed to drawPieCircle. After dp-to-pixel conversion, each bitmap side is
     * twice this radius.
     */
    private val piechartSize = 50
    /**
     * Holds the term view inflated most recently. After the loop in updateView it is the last
     * term's view, and the planned graduation label is written into it.
     */
    internal lateinit var child: View

    private var termProgressLL: LinearLayout? = null
    private var termsLabel01: TextView? = null
    private var termsLabel02: TextView? = null
    private var termsIV: ImageView? = null
    private var percentageTerm: TextView? = null
    private var tvDegreeProgressTitle: TextView? = null
    private var tvPercentComplete: TextView? = null
    private var cusIV: ImageView? = null
    private var mProgressDialog: WGUProgressDialog? = null
    private var termsSV: ScrollView? = null
    private var termsHSV: HorizontalScrollView? = null
    /**
     * Set in updateView to a completed term view whose following term is also completed.
     * setScrollPosition scrolls to its bottom or right edge.
     */
    private var previousToCurrentTermView: View? = null
    /**
     * Copied from program progress. updateView expects it to start with a month name and to hold
     * the year as the second space-separated word.
     */
    private var mPlannedGraduationDate: String? = null
    /**
     * Written by the degree plan callback and read by updateView. Stays null if that request
     * fails.
     */
    private var entity: V2DegreePlanEntity? = null
    /**
     * Written by the program progress callback. When it is null, updateView shows placeholder
     * summaries.
     */
    private var degreeProgressEntity: CalculatedProgramProgressEntity? = null
    internal lateinit var degreeProgressDuration: TextView
    internal lateinit var degreeProgressTitle: TextView
    private var seekBarCus: ProgressBar? = null
    /**
     * One progress step per request: the degree plan and the program progress.
     */
    val PROGRESS_MAX = 2
    /**
     * Inflates a new, unattached term view on every read, so each loop pass in updateView gets its
     * own row.
     */
    private val childView: View
        get() {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(
                    R.layout.layout_degree_progress_piechart, null, false)
        }

    /**
     * Views are bound before the fetch starts, so the callbacks and updateView find the views
     * already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.bindViews()
        this.fetchData()
        EventLogger.viewingProgramProgress()
    }

    /**
     * Inflates the layout, caches the views that updateView writes to, sets the toolbar title and
     * primes the pill view with 10 and "0" until real term counts arrive.
     */
    private fun bindViews() {
        setContentView(R.layout.activity_degree_progress)

        this.termProgressLL = findViewById(R.id.term_progress_ll)
        this.termsLabel01 = findViewById(R.id.terms_label01)
        this.termsLabel02 = findViewById(R.id.terms_label02)
        this.termsIV = findViewById(R.id.no_of_terms_iv)

        this.percentageTerm = findViewById(R.id.percentage_term)
        this.tvDegreeProgressTitle = findViewById(R.id.tvDegreeProgressTitle)
        this.tvPercentComplete = findViewById(R.id.cu_label_number)
        this.cusIV = findViewById(R.id.no_of_cus_iv)
        this.degreeProgressDuration = findViewById(R.id.degree_progress_duration)
        degreeProgressTitle = findViewById(R.id.degree_progress_title)
        this.seekBarCus = findViewById(R.id.seekBarCus)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        this.supportActionBar!!.setTitle(R.string.program_progress)

        if (findViewById<View>(R.id.pillAnimationView_elements).visibility != View.VISIBLE) {
            findViewById<View>(R.id.pillAnimationView_elements).visibility = View.VISIBLE
        }
        findViewById<PillsAnimationView>(R.id.pillAnimationView_elements).setPillValues(10, 0.toString())
    }

    /**
     * Starts both requests at once and uses a Tracker to run updateView only after the second one
     * has answered, whatever the order.
     */
    private fun fetchData() {
        val activity = this

        //An inner class to track the progress
        class Tracker(
                private val activity: DegreeProgressActivity,
                private val parent: DegreeProgressActivity?)
        {
            /**
             * Each callback sets its own flag before calling checkIfComplete. Only when both are
             * true does the screen get built.
             */
            var isDegreePlanFinished = false
            var isProgramProgressFinished = false

            /**
             * Stays null while no failure has been recorded. Once set, checkIfComplete shows the
             * error alert.
             */
            var wguMultiException: WGUMultiException? = null

            /**
             * The parent is the activity itself, so this tries to set the dialog range to 0 of
             * PROGRESS_MAX. The publisher methods do nothing when no dialog exists.
             */
            init {
                if (this.parent != null) {
                    this.parent.setMax(activity.PROGRESS_MAX)
                    this.parent.set(0, activity.PROGRESS_MAX)
                }
            }

            /**
             * Runs once per callback and advances the dialog by one each time, so two callbacks
             * take it from 0 to 2. After both, a non-cancelable alert whose OK button finishes the
             * activity is shown if any error was recorded. updateView still runs afterwards. An
             * exception thrown while showing the alert is printed and swallowed.
             */
            fun checkIfComplete() {
                if (this.parent != null) {
                    this.parent.increment(1)
                    if (isDegreePlanFinished && isProgramProgressFinished) {
                        if (wguMultiException != null) {
                            try {
                                val builder = AlertDialog.Builder(this.activity)
                                builder.setTitle(R.string.activity_degree_progress_no_term_date_title)
                                builder.setMessage(R.string.activity_degree_progress_no_term_date_message)
                                builder.setPositiveButton(R.string.global_ok, DialogInterface.OnClickListener { di, i -> this.activity.finish() } )
                                builder.setCancelable(false)
                                builder.create().show()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        this.activity.updateView()
                    }
                }
            }

            /**
             * The multi-exception is created even when the argument is null, so any call marks the
             * load as failed. Exceptions that are not WGUException are wrapped with fromException
             * before being added.
             */
            fun setException(exception: Exception?) {
                if (wguMultiException == null) {
                    this.wguMultiException = WGUMultiException()
                }
                if (exception != null) {
                    if (exception is WGUException) {
                        (this.wguMultiException as WGUMultiException).addException(exception)
                    } else {
                        (this.wguMultiException as WGUMultiException).addException(WGUException.fromException(exception))
                    }

                    Log.e("WGUtils", "Error retrieving data for degree progress", exception)
                }
            }
        }

        // Both constructor arguments are the same activity instance.
        val tracker = Tracker(this, activity)

        //show the loading dialog
        this.showLoadingDialog()

        // Degree plan request. On success the entity is stored; on failure the error goes to the
        // tracker. Both paths then mark this half as finished.
        DegreePlanFacadeV2.updateDegreePlanASynchronously(
                SessionManager.getSpoofedPidm(),
                true,
                object: Callback<V2DegreePlanEntity>{
                    override fun onCallback(entity: V2DegreePlanEntity?, e: Exception?) {
                        if (e != null) {
                            Log.e("WGUtils", "Error getting degree plan", e)
                            tracker.setException(e)
                        }
                        else {
                            this@DegreeProgressActivity.entity = entity
                        }

                        tracker.isDegreePlanFinished = true
                        tracker.checkIfComplete()
                    } }
        )

        // Program progress request, handled the same way as the degree plan request. Its entity
        // feeds the summary rings, the CU bar and the graduation date.
        ProgramProgressFacade.retrieveCalculatedProgramProgress(
                SessionManager.getSpoofedPidm(),
                true,
                object: Callback<CalculatedProgramProgressEntity>{
                    override fun onCallback(entity: CalculatedProgramProgressEntity?, e: Exception?) {
                        if (e != null) {
                            Log.e("WGUtils", "Error getting program progress", e)
                            tracker.setException(e)
                        }
                        else {
                            this@DegreeProgressActivity.degreeProgressEntity = entity
                        }

                        Log.e("robin", " degree progress info:")

                        // Marked finished even after an error, so a failed request does not stop
                        // the other request from completing the load.
                        tracker.isProgramProgressFinished = true
                        tracker.checkIfComplete()
                    }
                }
        )
    }


    /**
     * Builds the whole screen from the two fetched entities in two stages: first the summary (or
     * placeholders when program progress is missing), then one row per term. Without a degree plan
     * or its term list it returns before anything else runs.
     */
    internal fun updateView() {
        if (this.entity == null || this.entity!!.terms == null) return

        var totalTerms = 0f
        var termCompleted = 0f
        var progress = 0f
        var totalCus = 0f
        var mTotalTermStr: String

        // Terms are copied and used in the order the degree plan gives them. Their indices become
        // the positions returned when a donut is tapped.
        val orderedTerms = ArrayList(this.entity!!.terms)
        // Program progress is missing, so both summary rings are drawn empty, labels read 0 and
        // "/0", and the CU bar and pill view are left as they are.
        if (this.degreeProgressEntity == null) {
            this.degreeProgressTitle.text = resources.getString(R.string.not_available)
            this.degreeProgressDuration.text = resources.getString(R.string.not_available)
            if (this.cusIV != null) {
                // Empty color and fraction arrays make drawPieCircle skip the wedges. What remains
                // is a silver ring around a navy disc, and -1 turns off the divider lines.
                this.cusIV!!.setImageBitmap(this.drawPieCircle(
                        resources.getColor(R.color.palette_silver),
                        IntArray(0), this.piechartSize, FloatArray(0), false,
                        resources.getColor(R.color.wgu_navy), -1))
            }

            if (this.tvPercentComplete != null) this.tvPercentComplete!!.text = "0"


            if (this.termsIV != null) {
                this.termsIV!!.setImageBitmap(this.drawPieCircle(
                        resources.getColor(R.color.palette_silver), IntArray(0),
                        this.piechartSize, FloatArray(0), false,
                        resources.getColor(R.color.wgu_navy), -1))
            }
            if (this.termsLabel01 != null) this.termsLabel01!!.text = "0"
            if (this.termsLabel02 != null) this.termsLabel02!!.text = "/0"
        } else {
            if (degreeProgressEntity!!.programProgress != null) {
                totalCus = this.degreeProgressEntity!!.programProgress!!.totalProgramCu
                // CU progress counts transferred CUs as done. For example, 40 completed plus 15
                // transferred animates the bar to 55.
                progress = degreeProgressEntity!!.programProgress!!.completedCu + this.degreeProgressEntity!!.programProgress!!.transferCu
                totalTerms = this.degreeProgressEntity!!.programProgress!!.totalTerms.toFloat()
                termCompleted = this.degreeProgressEntity!!.programProgress!!.termsCompleted.toFloat()
                this.degreeProgressTitle.text = this.degreeProgressEntity!!.programProgress!!.programName
                mPlannedGraduationDate = this.degreeProgressEntity!!.programProgress!!.plannedGraduationDate
                this.degreeProgressDuration.text = resources.getString(R.string.degree_progress_graduation_date) + " " + mPlannedGraduationDate

                // Makes the CU bar visible whenever it exists.
                if (seekBarCus == null || seekBarCus!!.visibility != View.VISIBLE) {
                    if (seekBarCus != null) {
                        seekBarCus!!.visibility = View.VISIBLE
                    }
                }

                if (seekBarCus != null) {
                    // The bar's maximum is the total CU count truncated, so 120.5 becomes 120.
                    seekBarCus!!.max = totalCus.toInt()
                }
                // Animates the bar from 0 up to the CU progress. The pill animation starts only
                // when the bar animation ends.
                startAnimation(progress, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        findViewById<PillsAnimationView>(R.id.pillAnimationView_elements).start()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }, ValueAnimator.AnimatorUpdateListener { animator ->
                    val value = Integer.parseInt(Math.round(animator.getAnimatedValue() as Float).toString())
                    seekBarCus!!.setProgress(value)
                })

                // Zero or negative remaining CUs shows the completed string. Otherwise the
                // remaining count is truncated into the formatted text, so 12.5 shows 12.
                val remainingCus = this.degreeProgressEntity!!.programProgress!!.remainingCu
                if (remainingCus <= 0) {
                    if (this.tvDegreeProgressTitle != null) {
                        this.tvDegreeProgressTitle!!.setText(getString(R.string.program_completed))
                    }
                } else {
                    if (this.tvDegreeProgressTitle != null) {
                        this.tvDegreeProgressTitle!!.setText(
                                String.format(
                                        "Program Completed (%s CUs left)",
                                        remainingCus.toInt()))
                    }
                }

                // Turns the fraction into a whole percent, truncated and capped. 0.874 gives 87,
                // and 1.05 gives 100.
                var progressCuPct = (degreeProgressEntity!!.progressCuPct * 100).toInt()
                if (progressCuPct > 100)
                    progressCuPct = 100

                if (this.tvPercentComplete != null) this.tvPercentComplete!!.text = progressCuPct.toString()

                // Builds one equal wedge per term. The wedge whose index equals the completed
                // count is green, lower indices are blue, and the rest are silver. With 8 terms
                // and 3 completed, wedges 0 to 2 are blue, 3 is green and 4 to 7 are silver.
                val total = totalTerms.toInt()
                val colors = IntArray(total)
                val percentEach = FloatArray(total)
                for (i in 0 until total) {
                    if (i.toFloat() == termCompleted) {
                        colors[i] = resources.getColor(R.color.wgu_jason_green)
                    } else if (i < termCompleted) {
                        colors[i] = resources.getColor(R.color.wgu_cu_blue)
                    } else {
                        colors[i] = resources.getColor(R.color.palette_silver)
                    }

                    // Every wedge gets the same share; with 8 terms each is 0.125, or 45 degrees.
                    percentEach[i] = 1 / totalTerms
                }


                if (this.termsIV != null) {
                    // Unlike the placeholder rings, this call passes a divider color, so grey
                    // radial lines separate the term wedges.
                    this.termsIV!!.setImageBitmap(this.drawPieCircle(
                            resources.getColor(R.color.palette_silver),
                            colors, this.piechartSize, percentEach, false,
                            resources.getColor(R.color.wgu_navy),
                            resources.getColor(R.color.palette_warm_grey)))
                }
                if (this.termsLabel01 != null) this.termsLabel01!!.text = termCompleted.toInt().toString()
                if (this.termsLabel02 != null) this.termsLabel02!!.text = "/$total"
                // Rounded term percentage; 3 of 8 gives 37.5, shown as 38%. With zero terms, 0/0
                // is NaN, and Math.round turns it into 0.
                if (this.percentageTerm != null) this.percentageTerm!!.text = Math.round(termCompleted / totalTerms * 100).toString() + "%"

                // The pill view is reset only for valid counts. When some terms remain, a whole
                // completed count is bumped by validatingTermsCompleted, so 3 becomes "3.2". When
                // all terms are done, it stays whole, for example "8.0".
                if (termCompleted >= 0 && totalTerms > 0) {
                    if (termCompleted < totalTerms)
                        termCompleted = validatingTermsCompleted(termCompleted)

                    findViewById<PillsAnimationView>(R.id.pillAnimationView_elements).resetPillValues(total, termCompleted.toString())
                }
            }
        }

        val current = orderedTerms.firstOrNull()?.isTransferTerm

        // Each pass inflates a fresh row, picks one of four styles (open transfer term, completed,
        // current, future), fills it and appends it to termProgressLL.
        for (i in orderedTerms.indices) {
            this.child = this.childView
            val term = orderedTerms[i]
            var totalCusCountString = ""
            var totalCusCountPassedString = ""
            // Passed CUs for this term, shown without decimals when whole and with one decimal
            // otherwise: 12.0 shows "12", and 7.5 shows "7.5".
            val passedCu = WGUtils.getCurrentTermPassedCuCount(ArrayList(term.courses))
            val isCurrent = term.isCurrent
            val isCompleted = term.isCompleted
            if (Math.floor(passedCu.toDouble()) == passedCu)
                mTotalTermStr = String.format("%.0f", passedCu)
            else
                mTotalTermStr = String.format("%.1f", passedCu)


            var progressStr = ""
            // A transfer term that is not completed but has passed CUs gets a plain silver ring
            // labeled with those CUs and its title only. It has no start date and no connecting
            // line.
            if (term.isTransferTerm && !term.isCompleted && passedCu != 0.0) {
                this.setTermPieChartIV(
                        this.child,
                        resources.getColor(R.color.wgu_silver),
                        IntArray(0),
                        this.piechartSize,
                        floatArrayOf(0.0f),
                        false,
                        progressStr + mTotalTermStr,
                        i,
                        false
                )
                this.setTermTV(this.child, true, term)
            } else if (isCompleted) {
                val donutColor: Int
                if (term.isInPreviousProgram) {
                    donutColor = resources.getColor(R.color.wgu_icon_sky)
                    this.showPreviousProgramTV(child)
                } else {
                    donutColor = resources.getColor(R.color.wgu_jason_green)
                }
                this.setTermPieChartIV(
                        this.child,
                        donutColor,
                        IntArray(0),
                        this.piechartSize,
                        floatArrayOf(0.0f),
                        false,
                        mTotalTermStr,
                        i,
                        false
                )
                this.setTermTV(this.child, false, term)
                val termDateStr = WGUtils.formatDate(term.startDateFormatted, "yyyy-MM-dd", "MMM yyyy")
                this.setStartDateTV(this.child, termDateStr)
                // Records this row as the scroll target when the next term is also completed. The
                // last row that meets this condition is the one kept.
                if (i < orderedTerms.size - 1) {
                    if (orderedTerms[i + 1].isCompleted) {
                        this.previousToCurrentTermView = this.child
                    }
                }
            } else if (isCurrent) {
                if (Math.floor(term.totalCus.toDouble()) == term.totalCus.toDouble())
                    totalCusCountString = String.format("%.0f", term.totalCus)
                else
                    totalCusCountString = String.format("%.1f", term.totalCus)


                if (Math.floor(passedCu.toDouble()) == passedCu)
                    totalCusCountPassedString = String.format("%.0f", passedCu)
                else
                    totalCusCountPassedString = String.format("%.1f", passedCu)

                this.setTermPieChartIV(
                        this.child,
                        resources.getColor(R.color.wgu_silver), // donutColor
                        intArrayOf(resources.getColor(R.color.wgu_jason_green)), // progressColor
                        this.piechartSize,
                        floatArrayOf(passedCu.toFloat() / term.totalCus.toFloat()),
                        false,
                        progressStr + totalCusCountPassedString + "/" + totalCusCountString,
                        i,
                        false
                )
                // Only the current term's row shows the current-term marker image.
                val currentTermImageView = this.child.findViewById<ImageView>(R.id.current_term_iv)
                currentTermImageView.visibility = View.VISIBLE
                this.setTermTV(this.child, false, term)
                val termDateStr = WGUtils.formatDate(term.startDateFormatted, "yyyy-MM-dd", "MMM yyyy")
                this.setStartDateTV(this.child, termDateStr)
                this.setConnectingLineView(this.child, i, resources.getColor(R.color.wgu_silver))
            } else {
                if (Math.floor(term.totalCus.toDouble()) == term.totalCus.toDouble()) {
                    totalCusCountString = String.format("%.0f", term.totalCus)
                } else {
                    totalCusCountString = String.format("%.1f", term.totalCus)
                }
                this.setTermPieChartIV(
                        this.child,
                        resources.getColor(R.color.wgu_silver),
                        IntArray(0),
                        this.piechartSize,
                        FloatArray(0),
                        false,
                        totalCusCountString,
                        i,
                        true
                )
                this.setTermTV(this.child, false, term)
                val termDateStr = WGUtils.formatDate(term.startDateFormatted, "yyyy-MM-dd", "MMM yyyy")
                this.setStartDateTV(this.child, termDateStr)
                this.setConnectingLineView(this.child, i, resources.getColor(R.color.wgu_silver))
            }

            // Rows are appended in term order, so each row's index matches the position its donut
            // returns.
            if (this.termProgressLL != null) {
                this.termProgressLL!!.addView(this.child)
            }
        }

        // The graduation label goes on the last appended row. It is the first three characters
        // upper-cased, followed by the second space-separated word of the date string.
        if (this.mPlannedGraduationDate != null) {
            val pgdMonthStr = mPlannedGraduationDate!!.substring(0, 3).toUpperCase()
            var pgdYearStr: String? = null
            if (mPlannedGraduationDate != null) {
                pgdYearStr = mPlannedGraduationDate!!.split(" ")[1]
            }
            this.child.findViewById<TextView>(R.id.tvGraduationYearRect).visibility = View.VISIBLE
            this.child.findViewById<TextView>(R.id.tvGraduationYearRect).text = "$pgdMonthStr $pgdYearStr"
        }
        // Scrolls to the marked term, then removes the loading dialog now that the screen is
        // built.
        this.setScrollPosition()
        this.killLoadingDialog()
    }

    /**
     * Adds 0.2 to whole numbers and returns other values unchanged: 3.0 becomes 3.2, and 2.5 stays
     * 2.5.
     */
    private fun validatingTermsCompleted(termCompleted: Float): Float {
        var completedTermVal = termCompleted
        val doubleValue = completedTermVal.toDouble()
        val isFine = Math.ceil(doubleValue)
        if (isFine == doubleValue) {
            completedTermVal = (isFine + 0.2).toFloat()
        }
        return completedTermVal
    }

    /**
     * Animates a float from 0 to the target after a 500 ms delay, decelerating with factor 0.35.
     * The end listener is attached after start is called.
     */
    private fun startAnimation(completed: Float, listener: Animator.AnimatorListener, progressListener: ValueAnimator.AnimatorUpdateListener) {
        val animation = ValueAnimator.ofFloat(0f, completed)
        animation.addUpdateListener(progressListener)
        animation.startDelay = 500
        animation.interpolator = DecelerateInterpolator(0.35f)
        animation.start()
        animation.addListener(listener)
    }

    /**
     * Draws a donut bitmap that is 2 × radius-in-pixels square. A full disc in circleColor comes
     * first, then the wedges starting at 12 o'clock, then an inner disc at 80% of the radius,
     * which leaves a ring. For example, 50 dp at density 2 is a 100 px radius, a 200×200 bitmap
     * and an 80 px inner disc. wedgeColor must have at least as many entries as fillPercent.
     */
    private fun drawPieCircle(
            circleColor: Int,
            wedgeColor: IntArray,
            radius: Int,
            fillPercent: FloatArray,
            fillClockWise: Boolean,
            innerCircleColor: Int,
            dividerLineColor: Int
    ): Bitmap {
        val size = this.convertDpToPixels(radius)
        val floatR = size.toFloat()
        val rect = RectF(0f, 0f, 2 * floatR, 2 * floatR)

        // Fill circle
        val paintCircle = Paint()
        paintCircle.color = circleColor
        paintCircle.isAntiAlias = true
        paintCircle.style = Paint.Style.FILL
        val bitmap = Bitmap.createBitmap(rect.width().toInt(), rect.height().toInt(), Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawCircle(rect.centerX(), rect.centerY(), floatR, paintCircle)

        //Pie
        if (fillPercent.size > 0 && wedgeColor.size > 0) {
            var startAngle = 0f

            fillPercent.indices.forEach { i ->
                // Draw wedge piece
                val paintPiece = Paint()
                paintPiece.color = wedgeColor[i]
                paintPiece.isAntiAlias = true
                paintPiece.style = Paint.Style.FILL

                var swipeAngle = 360f * fillPercent[i]
                if (!fillClockWise) {
                    swipeAngle *= -1f
                }
                c.drawColor(android.graphics.Color.TRANSPARENT)
                c.save()
                // Rotating by -90 degrees around the center makes arc angle 0 point to 12 o'clock
                // instead of 3 o'clock.
                c.rotate(-90f, rect.centerX(), rect.centerY())
                c.drawArc(rect, startAngle, swipeAngle, true, paintPiece)
                c.restore()

                // Draw radial divider line
                if (dividerLineColor != -1) {
                    val paintLine = Paint()
                    paintLine.color = dividerLineColor
                    paintLine.isAntiAlias = true
                    paintLine.style = Paint.Style.FILL
                    paintLine.strokeWidth = 1f

                    // The canvas is no longer rotated here, so 90 degrees is subtracted to put the
                    // line at the same 12 o'clock-based start angle as the wedge.
                    val thetaRadian = Math.toRadians((startAngle - 90).toDouble()).toFloat()
                    val thetaX = (rect.centerX() + floatR * Math.cos(thetaRadian.toDouble())).toFloat()
                    val thetaY = (rect.centerY() + floatR * Math.sin(thetaRadian.toDouble())).toFloat()

                    c.drawLine(rect.centerX(), rect.centerY(), thetaX, thetaY, paintLine)
                }

                // Angles build up, so each wedge starts where the previous one ended. When
                // fillClockWise is false they are negative and the pie grows counterclockwise.
                startAngle += swipeAngle
            }
        }

        // Fill inner circle
        val paintInnerCircle = Paint()
        paintInnerCircle.color = innerCircleColor
        paintInnerCircle.isAntiAlias = true
        paintInnerCircle.style = Paint.Style.FILL
        c.drawCircle(rect.centerX(), rect.centerY(), (size * 0.8).toFloat(), paintInnerCircle)

        return bitmap
    }

    /**
     * Draws a filled disc with a 1 px outline circle at 80% of the radius, using the same sizing
     * as drawPieCircle.
     */
    private fun drawUnfilledCircle(radius: Int, circleColor: Int, innerCircleColor: Int): Bitmap {
        val size = this.convertDpToPixels(radius)
        val floatR = size.toFloat()
        val rect = RectF(0f, 0f, 2 * floatR, 2 * floatR)

        // Fill circle
        val paintCircle = Paint()
        paintCircle.color = circleColor
        paintCircle.isAntiAlias = true
        paintCircle.style = Paint.Style.FILL
        val bitmap = Bitmap.createBitmap(rect.width().toInt(), rect.height().toInt(), Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawCircle(rect.centerX(), rect.centerY(), floatR, paintCircle)

        // Draw inner circle outline
        val paintInnerCircle = Paint()
        paintInnerCircle.color = innerCircleColor
        paintInnerCircle.isAntiAlias = true
        paintInnerCircle.style = Paint.Style.STROKE
        paintInnerCircle.strokeWidth = 1f
        c.drawCircle(rect.centerX(), rect.centerY(), (size * 0.8).toFloat(), paintInnerCircle)

        return bitmap
    }

    /**
     * Truncates the converted size; 50 dp at density 2.625 is 131.25 px, which becomes 131.
     */
    private fun convertDpToPixels(dp: Int): Int {
        val r = this.resources
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
    }

    /**
     * The scroll is posted so it runs after layout, when the marked view's bottom and right are
     * known. Portrait scrolls vertically and landscape horizontally. Nothing happens if no term
     * was marked or the scroll view for that orientation was not found.
     */
    private fun setScrollPosition() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.termsSV?.post {
                if (this@DegreeProgressActivity.previousToCurrentTermView == null) return@post

                this@DegreeProgressActivity.termsSV?.scrollTo(
                    0,
                    this.previousToCurrentTermView?.bottom ?: 0
                )
            }
        } else {
            this.termsHSV?.post {
                if (this@DegreeProgressActivity.previousToCurrentTermView == null) return@post

                this@DegreeProgressActivity.termsHSV?.scrollTo(
                    this.previousToCurrentTermView?.right ?: 0,
                    0
                )
            }
        }
    }

    /**
     * Draws the term donut with a navy center and no dividers, then sets its label. A tap finishes
     * the activity with RESULT_OK, passes the term index under SELECTED_TERM_NUMBER and plays the
     * flip transition.
     */
    private fun setTermPieChartIV(
            child: View,
            circleColor: Int,
            wegdeColors: IntArray,
            pieChartSize: Int,
            wedgeFillPercent: FloatArray,
            fillClockwise: Boolean,
            pieText: String,
            position: Int,
            futureTerm: Boolean
    ) {
        val termPie = child.findViewById<ImageView>(R.id.term_pie_iv)
        termPie.setImageBitmap(
            if (futureTerm)
                drawPieCircle(
                    circleColor,
                    wegdeColors,
                    pieChartSize,
                    wedgeFillPercent,
                    fillClockwise,
                    resources.getColor(R.color.wgu_navy),
                    -1
                )
            else
                drawPieCircle(
                    circleColor,
                    wegdeColors,
                    pieChartSize,
                    wedgeFillPercent,
                    fillClockwise,
                    resources.getColor(R.color.wgu_navy),
                    -1
                )
        )
        val cusOfTermTV = child.findViewById<TextView>(R.id.cus_of_term)
        cusOfTermTV.text = pieText

        termPie.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_TERM_NUMBER, position)
            setResult(Activity.RESULT_OK, intent)
            finish()
            overridePendingTransition(R.anim.flip_right_out, R.anim.flip_right_in)
        }
    }

    /**
     * Colors the connector line below or beside a term row.
     */
    private fun setConnectingLineView(child: View, i: Int, color: Int) {
        val lineView = child.findViewById<View>(R.id.line)
        lineView.setBackgroundColor(color)
        // Hides the connector only when i is the last term index.
        if (this.entity != null && this.entity!!.terms != null && i == this.entity!!.terms!!.size - 1) {
            lineView.visibility = View.INVISIBLE
        }
    }

    /**
     * The title comes from WGUtils, which gets the term together with the whole term list.
     */
    private fun setTermTV(child: View, isTransferTerm: Boolean, term: V2TermEntity?) {
        val termTV = child.findViewById<TextView>(R.id.term_no_tv)
        termTV.text = WGUtils.getTermTitle(term, entity?.terms)
        termTV.visibility = View.VISIBLE
    }

    /**
     * Reveals the label marking a completed term as part of an earlier program.
     */
    private fun showPreviousProgramTV(child: View) {
        val previousProgramTV = child.findViewById<TextView>(R.id.previous_program_tv)
        previousProgramTV.visibility = View.VISIBLE
    }

    /**
     * Shows the start date already formatted by the caller, for example as a short month and year.
     */
    private fun setStartDateTV(child: View, startDate: String) {
        val termDateTV = child.findViewById<TextView>(R.id.term_date)
        termDateTV.text = startDate
        termDateTV.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_degree_plan_piechart, menu)
        return true
    }

    /**
     * The pie icon closes the screen with the same flip transition as a term tap. It sets no
     * result, so the caller gets Android's default canceled result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.id_degree_plan_pie_icon) {
            finish()
            overridePendingTransition(R.anim.flip_right_out, R.anim.flip_right_in)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The scroll view is looked up for the current orientation only, so the other scroll field
     * stays null. setScrollPosition runs here and again after updateView.
     */
    override fun onResume() {
        super.onResume()
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.termsSV = findViewById<View>(R.id.terms_sv) as ScrollView
        } else {
            this.termsHSV = findViewById<View>(R.id.terms_hsv) as HorizontalScrollView
        }
        this.setScrollPosition()

        if (this.seekBarCus != null) {
            // Clears the CU bar on each resume, then restores the loaded CU count if program
            // progress has already arrived.
            this.seekBarCus!!.progress = 0
            this.seekBarCus!!.refreshDrawableState()
            val programProgress = this.degreeProgressEntity?.programProgress
            if (programProgress != null) {
                // Restores the bar to completed plus transferred CUs, rounded; 45.5 plus 12 gives
                // 58.
                this.seekBarCus!!.progress = Math.round(programProgress.completedCu + programProgress.transferCu)
            }
        }

    }

    /*
     **********************************************************************************
     * Loading Progress
     **********************************************************************************
     */
    private fun showLoadingDialog(): WGUProgressDialog {
        //kill the active loading dialog
        this.killLoadingDialog()

        // Any earlier dialog is removed first. Dismissing this dialog finishes the activity, so
        // the user can back out of the load.
        this.mProgressDialog = WGUProgressDialog.createAndShow(
                this.supportFragmentManager,
                this.getString(R.string.global_loading),
                this.getString(R.string.activity_degree_progress_loading_program_progress))

        if (this.mProgressDialog != null) {
            this.mProgressDialog!!.setOnDismissListener { dialogInterface -> this.finish() }
        }

        return this.mProgressDialog as WGUProgressDialog
    }

    /**
     * Clears the dismiss listener first so this dismissal does not finish the activity. The
     * dismiss is posted 150 ms later through a Handler on the calling thread's looper. The field
     * is cleared at once, so a later showLoadingDialog can create a new dialog that this pending
     * dismiss does not touch.
     */
    private fun killLoadingDialog() {
        try {
            if (this.mProgressDialog != null) {
                this.mProgressDialog!!.setOnDismissListener(null)
                val dialog = this.mProgressDialog

                Handler().postDelayed({
                    try {
                        dialog?.dismiss()
                    } catch (ex: Exception) {
                        // A failure during the delayed dismiss is logged as an event and does not
                        // propagate.
                        WGUtils.addExceptionEvent(ex)
                    }
                }, 150)

                this.mProgressDialog = null
            }
        } catch (ex: Exception) {
            if (this.mProgressDialog != null)
                this.mProgressDialog = null
        } finally {
            if (this.mProgressDialog != null)
                this.mProgressDialog = null
        }
    }

    //ProgressPublisher Functions
    override operator fun set(progress: Int, max: Int) {
        // Forwards the progress and range to the dialog, and does nothing when no dialog is
        // showing.
        if (this.mProgressDialog != null && this.mProgressDialog != null)
            this.mProgressDialog!!.initProgress(progress, max)
    }

    override fun increment(amount: Int) {
        // Called once per finished request by the tracker.
        if (this.mProgressDialog != null && this.mProgressDialog != null)
            this.mProgressDialog!!.incrementProgress(amount)
    }

    override fun setMax(progressMax: Int) {
        if (this.mProgressDialog != null && this.mProgressDialog != null)
            // Forwards the range to the dialog when one exists.
            this.mProgressDialog!!.setProgressMax(progressMax)
    }


    companion object {
        /**
         * Result extra key holding the index of the tapped term in the degree plan's term list.
         */
        const val SELECTED_TERM_NUMBER = "SELECTED_TERM_NUMBER"
    }
}
