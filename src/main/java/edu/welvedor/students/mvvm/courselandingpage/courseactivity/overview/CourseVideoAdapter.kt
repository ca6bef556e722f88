/*
 * Shows a course's videos as RecyclerView rows using ListAdapter. Each row shows the video's
 * description, or a numbered template text when the description is empty. Tapping a row hands that
 * video to the listener given to the constructor. The adapter passes the same listener to every
 * holder it creates.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ItemCosbOverviewVideoBinding

class CourseVideoAdapter(private val listener: (VideoBundleItem) -> Unit) :
    ListAdapter<VideoBundleItem, CourseVideoAdapter.CourseVideoViewHolder>(ItemVideoDiffCallback()) {

    override fun getItemCount(): Int {
        // The count comes from the list last passed to submitList, so it is zero until a list is
        // submitted.
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseVideoViewHolder {
        val binding = ItemCosbOverviewVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseVideoViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CourseVideoViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    class CourseVideoViewHolder(
        private val binding: ItemCosbOverviewVideoBinding,
        private val listener: (VideoBundleItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(courseVideo: VideoBundleItem) {
            // Only the empty string triggers the fallback. The template gets the 1-based row
            // number, so the row at position 2 is numbered 3.
            if (courseVideo.description == "") {
                binding.tvDescription.text =
                    binding.root.context.resources.getString(
                        R.string.course_overview_fragment_video_template_adapter,
                        adapterPosition + 1
                    )
            } else {
                binding.tvDescription.text = courseVideo.description
            }

            // The click lambda captures this row's item, so a rebound holder reports the item it
            // was last bound to.
            binding.root.setOnClickListener { listener(courseVideo) }
        }


    }

}
