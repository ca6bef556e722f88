package edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same video when their ids match; their contents match when the items are equal.
 */
class ItemVideoDiffCallback : DiffUtil.ItemCallback<VideoBundleItem>() {
    override fun areItemsTheSame(oldItem: VideoBundleItem, newItem: VideoBundleItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: VideoBundleItem, newItem: VideoBundleItem): Boolean =
        oldItem == newItem
}
