/*
 * Shows competencies in a list, one inflated row per item. ListAdapter keeps the current list and
 * uses CompetencyItemDiffCallback to work out row changes on each submitList; onBindViewHolder
 * copies the item at that position into its row's title and description.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.databinding.ItemCosbCompetencyBinding

class CompetencyAdapter : ListAdapter<Competency, CompetencyAdapter.CompetencyViewHolder>(
    CompetencyItemDiffCallback()
) {
    class CompetencyViewHolder(
        private val binding: ItemCosbCompetencyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(competency: Competency) {
            binding.apply {
                tvTitle.text = competency.title
                tvDescription.text = competency.description
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetencyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemCosbCompetencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompetencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompetencyViewHolder, position: Int) {
        val competency = currentList[position]
        holder.bind(competency)
    }

}
