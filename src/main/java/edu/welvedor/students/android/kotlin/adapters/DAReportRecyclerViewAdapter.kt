/*
 * Shows a list of assessment report Items as rows, each with a title, a progress bar and a nested
 * list of its sub-items. setData swaps in a new list and redraws every row. Each bind gives the
 * row's nested RecyclerView a fresh DAReportRecyclerViewAdapterSub holding that item's sub-items.
 * An Item whose title is null or blank is drawn as an empty row.
 */
package edu.welvedor.students.android.kotlin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.kotlin.entity.assessmentreport.Item
import edu.welvedor.students.android.kotlin.entity.assessmentreport.SubItem

class DAReportRecyclerViewAdapter : RecyclerView.Adapter<DAReportRecyclerViewAdapter.DAReportViewHolder>() {
    private var localItems: List<Item> = emptyList()

    class DAReportViewHolder(darView: View): RecyclerView.ViewHolder(darView) {
        fun bind(item: Item) {
            val title = item.title
            val hasTitle = !title.isNullOrBlank()

            // Items with a null or blank title are shown with an empty title, no progress and
            // no sub-items.
            val isValidItem = item.takeIf { hasTitle }

            // Holders are recycled, so an invalid item must clear the title, progress and nested
            // adapter, or the previous row's content would stay visible.
            if (isValidItem == null) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = ""
                itemView.findViewById<SeekBar>(R.id.sbProgress).progress = 0
                itemView.findViewById<RecyclerView>(R.id.rvDAReportSubCategory)?.adapter = null
            }

            isValidItem?.let {
                itemView.findViewById<TextView>(R.id.tvTitle).apply {
                    text = item.title
                }

                itemView.findViewById<SeekBar>(R.id.sbProgress).apply {
                    // A null percentWidth shows as 0, and SeekBar clamps the value to its range,
                    // so a value above the bar's max shows as a full bar.
                    progress = it.percentWidth ?: 0
                    // Disabling the SeekBar keeps the user from dragging it, so it serves only as
                    // a progress display.
                    isEnabled = false
                }

                // A null or empty sub-item list clears the nested list. requireNoNulls
                // throws if the list contains a null.
                it.subItems?.takeIf {subItems -> subItems.isNotEmpty()}?.also {
                    // A new sub-adapter is created on every bind, and the nested view is skipped
                    // if the layout has no rvDAReportSubCategory.
                    subItems -> itemView.findViewById<RecyclerView>(R.id.rvDAReportSubCategory)?.let {
                    subRecyclerView -> setUpListAdapter(subRecyclerView, subItems.requireNoNulls())
                }
                } ?: run {
                    itemView.findViewById<RecyclerView>(R.id.rvDAReportSubCategory)?.adapter = null
                }
            }
        }

        private fun setUpListAdapter(listView: RecyclerView, subItems: List<SubItem>) {
            listView.adapter = DAReportRecyclerViewAdapterSub().apply {
                setData(subItems)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DAReportViewHolder {
        return DAReportViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_diagnostic_assessment_report, parent, false))
    }

    override fun getItemCount(): Int {
        return localItems.size
    }

    override fun onBindViewHolder(holder: DAReportViewHolder, position: Int) {
        holder.bind(localItems[position])
    }

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged rebinds all rows, not
     * just the changed ones.
     */
    fun setData(item: List<Item>) {
        localItems = item
        notifyDataSetChanged()
    }
}
