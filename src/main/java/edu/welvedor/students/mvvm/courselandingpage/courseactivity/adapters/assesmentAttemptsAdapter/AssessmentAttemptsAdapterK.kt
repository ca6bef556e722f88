/*
 * Shows a list of assessment attempts through a BaseAdapter and picks one of three row layouts for
 * each attempt. setItems copies the given attempts into the adapter's own list, runs the ordering
 * step and asks the list to redraw. getView gets the row kind from getItemViewType, inflates that
 * kind's layout when no recycled view is passed, and keeps a view holder in the view's tag. Each
 * holder's refresh reads the attempt at its position and fills in the labels, dates, status text,
 * status color and coaching report link. Clicks on the link go to the shared listener with the
 * attempt at the holder's current position.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.assesmentAttemptsAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.kotlin.lib.TextUtils
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.OnItemClickListener
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.utils.DateTimeUtils
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent

import java.util.Collections
import java.util.HashMap

import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * items may be null, which gives an empty list. assessmentSubTypeCode is written into every
 * pre-assessment attempt when its row is refreshed.
 */
class AssessmentAttemptsAdapterK(
    private val context: Context,
    items: List<AssessmentAttemptEntity>?,
    private val assessmentSubTypeCode: String,
    private val layoutInflater: LayoutInflater,
    private val listener: OnItemClickListener
) : BaseAdapter() {
    /**
     * The adapter owns this list. setItems copies elements into it, so later changes to the
     * caller's list are not shown until setItems is called again.
     */
    private val mItems: MutableList<AssessmentAttemptEntity> = ArrayList()

    init {
        setItems(items)
    }

    /**
     * A null argument clears the list, and getCount then returns 0. notifyDataSetChanged must run
     * after the change, or the list keeps drawing the old rows.
     */
    fun setItems(items: List<AssessmentAttemptEntity>?) {
        mItems.clear()
        if (items != null) {
            mItems.addAll(items)
        }
        sort()
        notifyDataSetChanged()
    }

    /**
     * Collections.sort is stable, so items that a comparator treats as equal would keep their
     * given order.
     */
    private fun sort() {
        val comparator = comparator
        if (comparator != null) {
            Collections.sort(mItems, comparator)
        }
    }

    override fun getCount(): Int {
        return mItems.size
    }

    override fun getItem(position: Int): AssessmentAttemptEntity {
        return mItems[position]
    }

    /**
     * The id is just the position, so ids are not stable when setItems changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns three, one for each enum constant. This must cover every ordinal that
     * getItemViewType returns so the list only recycles a view into a row of the same layout.
     */
    override fun getViewTypeCount(): Int {
        return ViewTypes.values().size
    }

    /**
     * Checks run in order: a pre-assessment attempt is PRE_ASSESSMENT whatever its type. Otherwise
     * the type is matched ignoring case, so "Performance" gives ordinal 2 and "objective" gives 1.
     * Any other type throws, and so does getView for that row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isPreassessment) {
            ViewTypes.PRE_ASSESSMENT.ordinal
        } else if (item.assessmentType.equals(
                "performance",
                ignoreCase = true
            )
        ) {
            ViewTypes.PERFORMANCE.ordinal
        } else if (item.assessmentType.equals(
                "objective",
                ignoreCase = true
            )
        ) {
            ViewTypes.OBJECTIVE.ordinal
        } else {
            throw UnsupportedOperationException("Can determine the view type for this item")
        }
    }

    /**
     * The ordinal is mapped back to the enum by its index in values(). A recycled convertView
     * already holds a holder of the matching class in its tag, so the cast and refresh apply to
     * the right layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val types = ViewTypes.values()[getItemViewType(position)]
        var view = convertView
        if (view == null) {
            view = layoutInflater.inflate(types.layoutId, parent, false)
            // A new holder is refreshed at once, so a freshly inflated row is filled just like a
            // recycled one.
            val holder: ViewHolder = newViewHolderInstance(types, view, position)
            view.tag = holder
            holder.refresh(position)
        } else {
            val holder = view.tag as ViewHolder
            holder.refresh(position)
        }
        return view
    }

    private fun newViewHolderInstance(viewType: ViewTypes, root: View, position: Int): ViewHolder {
        return when (viewType) {
            ViewTypes.PRE_ASSESSMENT -> PreAssessmentViewHolder(root, position)
            ViewTypes.OBJECTIVE -> ObjectiveViewHolder(root, position)
            ViewTypes.PERFORMANCE -> PerformanceViewHolder(root, position)
        }
    }

    /**
     * Both parts must match exactly and with case: a status of "pass" fails here even though
     * getStatus treats it as passed. So an attempt with sub type code "16" and status "Pass" gets
     * a report, but one with status "pass" does not.
     */
    private fun hasCoachingReport(item: AssessmentAttemptEntity): Boolean {
        return (item.assessmentSubTypeCode == "1"
                || item.assessmentSubTypeCode == "16")
                && (item.status == "Not Passed"
                || item.status == "Pass")
    }

    // No ordering is applied; items keep the order they were given in.
    private val comparator: Comparator<AssessmentAttemptEntity>?
        get() = null

    /**
     * position is updated on every refresh, so onClick reports the attempt the row shows now, not
     * the one it was built for.
     */
    abstract class ViewHolder(
        protected val root: View,
        protected var position: Int
    ) : View.OnClickListener {
        abstract fun refresh(position: Int)
        /**
         * The type is upper-cased before the lookup, and the pass flag picks the color set. For
         * example, a passed "performance" attempt gives ic_green_p, and any type outside the two
         * keys gives ic_rating_unknown whether it passed or not.
         */
        protected fun getAssessmentIconResourceId(item: AssessmentAttemptEntity): Int {
            val passed = item.isPassed
            val assessmentType = item.assessmentType
            val typeKey = assessmentType.uppercase()
            val greenIcons = mapOf(
                "OBJECTIVE" to R.drawable.ic_green_o,
                "PERFORMANCE" to R.drawable.ic_green_p
            )
            val greyIcons = mapOf(
                "OBJECTIVE" to R.drawable.ic_grey_o,
                "PERFORMANCE" to R.drawable.ic_grey_p
            )
            val iconMap = if (passed) greenIcons else greyIcons
            return iconMap[typeKey] ?: R.drawable.ic_rating_unknown
        }
    }

    /**
     * The child views are looked up once when the holder is built and reused for every attempt the
     * row shows.
     */
    inner class ObjectiveViewHolder(root: View, position: Int) : ViewHolder(root, position) {
        private val ivAssessmentIcon = root.findViewById<ImageView>(R.id.ivAssessmentIcon)
        private val tvAttempt = root.findViewById<TextView>(R.id.tvAttempt)
        private val tvStatus = root.findViewById<TextView>(R.id.tvStatus)
        private val tvCoachingReport = root.findViewById<TextView>(R.id.tvCoachingReport)
        /**
         * Keeps the layout's own link text so that a recycled row which showed the sub type "24"
         * text can be set back at each refresh.
         */
        private val defaultReportText = tvCoachingReport.text
        private val tvScore = root.findViewById<TextView>(R.id.tvScore)
        private val trReferralDate = root.findViewById<ConstraintLayout>(R.id.trReferralDate)
        private val tvReferralDate = root.findViewById<TextView>(R.id.tvReferralDate)
        private val trScheduledDate = root.findViewById<ConstraintLayout>(R.id.trScheduledDate)
        private val trScheduledTime = root.findViewById<ConstraintLayout>(R.id.trScheduledTime)
        private val tvScheduledDate = root.findViewById<TextView>(R.id.tvScheduledDate)
        private val tvScheduledTime = root.findViewById<TextView>(R.id.tvScheduledTime)
        private val trResultDate = root.findViewById<ConstraintLayout>(R.id.trResultDate)
        private val tvResultDate = root.findViewById<TextView>(R.id.tvResultDate)
        override fun refresh(position: Int) {
            this.position = position
            val item = getItem(position)
            // Objective rows never show the icon, unlike the other two kinds.
            ivAssessmentIcon.visibility = View.GONE
            tvAttempt.text = String.format(
                context.getString(R.string.assessment_attempt),
                item.attemptNumber
            )
            // Whether the row shows depends on the date string, but the text shown comes from
            // referredDate.
            if (StringUtils.isEmpty(item.referredDateStr)) {
                trReferralDate.visibility = View.GONE
            } else {
                trReferralDate.visibility = View.VISIBLE
                tvReferralDate.text = DateTimeUtils.timeStampToFormattedDate(
                    item.referredDate.toString()
                )
            }
            // The date and time rows are shown or hidden together.
            val isScheduled = !StringUtils.isEmpty(item.scheduleDateStr)
            trScheduledDate.visibility = if (isScheduled) View.VISIBLE else View.GONE
            trScheduledTime.visibility = if (isScheduled) View.VISIBLE else View.GONE
            if (isScheduled) {
                tvScheduledDate.text = getScheduledText(item)
                tvScheduledTime.text = getScheduledTimeText(item)
            }
            if (StringUtils.isEmpty(item.resultDateStr)) {
                trResultDate.visibility = View.GONE
            } else {
                trResultDate.visibility = View.VISIBLE
                tvResultDate.text = DateTimeUtils.timeStampToFormattedDate(item.resultDate.toString())
            }
            // The score is always hidden.
            tvScore.visibility = View.GONE
            val status = getStatus(item)
            // Keys are upper case and the status is upper-cased before lookup. Any status not
            // listed here is shown as it is, in black.
            val colorMap = mapOf(
                "NOT PASSED" to R.color.wgu_cherry,
                "ATTEMPTED" to R.color.wgu_jason_green
            )
            if (StringUtils.isNotEmpty(status)) {
                tvStatus.text = TextUtils.getAttemptedString(status)
                // The lookup uses the text after getStatus has mapped it: "Not Passed" becomes
                // "NOT PASSED" and is shown in cherry, while a "pass" status has already turned
                // into the localized passed text and falls back to black.
                val colorResId = colorMap[status!!.uppercase()] ?: R.color.black
                tvStatus.setTextColor(ContextCompat.getColor(context, colorResId))
            }
            tvStatus.visibility = View.VISIBLE
            // Resets the link text first, because a recycled row may still hold the sub type "24"
            // text.
            tvCoachingReport.text = defaultReportText
            // Sub type "24" is checked before hasCoachingReport. It hides the status and always
            // shows the link with its own text.
            if (item.assessmentSubTypeCode == "24") {
                tvStatus.visibility = View.GONE
                tvCoachingReport.text = context.getString(R.string.assessment_report_link_list_row)
                tvCoachingReport.visibility = View.VISIBLE
                tvCoachingReport.setOnClickListener(this)
            } else if (hasCoachingReport(item)) {
                tvCoachingReport.visibility = View.VISIBLE
                tvCoachingReport.setOnClickListener(this)
            } else {
                tvCoachingReport.visibility = View.GONE
                // Clearing the listener keeps a recycled row from reacting to the hidden link.
                tvCoachingReport.setOnClickListener(null)
            }
        }

        /**
         * Tries WGUTimeUnit first. If that returns null, scheduleDate is taken as seconds and
         * multiplied by 1000 to get milliseconds (for example 1,700,000,000 becomes
         * 1,700,000,000,000), then formatted in the device's default zone as "MMM d, yyyy".
         */
        private fun getScheduledText(item: AssessmentAttemptEntity): String? {
            var text = WGUTimeUnit.getValidateTimeFromTimeStamp(
                item.scheduleDateStr,
                item.scheduledTime,
                item.scheduledTimeZone
            )
            if (text == null) {
                text = DateTime(item.scheduleDate!!.toLong() * 1000)
                    .withZone(DateTimeZone.getDefault())
                    .toString("MMM d, yyyy")
            }
            return text
        }

        /**
         * Uses the same fallback, but formats the time with a 12-hour clock and AM/PM marker
         * ("hh:mm a") and passes the result to getTimeZoneSuffixedTime.
         */
        private fun getScheduledTimeText(item: AssessmentAttemptEntity): String? {
            var text = WGUTimeUnit.getValidateTimeFromTimeStamp(
                item.scheduleDateStr,
                item.scheduledTime,
                item.scheduledTimeZone
            )
            if (text == null) {
                text = WGUTimeUnit.getTimeZoneSuffixedTime(
                    DateTime(item.scheduleDate!!.toLong() * 1000)
                        .withZone(DateTimeZone.getDefault())
                        .toString("hh:mm a")
                )
            }
            return text
        }

        /**
         * A non-empty status always wins, and "pass" in any case is swapped for the passed string.
         * With no status, the order is pending approval, then a referral date giving "submitted
         * for scheduling", then "not attempted".
         */
        private fun getStatus(item: AssessmentAttemptEntity): String {
            return if (StringUtils.isNotEmpty(item.status)) {
                if (item.status!!.equals("pass", ignoreCase = true)) {
                    context.getString(R.string.global_passed)
                } else {
                    item.status
                }
            } else {
                if (item.isPendingApproval) context.getString(R.string.assessment_pending_mentor_approval)
                else if (StringUtils.isNotEmpty(item.referredDateStr)) context.getString(R.string.assessment_submitted_for_scheduling)
                else context.getString(R.string.assessment_not_attempted)
            }
        }

        /**
         * Only the report link is wired to this holder, and it reports the attempt from the latest
         * refresh.
         */
        override fun onClick(v: View) {
            if (v === tvCoachingReport) {
                listener.onCoachingReportClick(getItem(position))
            }
        }
    }

    inner class PerformanceViewHolder(root: View, position: Int) : ViewHolder(root, position) {
        private val ivAssessmentIcon = root.findViewById<ImageView>(R.id.ivAssessmentIcon)
        private val tvAttempt = root.findViewById<TextView>(R.id.tvAttempt)
        private val tvStatus = root.findViewById<TextView>(R.id.tvStatus)
        private val tvDate = root.findViewById<TextView>(R.id.tvDate)
        override fun refresh(position: Int) {
            this.position = position
            val item = getItem(position)
            ivAssessmentIcon.setImageResource(getAssessmentIconResourceId(item))
            tvAttempt.text = String.format(
                context.getString(R.string.assessment_attempt),
                item.attemptNumber
            )
            // A missing or unparsable result date leaves the date label empty rather than showing
            // stale text from a recycled row.
            val formattedDate = DateTimeUtils.timeStampToFormattedDate(item.resultDateStr)
            tvDate.text = if (StringUtils.isEmpty(formattedDate)) emptyString() else formattedDate
            val status = getStatus(item)
            tvStatus.text = status
        }

        /**
         * Same order as the objective rows, except that a referral date gives the "in progress"
         * string.
         */
        private fun getStatus(item: AssessmentAttemptEntity): String {
            return if (StringUtils.isNotEmpty(item.status)) {
                if (item.status.equals("pass", ignoreCase = true)) {
                    context.getString(R.string.global_passed)
                } else {
                    item.status
                }
            } else {
                if (item.isPendingApproval) context.getString(R.string.assessment_pending_mentor_approval)
                else if (StringUtils.isNotEmpty(item.referredDateStr)) context.getString(R.string.assessment_in_progress)
                else context.getString(R.string.assessment_not_attempted)
            }
        }

        /**
         * This holder never registers itself as a listener, so there is nothing to handle.
         */
        override fun onClick(v: View) {}
    }

    inner class PreAssessmentViewHolder(root: View, position: Int) : ViewHolder(root, position) {
        private val ivAssessmentIcon = root.findViewById<ImageView>(R.id.ivAssessmentIcon)
        private val tvAttempt = root.findViewById<TextView>(R.id.tvAttempt)
        private val tvStatus = root.findViewById<TextView>(R.id.tvStatus)
        private val tvCoachingReport = root.findViewById<TextView>(R.id.tvCoachingReport)
        private val tvDate = root.findViewById<TextView>(R.id.tvDate)
        /**
         * Keeps the layout's default color list so that any status other than "NOT PASSED" puts a
         * recycled row back to its normal color.
         */
        private val defaultStatusColors = tvStatus.textColors
        override fun refresh(position: Int) {
            this.position = position
            val item = getItem(position)
            // Pre-assessment attempts take the sub type code of the adapter's assessment
            item.assessmentSubTypeCode = assessmentSubTypeCode
            ivAssessmentIcon.setImageResource(getAssessmentIconResourceId(item))
            tvAttempt.text = String.format(
                context.getString(R.string.assessment_attempt),
                item.attemptNumber
            )
            // Fires on every refresh, including when a row scrolls back into view. A null attempt
            // number throws here.
            sendUXCamAttempts(item.attemptNumber!!)
            val dateString = getDate(item)
            tvDate.text = if (StringUtils.isEmpty(dateString)) emptyString() else dateString
            // Hidden first, so a recycled row shows a status only when this attempt has one.
            tvStatus.visibility = View.GONE
            val status = getStatus(item)
            if (StringUtils.isNotEmpty(status)) {
                tvStatus.text = status
                tvStatus.visibility = View.VISIBLE
                // Compared after getStatus has mapped it, ignoring case. Every other status gets
                // the saved default colors back.
                if (status!!.equals("NOT PASSED", ignoreCase = true)) {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wgu_cherry
                        )
                    )
                } else {
                    tvStatus.setTextColor(defaultStatusColors)
                }
            }
            val showReport: Boolean = hasCoachingReport(item)
            // INVISIBLE rather than GONE keeps the link's space in the layout, so rows with and
            // without a report line up.
            tvCoachingReport.visibility = if (showReport) View.VISIBLE else View.INVISIBLE
            tvCoachingReport.setOnClickListener(if (showReport) this else null)
        }

        private fun sendUXCamAttempts(attemptNumber: Int) {
            // Attempt 1 gives "First-Attempt-Submit", and attempt 3 gives "Additional-Attempts_3".
            val attemptNumberForUxCam: String = if (attemptNumber == 1) {
                "First-Attempt-Submit"
            } else {
                "Additional-Attempts_$attemptNumber"
            }
            uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, attemptNumberForUxCam, HashMap())
        }

        /**
         * Returns null when the result date string is empty. Otherwise resultDate is taken as
         * seconds, turned into milliseconds, and formatted in Joda's default zone.
         */
        private fun getDate(item: AssessmentAttemptEntity?): String? {
            var dateString: String? = null
            item?.let {
                if (StringUtils.isNotEmpty(it.resultDateStr)) {
                    dateString = DateTime(it.resultDate!! * 1000).toString("MMM d, yyyy")
                }
            }
            return dateString
        }

        /**
         * The order here differs from the other holders: a schedule date, then a referral, pending
         * approval, approval, a "Mentor Denied" last approval status, and finally "not attempted".
         * For example, an attempt with both a schedule date and a referral date shows as
         * scheduled.
         */
        private fun getStatus(item: AssessmentAttemptEntity): String {
            return if (StringUtils.isNotEmpty(item.status)) {
                if (item.status!!.equals("pass", ignoreCase = true)) {
                    context.getString(R.string.global_passed)
                } else {
                    item.status
                }
            } else {
                if (StringUtils.isNotEmpty(item.scheduleDateStr)) {
                    context.getString(R.string.global_scheduled)
                } else if (StringUtils.isNotEmpty(item.referredDateStr)) {
                    context.getString(R.string.assessment_submitted_for_scheduling)
                } else if (item.isPendingApproval) {
                    context.getString(R.string.assessment_pending_mentor_approval)
                } else if (item.isApproved) {
                    context.getString(R.string.global_approved)
                } else if (StringUtils.isNotEmpty(item.lastApprovalStatus)
                    && item.lastApprovalStatus.equals(
                        "Mentor Denied",
                        ignoreCase = true
                    )
                ) {
                    context.getString(R.string.global_denied)
                } else {
                    context.getString(R.string.assessment_not_attempted)
                }
            }
        }

        override fun onClick(v: View) {
            if (v === tvCoachingReport) {
                listener.onCoachingReportClick(getItem(position))
            }
        }
    }

    /**
     * The order of the constants fixes the ordinals used as view type ids. getViewTypeCount and
     * getView both depend on that order.
     */
    enum class ViewTypes(val layoutId: Int) {
        PRE_ASSESSMENT(R.layout.item_assessment_attempt_preassessment),
        OBJECTIVE(R.layout.item_assessment_attempt_objective),
        PERFORMANCE(R.layout.item_assessment_attempt_performance);
    }
}
