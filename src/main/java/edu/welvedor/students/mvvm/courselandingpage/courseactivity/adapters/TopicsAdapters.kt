/*
 * Shows course topics in a RecyclerView, with each row holding a nested, non-scrolling list of
 * that topic's activities. The list stays empty until addData runs. addData indexes skip/complete
 * records by activity id, builds one DataHolder per topic, orders the rows by topic position and
 * redraws. onBind fills in the title, progress and description, and gives the row a fresh
 * ActivityAdapters fed with the activities and the shared skip/complete map. It shows the bookmark
 * icon when the stored bookmark points at the topic or one of its activities. Topic taps go to the
 * listener, and the same listener is handed to each nested adapter.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ItemTopicBinding
import edu.welvedor.students.android.legacy.util.AdditionalTagHandler
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity
import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import edu.welvedor.students.mvvm.db.model.course.TopicEntity

import okhttp3.internal.format

class TopicsAdapters(val activity: Activity
                          , val layoutInflater : LayoutInflater
                          , private val mCourseVersionId: String
                          , private val courseCode: String
                          , val listener: TopicsAdapterEventListener)
    : RecyclerView.Adapter<TopicsAdapters.ViewHolder>() {

    private val items : MutableList<DataHolder> = ArrayList()
    private var mBookmarkEntity: BookmarkEntity? = null
    /**
     * Each addData clears and refills this map, and the same map object is handed to every
     * DataHolder and nested adapter.
     */
    private var mSkipOrCompleteMap: MutableMap<String, SkipOrCompleteEntity> = hashMapOf()
    /**
     * Reassigned on every bind, so it refers to the nested adapter of the row bound most recently.
     */
    private lateinit var activityAdapter: ActivityAdapters

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTopicBinding.inflate(layoutInflater,parent,false)
        return ViewHolder(binding,listener)
    }

    fun addData(dataMap: Map<FullTopicInfo, List<CourseActivityEntity>>
                , skipOrCompleteEntities: List<SkipOrCompleteEntity>?) {
        mSkipOrCompleteMap.clear()
        if (skipOrCompleteEntities != null && skipOrCompleteEntities.isNotEmpty()) {
            for (skipEntity in skipOrCompleteEntities) {
                // A later record with the same activityId replaces an earlier one.
                mSkipOrCompleteMap[skipEntity.activityId] = skipEntity
            }
        }
        items.clear()
        for (topicEntity in dataMap.keys) {
            dataMap[topicEntity]?.let {
                items.add(DataHolder(
                        topicEntity.topic
                        , it, mSkipOrCompleteMap, activity
                ))
            }
        }
        if (items.size > 1) {
            // sortBy is stable, so topics with equal positions keep the map's iteration order.
            items.sortBy { it.topic.position }
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    private fun getItem(position: Int): DataHolder {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateBookMark(bookmarkEntity: BookmarkEntity) {
        // Nothing is redrawn here; the icon follows the new bookmark the next time rows are bound.
        mBookmarkEntity = bookmarkEntity
    }

    inner class ViewHolder(val listItem: ItemTopicBinding, val listener: TopicsAdapterEventListener)
        : RecyclerView.ViewHolder(listItem.root), View.OnClickListener {

        lateinit var itemSelected: DataHolder
        lateinit var rootView: View

        fun onBind(item: DataHolder) {

            itemSelected = item
            val topicCardView = listItem.topicCardView

            val title = item.topic.title
            listItem.tvTopicTitle.text = WGUtils.replaceAsciiChars(title)

            val progress = activity.getString(R.string.progress)
            // The progress resource gets the done-or-skipped count and then the total, e.g. 3 and
            // 5 for a five-activity topic with three handled.
            val progressText = format(progress,
                    item.numberOfSkippedAndCompletedActivities,
                    item.numberOfTotalActivities)
            listItem.tvTopicProgress.text = progressText

            //Description
            var instructionHTMLText = item.topic.instruction
            // A null or empty instruction falls back to the topic title as the description.
            instructionHTMLText = if (instructionHTMLText.isNullOrEmpty()) {
                item.topic.title
            } else {
                item.topic.instruction
            }

            listItem.tvTopicDescription.text = WGUtils.replaceAsciiChars(instructionHTMLText, null, AdditionalTagHandler())
            rootView = listItem.root

            listItem.rlTopics.setOnClickListener(this)
            //Recycler

            activityAdapter = ActivityAdapters(layoutInflater, activity, mCourseVersionId, courseCode, listener)
            // Vertical scrolling is turned off so the nested list does not scroll on its own
            // inside the outer one.
            listItem.childRecycler.layoutManager = object : LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            listItem.childRecycler.adapter = activityAdapter
            // The cast needs activities to be an ArrayList at runtime; otherwise it throws
            // ClassCastException.
            activityAdapter.addData(item.activities as ArrayList<CourseActivityEntity>, item.mSkipOrCompleteMap)
            if (setBookMarkVisibility(item)) {
                listItem.ivBookMark.visibility = View.VISIBLE
            } else {
                listItem.ivBookMark.visibility = View.GONE
            }
        }

        private fun setBookMarkVisibility(item: DataHolder): Boolean {
            // Returns true only when the bookmark is this row's topic or one of its activities.
            return if (mBookmarkEntity != null) {
                // Example: kind "activity" with resourceId a2 and activities a1 and a2 gives true,
                // and any other kind gives false.
                if (mBookmarkEntity?.resourceKind != "topic"
                        && mBookmarkEntity?.resourceKind != "activity")
                    false
                else if (mBookmarkEntity?.resourceKind == "topic")
                    mBookmarkEntity?.resourceId == item.topic.id
                else
                    item.activities.any { it.id == mBookmarkEntity?.resourceId }
            } else
                false
        }

        override fun onClick(v: View?) {
            // Only taps on rlTopics are reported; taps on other views match no branch.
            when (v) {
                listItem.rlTopics -> listener.onTopicClick(itemSelected.topic)
            }
        }
    }

    /**
     * The activity-level callbacks come from the nested adapters, which receive this listener,
     * while onTopicClick comes from a row tap here.
     */
    interface TopicsAdapterEventListener {
        fun onTopicClick(topicsEntity: TopicEntity)
        fun onSetAsComplete(activityEntity: CourseActivityEntity)
        fun onSetAsSkipped(activityEntity: CourseActivityEntity)
        fun onSetAsIncomplete(activityEntity: CourseActivityEntity)
        fun onSetAsUnSkipped(activityEntity: CourseActivityEntity)
    }
}
