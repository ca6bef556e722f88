package edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same competency when their ids match; their contents match when the items are equal.
 */
class CompetencyItemDiffCallback : DiffUtil.ItemCallback<Competency>() {
    override fun areItemsTheSame(oldItem: Competency, newItem: Competency): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Competency, newItem: Competency): Boolean =
        oldItem == newItem
}
