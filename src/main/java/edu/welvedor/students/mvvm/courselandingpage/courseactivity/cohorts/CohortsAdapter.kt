/*
 * Shows a list of cohorts in a RecyclerView, one row per CohortWithSessions, with a section header
 * on rows flagged as first in their section. updateData replaces the whole list. onBindViewHolder
 * fills each row through CohortViewHolder.bind and attaches a click handler that passes the row's
 * item to the callback given to setOnItemSelectedListener. That listener must be set before any
 * row is tapped, because the callback field is lateinit and reading it unset throws.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ItemCohortsBinding
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions

class CohortsAdapter : RecyclerView.Adapter<CohortsAdapter.CohortViewHolder>() {

    private var itemList: List<CohortWithSessions> = emptyList()
    /**
     * Holds the click callback; it stays uninitialized until setOnItemSelectedListener is called.
     */
    private lateinit var onItemSelected: ((CohortWithSessions) -> Unit)

    class CohortViewHolder(private val itemBind: ItemCohortsBinding): RecyclerView.ViewHolder(itemBind.root) {

        fun bind(data: CohortWithSessions) {
            itemBind.tvCohortName.text = data.cohort.cohortName
            // The header shows only on the first cohort of a section. Its text is still set below
            // in both branches, so a recycled view never keeps a stale label.
            itemBind.tvCohortsSection.visibility = if(data.cohort.isFirstInSection) View.VISIBLE else View.GONE

            if(data.cohort.enrolledSession.isNotEmpty()){
                itemBind.tvCohortsSection.setText(R.string.cohorts_enrolled_header)
                val enrolledSession = data.cohort.enrolledSession
                // Finds the enrolled session among the cohort's sessions by id. If none matches,
                // both dates stay blank and the info line is cleared.
                val session = data.sessions.find { enrolledSession == it.sessionId }

                var startDate = ""
                var endDate = ""
                if (session != null) {
                    startDate = session.startDate
                    endDate = session.endDate
                }

                // A range is shown only when both ends are non-blank; for example, start "Jan" and
                // end "Mar" give "Jan - Mar".
                if(startDate.isNotBlank() && endDate.isNotBlank()){
                    itemBind.tvCohortInfo.text = "$startDate - $endDate"
                } else {
                    itemBind.tvCohortInfo.text = ""
                }

            }else{
                itemBind.tvCohortsSection.setText(R.string.cohorts_available_header)
                // Not enrolled: shows the session count, then a space, then a localized label, so
                // three sessions give "3 " followed by that string.
                itemBind.tvCohortInfo.text = "${data.sessions.size} ${itemBind.root.context.getString(R.string.cohorts_session_option)}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CohortViewHolder {
        val binding = ItemCohortsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CohortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CohortViewHolder, position: Int) {
        holder.bind(itemList[position])
        holder.itemView.setOnClickListener {
            onItemSelected(itemList[position])
        }
    }

    override fun getItemCount() = itemList.size

    /**
     * Swaps in the new list and redraws every row, with no item-level diffing.
     */
    fun updateData(itemList: List<CohortWithSessions>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(action: ((CohortWithSessions) -> Unit)) {
        this.onItemSelected = action
    }
}
