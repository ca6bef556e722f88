/*
 * Lists alumni center links by name, and a tap on one logs the click and opens its URL in the
 * app's web view screen. The list is read-only and never changes, so the position captured at bind
 * time still points at the same link when the click happens.
 */
package edu.welvedor.students.android.controllers.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.model.entity.AlumniCenterLinksObject
import edu.welvedor.students.android.utility.EventLogger

class AlumniCenterAdapter(
        private val context: Context,
        private val listOfAlumniCenterLinkObjects: List<AlumniCenterLinksObject>
        ) : RecyclerView.Adapter<AlumniCenterAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAlumniCenterLink: TextView = itemView.findViewById(R.id.tvAlumniCenterLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_alumni_center, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfAlumniCenterLinkObjects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with (holder) {
            tvAlumniCenterLink.text = listOfAlumniCenterLinkObjects[position].name
            tvAlumniCenterLink.setOnClickListener {
                // The event is logged before the web view starts, so the click is recorded even if
                // the launch fails.
                EventLogger.alumniCenterLinkClicked(listOfAlumniCenterLinkObjects[position].name)
                WebViewComponentActivity.startForUrl(context, listOfAlumniCenterLinkObjects[position].link)
            }
        }
    }
}
