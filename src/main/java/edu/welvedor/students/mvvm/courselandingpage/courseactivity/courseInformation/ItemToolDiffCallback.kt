package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same tool when their ids match; their contents match when the items are equal.
 */
class ItemToolDiffCallback : DiffUtil.ItemCallback<ToolBundleItem>() {
    override fun areItemsTheSame(oldItem: ToolBundleItem, newItem: ToolBundleItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ToolBundleItem, newItem: ToolBundleItem): Boolean =
        oldItem == newItem
}
