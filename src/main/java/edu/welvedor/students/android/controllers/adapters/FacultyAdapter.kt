/*
 * Feeds a list of faculty models into a classic list-style view, building one MentorCardView per
 * row and reusing recycled rows. A new row gets a holder as its tag and the action listener once.
 * A recycled row reuses its tag, and every row is refreshed from the model at its position.
 */
package edu.welvedor.students.android.controllers.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import edu.welvedor.students.android.view.views.MentorCardView
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel

class FacultyAdapter(val mentor: ArrayList<FacultyModel>, val listener: MentorCardView.OnFacultyAction) : BaseAdapter() {

    override fun getCount(): Int = mentor.size
    override fun getItem(position: Int): FacultyModel = mentor[position]
    /**
     * The position doubles as the item id, so ids are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, inputView: View?, parent: ViewGroup): View {
        // A recycled row must be a MentorCardView carrying a FacultyHolder tag, which only the
        // branch below creates.
        var view: MentorCardView? = inputView as MentorCardView?
        val holder: FacultyHolder
        if (view == null) {
            view = MentorCardView(parent.context)
            holder = FacultyHolder()
            view?.tag = holder
            view?.facultyActionListener = listener
        } else {
            holder = view.tag as FacultyHolder
        }

        holder.refresh(view!!, getItem(position))

        return view
    }

    inner class FacultyHolder {
        fun refresh(view: MentorCardView, item: FacultyModel) {
            view.setup(item)
        }
    }
}
