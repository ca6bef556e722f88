/*
 * A BaseAdapter that supplies assessment rows, each with a type icon coloured by pass status and a
 * label made of the code and title. setItems replaces the list, runs sort and then notifies the
 * view. passedStatusMap is read only when a row is bound, so a new map shows up once rows rebind.
 * getView reuses recycled views through a ViewHolder kept in the view tag. That holder sends row
 * taps to the listener with the item at its current position.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity

import java.util.Collections
import java.util.Comparator

class AssessmentAdapter(
        private var items: List<AssessmentEntity>,
        private var passedStatusMap: Map<String, Boolean>,
        private val layoutInflater: LayoutInflater,
        private val listener: OnItemClickListener) : BaseAdapter() {

  fun setPassedStatusMap(passedStatusMap: Map<String, Boolean>) {
    this.passedStatusMap = passedStatusMap
  }

  fun setItems(items: List<AssessmentEntity>) {
    this.items = items
    sort()
    notifyDataSetChanged()
  }

  fun sort() {
    // With no comparator, the list keeps the order it was given.
    val comparator = comparator ?: return
    Collections.sort(items, comparator)
  }

  override fun getCount(): Int {
    return items.size
  }

  override fun getItem(position: Int): AssessmentEntity {
    return items[position]
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var root = convertView
    if (root == null) {
      root = layoutInflater.inflate(R.layout.item_assessment_v3, parent, false)
      // The holder is made only for a newly inflated view and recycled views reuse it, which is
      // why refresh resets the position as well as the contents.
      root.tag = ViewHolder(root!!, position)
    }
    val viewHolder = root.tag as ViewHolder
    viewHolder.refresh(position)
    return root
  }

  val comparator: Comparator<AssessmentEntity>?
    get() = null

  inner class ViewHolder(var root: View, var position: Int) : View.OnClickListener {
    init {
      root.setOnClickListener(this)
    }

    private val ivAssessmentIcon: ImageView = root.findViewById<View>(R.id.ivAssessmentIcon) as ImageView
    private val tvAssessmentTitle: TextView = root.findViewById<View>(R.id.tvAssessmentTitle) as TextView

    fun refresh(position: Int) {
      this.position = position
      val item = getItem(position)
      val passed = passedStatusMap[item.assessmentCode]
      // A missing entry counts as not passed, and type codes other than the two below leave the
      // icon as it was.
      if (passed != null && passed) {
        when (item.assessmentTypeCode) {
          "OBJECTIVE" -> ivAssessmentIcon.setImageResource(R.drawable.ic_green_o)
          "PERFORMANCE" -> ivAssessmentIcon.setImageResource(R.drawable.ic_green_p)
        }
      } else {
        when (item.assessmentTypeCode) {
          "OBJECTIVE" -> ivAssessmentIcon.setImageResource(R.drawable.ic_grey_o)
          "PERFORMANCE" -> ivAssessmentIcon.setImageResource(R.drawable.ic_grey_p)
        }
      }
      // For example, code C100 and title Basics give "C100 Basics".
      val text = String.format("%s %s", item.assessmentCode, item.assessmentTitle)
      tvAssessmentTitle.text = text
    }

    override fun onClick(v: View) {
      listener.onItemClick(getItem(position))
    }
  }
}
