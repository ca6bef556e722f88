/*
 * Lays out a calendar grid of days from a start date, marks days that have faculty time blocks and
 * reports clicks on those days. The init block builds the day list once, padded back to the Sunday
 * on or before initialDate. setContent loads a map keyed by getHashKey and flags every day to
 * animate; getView then binds a reused DayViewHolder for each cell. A click on a day with blocks
 * records selectedDay, hands its list to the listener and redraws the grid so the highlight moves.
 */
package edu.welvedor.students.android.controllers.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.common.ViewHolder
import edu.welvedor.students.mvvm.extensions.toString
import edu.welvedor.students.mvvm.utils.WGUDateTime
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.appointmentDateTime

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Random

class FacultySchedulingCalendarAdapter(private val initialDate: LocalDate, private val lengthInDays: Int, private val
calendarClickListener: CalendarClickListener) :
		BaseAdapter() {

	/**
	 * Keys must come from getHashKey, because bind and the click handler look days up by that
	 * string, so a key in any other format never matches.
	 */
	internal var content = HashMap<String, List<FacultyTimeBlockResponse>>()
	private val days = mutableListOf<Day>()
	private var selectedDay: Day? = null

	inner class Day(val dateTime: LocalDate) {
		val monthAbbreviation: String
			get() = dateTime.toString("MMM")

		val dayOfMonthNumber: Int get() = dateTime.dayOfMonth
		var shouldAnimate: Boolean = false

		/**
		 * Also true for initialDate, so the first shown day carries a month label even mid-month.
		 */
		fun isFirstOfMonth(): Boolean = dateTime.dayOfMonth == 1 || dateTime == initialDate
		/**
		 * The valid range is initialDate through initialDate plus lengthInDays minus one; with a
		 * length of 7 starting on the 10th, that is the 10th to the 16th, and the Sunday padding
		 * days fall before it.
		 */
		fun isOutsideBounds(): Boolean =
				dateTime.isBefore(initialDate) || dateTime.isAfter(initialDate.plusDays(lengthInDays.toLong() - 1))
	}

	init {
		// Start the grid on the Sunday on or before the initial date
		val firstDateWithPadding = initialDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
		// The negated day count, so the loop below starts at a negative offset and adds the
		// padding days first; a gap of -3 with lengthInDays 7 yields 10 days, 3 of them padding.
		val gap = -1 * WGUDateTime.daysBetween(firstDateWithPadding, initialDate)
		for (i in gap until lengthInDays) {
			val currentDate = initialDate.plusDays(i.toLong())
			days.add(Day(currentDate))
		}
	}

	override fun getCount(): Int = days.size

	override fun getItem(position: Int): Day = days[position]

	override fun getItemId(position: Int): Long = position.toLong()

	/**
	 * bind runs on every call, even for a recycled view, so it must reset every visibility and
	 * colour it touches.
	 */
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		var view = convertView
		var dayHolder: DayViewHolder
		if (view == null) {
			view = LayoutInflater.from(parent.context).inflate(R.layout.item_mentor_scheduling_calendar_day, parent, false)
			dayHolder = DayViewHolder(view)
			view.tag = dayHolder
		} else {
			dayHolder = view.tag as DayViewHolder
		}
		dayHolder.bind(position)
		return view
	}


	inner class DayViewHolder(root: View) : ViewHolder(root) {

		private val ivBackground: ImageView = root.findViewById(R.id.ivBackground)
		private val ivForeground: ImageView = root.findViewById(R.id.ivForeground)
		private val tvDate: TextView = root.findViewById(R.id.tvDate)
		private val tvMonth: TextView = root.findViewById(R.id.tvMonth)

		private val unselectedCircleColor = ContextCompat.getColor(root.context, R.color.wgu_sea)
		private val selectedCircleColor = ContextCompat.getColor(root.context, R.color.wgu_navy)

		override fun findViews(root: View) {
		}

		init {
			val holder = this
			// The listener is set once per holder, but it reads holder.position at click time, so
			// it follows whatever position bind last assigned.
			root.setOnClickListener {
				val day: Day = getItem(holder.position)
				val dateTime: LocalDate = day.dateTime
				val clickedList = content[getHashKey(dateTime)]

				// Days with no blocks only log; the selection and the listener stay untouched.
				if (clickedList == null || clickedList.isEmpty()) {
					Log.d(TAG, dateTime.toString("dd-MM-yyy") + " with " + 0 + " appointments was clicked")
				} else {
					Log.d(TAG, dateTime.toString("dd-MM-yyy") + " with " + clickedList.size + " appointments was clicked")
					selectedDay = getItem(holder.position)
					calendarClickListener.onDayClick(clickedList)
					// A full refresh lets the previously selected circle go back to the unselected
					// colour.
					notifyDataSetChanged()
				}
			}

		}

		override fun bind(position: Int) {
			this.position = position
			val day = getItem(position)
			tvDate.text = String.format("%d", day.dayOfMonthNumber)

			//Check if it's the first day of the month or the initial date so that month text views can be displayed
			if (day.isFirstOfMonth()) {
				tvMonth.text = day.monthAbbreviation
				tvMonth.visibility = View.VISIBLE
			} else {
				tvMonth.visibility = View.INVISIBLE
			}

			//Check if it's the initial date
			if (day.dateTime == initialDate) {
				ivForeground.visibility = View.VISIBLE
			} else {
				ivForeground.visibility = View.GONE
			}

			//Check if it has content
			if (content.containsKey(getHashKey(day.dateTime)) && !day.isOutsideBounds()) {
				ivBackground.setImageResource(R.drawable.circle_white_solid)

				//Decide what background color to use if it does have content
				if (day == selectedDay) {
					ivBackground.setColorFilter(selectedCircleColor)
				} else {
					ivBackground.setColorFilter(unselectedCircleColor)
				}

				ivBackground.visibility = View.VISIBLE
				tvDate.setTextColor(ContextCompat.getColor(super.root.context, R.color.wgu_white))
				tvDate.visibility = View.VISIBLE

				//Animate the icon
				if (day.shouldAnimate) {
					day.shouldAnimate = false
					val anim: Animation = AnimationUtils.loadAnimation(super.root.context, R.anim.bounce_in)

					anim.startOffset = Random().nextInt(500 + 1).toLong()
					ivBackground.startAnimation(anim)
				}

				// The early return keeps the no-content styling below from overriding this one.
				return
			}

			// Handle no content
			if (!day.isOutsideBounds()) {
				ivBackground.setImageDrawable(null)
				ivBackground.visibility = View.INVISIBLE
				tvDate.visibility = View.VISIBLE
				tvDate.setTextColor(ContextCompat.getColor(super.root.context, R.color.wgu_jet))
			} else {
				// Padding days hide everything, including a month label that may have been set
				// above.
				ivBackground.visibility = View.INVISIBLE
				tvDate.visibility = View.INVISIBLE
				tvMonth.visibility = View.INVISIBLE
			}
		}
	}

	/**
	 * Replaces the entries in the existing map and keeps selectedDay, unlike removeAllContent.
	 */
	fun setContent(content: HashMap<String, List<FacultyTimeBlockResponse>>) {
		this.content.clear()
		this.content.putAll(content)

		days.forEach {
			it.shouldAnimate = true
		}

		notifyDataSetChanged()
	}

	fun removeAllContent() {
		this.content.clear()
		this.selectedDay = null
		notifyDataSetChanged()
	}

	interface CalendarClickListener {
		fun onDayClick(appointments: List<FacultyTimeBlockResponse>)
	}


	companion object {
		private val TAG: String = "FacultySchedulingCalendarAdapter"

		/**
		 * The key holds day, month and year only, so every block on the same date shares one key.
		 */
		fun getHashKey(dateTime: LocalDate): String {
			return dateTime.toString("dd MM yyyy")
		}

		/**
		 * Groups blocks by their date, appending each one to a fresh mutable copy of that date's
		 * list, so each list keeps the input order; an empty input gives an empty map.
		 */
		fun formatListOfAppointmentBlocks(timeBlockEntities: List<FacultyTimeBlockResponse>): HashMap<String,
				List<FacultyTimeBlockResponse>> {

			val appointmentBlocks = HashMap<String, List<FacultyTimeBlockResponse>>()
			for (appointment in timeBlockEntities) {
				val appointmentDate = appointment.appointmentDateTime.toLocalDate()
				val key = getHashKey(appointmentDate)
				val currentList: MutableList<FacultyTimeBlockResponse>? =
						appointmentBlocks[key]?.toMutableList() ?: mutableListOf<FacultyTimeBlockResponse>()?.apply { appointmentBlocks[key] = this }
				currentList?.add(appointment)

				appointmentBlocks[key] = currentList!!
			}

			return appointmentBlocks
		}
	}

}
