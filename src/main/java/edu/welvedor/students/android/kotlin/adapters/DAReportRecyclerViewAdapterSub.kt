/*
 * Binds a list of SubItems, each shown as a row with a subtitle and a disabled progress bar. The
 * parent adapter creates one instance per report row and fills it through setData. Unlike the
 * parent adapter, it tests the title with isNullOrEmpty, so a title of only spaces is still shown.
 */
package edu.welvedor.students.android.kotlin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.kotlin.entity.assessmentreport.SubItem

class DAReportRecyclerViewAdapterSub: RecyclerView.Adapter<DAReportRecyclerViewAdapterSub.DAReportViewHolderSubCategory>() {
    private var localItems: List<SubItem> = emptyList()

    class DAReportViewHolderSubCategory(darViewSubCategory: View): RecyclerView.ViewHolder(darViewSubCategory) {
        fun bind(subItem: SubItem) {
            val isValidItem = subItem.takeIf { si ->
                !si.title.isNullOrEmpty() }

            // When the title is null or empty nothing is set, so the row's views keep whatever
            // they last displayed.
            isValidItem?.let {
                itemView.findViewById<TextView>(R.id.tvSubTitle).apply {
                    text = it.title
                }

                itemView.findViewById<SeekBar>(R.id.sbProgress).apply {
                    // Null percentWidth shows as 0; other values are clamped to the SeekBar's
                    // range.
                    progress = it.percentWidth ?: 0
                    isEnabled = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DAReportViewHolderSubCategory {
        return DAReportViewHolderSubCategory(LayoutInflater.from(parent.context).inflate(R.layout.list_item_diagnostic_assessment_report_sub, parent, false))
    }

    override fun getItemCount(): Int {
        return localItems.size
    }

    override fun onBindViewHolder(holder: DAReportViewHolderSubCategory, position: Int) {
        holder.bind(localItems[position])
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    fun setData(subItem: List<SubItem>) {
        localItems = subItem
        notifyDataSetChanged()
    }
}
