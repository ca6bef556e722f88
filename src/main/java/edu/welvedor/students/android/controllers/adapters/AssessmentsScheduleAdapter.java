/*
 * Shows a list of strings as tappable rows in a RecyclerView, one item_mentor_time_block row per
 * string. onBindViewHolder puts the string in the row and attaches a click listener that reports
 * the bound position and string to the ItemListener.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;

import java.util.List;

public class AssessmentsScheduleAdapter extends RecyclerView.Adapter<AssessmentsScheduleAdapter.ViewHolder> {
    private List<String> mOpenDays;
    private ItemListener mItemListener;

    public AssessmentsScheduleAdapter(List<String> openDays, ItemListener itemListener) {
        // Keeps the caller's list itself; binding and counting read it directly.
        mOpenDays = openDays;
        mItemListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mentor_time_block, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so a click reports the text this row was bound with.
        holder.data = mOpenDays.get(position);
        holder.tvTime.setText(mOpenDays.get(position));

        // Each bind attaches a new listener that replaces the one from the row's previous
        // position; the captured position is the one at bind time.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemListener.onClickListener(position, holder.data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOpenDays.size();
    }

    public interface ItemListener {
        public void onClickListener(int position, String data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvTime;
        public LinearLayout llContainer;
        public String data;

        public ViewHolder(View itemView) {
            super(itemView);

            llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);

            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
