package edu.welvedor.students.android.controllers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.databinding.ItemSingleTextBinding
import edu.welvedor.students.mvvm.extensions.toString
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.appointmentDateTime
import kotlin.properties.Delegates

/**
 * Shows faculty time blocks as single-line rows and reports the tapped block to the listener.
 * updateItems replaces the whole list, and the observable delegate then redraws every row.
 */
class AdapterFacultySchedulingTime constructor(
    val listener: (time: FacultyTimeBlockResponse) -> Unit
) : RecyclerView.Adapter<AdapterFacultySchedulingTime.FacultySchedulingTimeHolder>() {

    /**
     * Starts empty, so no rows appear until updateItems is called; any reassignment, even of an
     * equal list, triggers notifyDataSetChanged.
     */
    private var appointments: List<FacultyTimeBlockResponse> by Delegates.observable(listOf<FacultyTimeBlockResponse>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultySchedulingTimeHolder =
        FacultySchedulingTimeHolder(ItemSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FacultySchedulingTimeHolder, position: Int) {
        with(appointments[position]) {
            holder.bindView(this)
            // Set on every bind so that a recycled holder reports its current block.
            holder.itemView.setOnClickListener { listener(this) }
        }
    }

    override fun getItemCount(): Int = appointments.size

    fun updateItems(newAppointments: List<FacultyTimeBlockResponse>) {
        this.appointments = newAppointments
    }

    class FacultySchedulingTimeHolder(private val itemViewBinding: ItemSingleTextBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bindView(data: FacultyTimeBlockResponse) {
            // "hh:mm a" is 12-hour time with a marker, so 14:05 shows as 02:05 PM.
            itemViewBinding.txtItem.text = data.appointmentDateTime.toString("hh:mm a")
        }
    }
}
