/*
 * Shows a list of ToolBundleItem values as rows that each display a title and pass taps back to
 * the caller's listener. ListAdapter holds the list. onCreateViewHolder inflates a row binding and
 * gives it the listener. onBindViewHolder fetches the item at that position and lets the holder
 * fill in the text and click handling.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.databinding.ItemCourseInformationBinding

class CourseInformationAdapter(private val listener: (item: ToolBundleItem) -> Unit) : ListAdapter<ToolBundleItem, CourseInformationAdapter.ToolViewHolder>(ItemToolDiffCallback()) {

    override fun getItemCount(): Int = currentList.size

    class ToolViewHolder(private val binding: ItemCourseInformationBinding, private val listener : (item: ToolBundleItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tool: ToolBundleItem) {
            binding.apply {
                tvText.text = tool.title
                tvText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                // The click listener is set again on every bind, so a recycled row reports the
                // item it now shows.
                root.setOnClickListener {
                    listener.invoke(tool)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = ItemCourseInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToolViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
