/*
 * Shows employee student-search results as clickable cards with a name, degree and status. Binding
 * reads each field under its own try block and falls back to an empty string. It then turns the
 * short status code into a localized label using the adapter's context. Taps on a card pass the
 * entity at the holder's current position to the optional `OnClickListener`.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterEmployeeStudentSearch extends RecyclerView.Adapter<AdapterEmployeeStudentSearch.ItemViewHolder> {

    private final OnClickListener mOnClickListener;
    private List<StudentProfileEntity> mCourseItems;
    private final Context context;


    /**
     * The context is required for the status labels. The list is kept without copying, and a null
     * list throws at the size log.
     */
    public AdapterEmployeeStudentSearch(Context ctx, List<StudentProfileEntity> courseItems, OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mCourseItems = courseItems;
        context = ctx;
        Log.d("jake ", " adapter list of data set " + mCourseItems.size());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemViewHolder ivh = new ItemViewHolder(parent);
        return ivh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        StudentProfileEntity entity = mCourseItems.get(position);
        String firstName;
        String lastName;
        String degree;
        String status;
        try {
            firstName = entity.getFirstName();
        } catch (Exception e) {
            e.printStackTrace();
            firstName = "";
        }
        try {
            lastName = entity.getLastName();
        } catch (Exception e) {
            e.printStackTrace();
            lastName = "";
        }
        try {
            degree = entity.getDegree();
        } catch (Exception e) {
            e.printStackTrace();
            degree = "";
        }
        // First and last names are joined with one space: "Ann" and "Lee" give "Ann Lee". If
        // reading the first name throws, the result is " Lee".
        holder.tvName.setText(firstName+" "+lastName);
        holder.tvInfo.setText(degree);
        try {
            status = entity.getStudentStatus();
        } catch (Exception e) {
            e.printStackTrace();
            status = "";
        }
        // `isEmpty` is true for null and for "", so null never reaches the switch, where a null
        // string would throw. An empty status is shown as it is.
        if (!StringUtils.isEmpty(status)) {
            status = getStudentStatsFormatted(status);
        }
        holder.tvStatus.setText(status);

    }

    /**
     * Maps two-letter status codes to string resources. "DD" and "DR" both map to the drop label.
     * A code with no case falls through the switch and is returned unchanged, so "XX" is shown as
     * "XX".
     */
    private String getStudentStatsFormatted(String status){
        switch (status){
            case "AP":
                status = context.getString(R.string.global_applied);
                break;
            case "AS":
                status = context.getString(R.string.global_active);
                break;
            case "CO":
                status = context.getString(R.string.global_complete);
                break;
            case "DD":
                status = context.getString(R.string.global_drop);
                break;
            case "HD":
                status = context.getString(R.string.global_hold);
                break;
            case "IG":
                status = context.getString(R.string.global_graduate);
                break;
            case "IN":
                status = context.getString(R.string.global_intake);
                break;
            case "IS":
                status = context.getString(R.string.global_inactive);
                break;
            case "NA":
                status = context.getString(R.string.student_search_not_admitted);
                break;
            case "ND":
                status = context.getString(R.string.student_search_non_degree_seeking);
                break;
            case "NS":
                status = context.getString(R.string.student_search_never_started_program);
                break;
            case "DR":
                status = context.getString(R.string.global_drop);
                break;
            case "TB":
                status = context.getString(R.string.student_search_term_break);
                break;
            case "WI":
                status = context.getString(R.string.global_withdrawal);
                break;
            case "WA":
                status = context.getString(R.string.student_search_withdraw_admitted);
                break;
            case "WE":
                status = context.getString(R.string.student_search_withdraw_enrolled);
                break;
            case "WG":
                status = context.getString(R.string.student_search_withdrawn_graduated);
                break;

        }
        return status;
    }


    @Override
    public int getItemCount() {
        return mCourseItems.size();
    }

    public StudentProfileEntity getItem(int position) {

        return mCourseItems.get(position);
    }

    public interface OnClickListener {
        void onItemClick(StudentProfileEntity entity);
    }

    /**
     * Each holder inflates its card layout and registers itself as the card's click handler.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView tvName;
        public TextView tvStatus;
        public TextView tvInfo;
        public ImageView ivPhoto;
        public CardView cvItem;

        public ItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_search_student, parent, false));
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvInfo = (TextView) itemView.findViewById(R.id.tvInfo);
            ivPhoto = (ImageView) itemView.findViewById(R.id.civPhoto);

            cvItem = (CardView) itemView.findViewById(R.id.cvDirectoryContainer);

            cvItem.setOnClickListener(this);
        }

        /**
         * Reads the position when the card is tapped, so the reported entity follows any shifts in
         * the list. A null listener makes the tap do nothing.
         */
        @Override
        public void onClick(View v) {
            if (mOnClickListener != null)
                mOnClickListener.onItemClick(getItem(getPosition()));
        }
    }
}
