/*
 * Backs a calendar grid of Day cells for picking an assessment date. The constructor builds the
 * day list once, beginning at the Sunday before the Monday-based week of startDateTime. getView
 * binds each cell through a DayViewHolder, and only future days become clickable and are drawn as
 * circles. A tap stores the day in mSelectedDay, requests a redraw of the whole grid so only that
 * day is navy, then reports it to CalendarClickListener.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ItemMentorSchedulingCalendarDayBinding
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.Day
import edu.welvedor.students.mvvm.extensions.gone
import edu.welvedor.students.mvvm.extensions.invisible
import edu.welvedor.students.mvvm.extensions.visible
import kotlin.random.Random
import org.joda.time.DateTime
import org.joda.time.Days

class AssessmentSchedulingCalendarAdapter(
    val startDateTime: DateTime,
    private val lengthInDays: Int,
    private val calendarClickListener: CalendarClickListener,
    context: Context,
    val layoutInflater: LayoutInflater
): BaseAdapter(){

    private lateinit var mDays: ArrayList<Day>
    private val mInflator: LayoutInflater
    /**
     * Held by the adapter rather than the holders so that each rebind can tell which cell to
     * colour navy.
     */
    private var mSelectedDay: Day? = null

    init {
        mDays = ArrayList()
        mInflator = LayoutInflater.from(context)
        // Joda weeks start on Monday, so the minimum day-of-week is the Monday of the start's
        // week, and one day less is the Sunday before it; the time of day is kept.
        val gridStart: DateTime =
            startDateTime
                .dayOfWeek()
                .withMinimumValue() //Monday
                .minusDays(1) //Sunday
        // daysBetween is positive here, so negating it gives the offset of the grid's first cell.
        // For example, a Wednesday start gives -3, and with lengthInDays 14 the loop makes 17
        // cells, from that Sunday to start plus 13 days. A Sunday start gives -7, a full leading
        // week.
        val daysInGrid: Int = Days.daysBetween(gridStart, startDateTime).getDays() * -1
        for (i in daysInGrid until lengthInDays) {
            val day: DateTime =
                startDateTime
                    .plusDays(i)
            mDays.add(Day(day, startDateTime, lengthInDays))
        }

    }

    override fun getCount(): Int {
        return mDays.size
    }

    override fun getItem(position: Int): Day {
        return mDays[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a binding only when no recycled view is given, otherwise reads it back from the
     * view's tag, and stores the binding in the tag at the end so the next recycle finds it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        val bindingView: ItemMentorSchedulingCalendarDayBinding
        val holder: DayViewHolder
        if (convertView == null) {
            bindingView = ItemMentorSchedulingCalendarDayBinding.inflate(layoutInflater, parent, false)
            view = bindingView.root
            holder = DayViewHolder(bindingView, calendarClickListener)
            view.tag = holder.onBind(getItem(position))
        } else {
            bindingView = convertView.tag as ItemMentorSchedulingCalendarDayBinding
            view = bindingView.root
            holder = DayViewHolder(bindingView, calendarClickListener)
            view.tag = holder.onBind(getItem(position))
        }
        view.tag = bindingView
        return view
    }

    inner class DayViewHolder(private val bindingView: ItemMentorSchedulingCalendarDayBinding,
                              private val calendarClickListener: CalendarClickListener)  {

        fun onBind(item: Day) {
            // These reset views that a previous bind of a recycled cell may have hidden.
            bindingView.root.visible()
            bindingView.ivBackground.visible()
            bindingView.ivForeground.visible()
            bindingView.tvDate.visible()
            bindingView.tvMonth.visible()

            bindingView.tvDate.text = java.lang.String.format("%d", item.getDayOfMonthNumber())
            //show month
            if (item.isFirstOfMonth) {
                bindingView.tvMonth.text = item.getMonthAbbreviation()
                bindingView.tvMonth.visible()
            } else {
                bindingView.tvMonth.invisible()
            }

            //foreground marks the start day
            if (item.dateTime == item.startDateTime) {
                bindingView.ivForeground.visible()
            } else {
                bindingView.ivForeground.gone()
            }

            //events
            if (DateTime.now().isBefore(item.dateTime)) {
                bindingView.root.setOnClickListener {
                    selectDay(this@AssessmentSchedulingCalendarAdapter,item, this, it)
                }

                bindingView.ivBackground.setImageResource(R.drawable.circle_white_solid)

                // Compared with ==, so this relies on Day's equals; every grid redraw after
                // selectDay repaints the previously chosen cell in sea.
                if (item == mSelectedDay) {
                    bindingView.ivBackground.setColorFilter(
                        bindingView.root.resources.getColor(
                            R.color.wgu_navy,
                            null
                        )
                    )
                } else {
                    bindingView.ivBackground.setColorFilter(
                        bindingView.root.resources.getColor(
                            R.color.wgu_sea,
                            null
                        )
                    )
                }
                bindingView.ivBackground.visible()
                bindingView.tvDate.setTextColor(
                    bindingView.root.resources.getColor(
                        R.color.wgu_white,
                        null
                    )
                )
                bindingView.tvDate.visible()

                // Clearing the flag on the Day itself means the bounce plays on the first bind
                // only, not on each notifyDataSetChanged redraw.
                if (item.shouldAnimate) {
                    item.shouldAnimate = false

                    val anim = AnimationUtils.loadAnimation(bindingView.root.context, R.anim.bounce_in)
                    // With arguments 0 and 500 the bound passed to Random.nextInt is 501, so each
                    // circle starts 0 to 500 ms late and the cells bounce in staggered.
                    anim.startOffset = randInt(0, 500).toLong()

                    bindingView.ivBackground.startAnimation(anim)

                }
            } else {
                if (item.isOutsideBounds) {
                    //hide views when outside of scheduling bounds
                    bindingView.root.gone()
                    bindingView.ivBackground.invisible()
                    bindingView.tvDate.invisible()
                    bindingView.tvMonth.invisible()
                } else {
                    //plain date text without a circle
                    bindingView.ivBackground.setImageDrawable(null)
                    bindingView.ivBackground.invisible()
                    bindingView.tvDate.visible()
                    bindingView.tvDate.setTextColor(
                        bindingView.root.resources.getColor(
                            R.color.wgu_jet,
                            null
                        )
                    )
                }
            }
        }

        private fun randInt(min: Int, max: Int): Int {
            return Random.nextInt(until = (max - min + 1))
        }


        /**
         * The selection is stored before the redraw is requested so the new cell binds as navy,
         * and the listener is called after the grid has been told to update.
         */
        private fun selectDay(
            adapter: AssessmentSchedulingCalendarAdapter,
            day: Day,holder: DayViewHolder,view: View
        ) {
            adapter.mSelectedDay = day
            adapter.notifyDataSetChanged()
            holder.calendarClickListener.onDayClick(day)
        }

    }



    /**
     * Receives the Day a user taps; only cells after the current moment have a click listener that
     * can trigger it.
     */
    interface CalendarClickListener {
        fun onDayClick(daySelected: Day)
    }
}
