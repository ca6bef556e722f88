/*
 * Shows employee course-search results in a RecyclerView, one card per entity. Each card is
 * clickable. `onBindViewHolder` copies the entity's fields into the holder's text views. Taps on a
 * card are sent to the optional `OnClickListener` together with the entity at the holder's current
 * position. The list is kept by reference, so it must not change without the adapter being
 * notified.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity;

import java.util.List;

public class AdapterEmployeeCourseSearch extends RecyclerView.Adapter<AdapterEmployeeCourseSearch.ItemViewHolder> {

    private final OnClickListener mOnClickListener;
    private List<EmployeeCourseSearchEntity> mCourseItems;
    private Context context;


    /**
     * The list is kept as given, not copied. A null list throws here, where its size is logged.
     */
    public AdapterEmployeeCourseSearch(List<EmployeeCourseSearchEntity> courseItems, OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mCourseItems = courseItems;
        Log.d("jake ", " adapter list of data set " + mCourseItems.size());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder inflates its own item layout from the parent's context, so this method only
        // constructs it.
        ItemViewHolder ivh = new ItemViewHolder(parent);
        return ivh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        EmployeeCourseSearchEntity entity = mCourseItems.get(position);
        String courseTitle;
        String courseCode;
        String id;
        String cosId;
        String version;
        String cos;
        // Each getter has its own try block, so one failing field becomes an empty string and the
        // others are still shown. With a single try block, one exception would blank the whole
        // card.
        try {
            courseTitle = entity.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
            courseTitle = "";
        }
        try {
            courseCode = entity.getCode();
        } catch (Exception e) {
            e.printStackTrace();
            courseCode = "";
        }
        try {
            id = entity.getId();
        } catch (Exception e) {
            e.printStackTrace();
            id = "";
        }
        try {
            cosId = entity.getCourseStudyId();
        } catch (Exception e) {
            e.printStackTrace();
            cosId = "";
        }
        try {
            version = entity.getMajorVersion();
        } catch (Exception e) {
            e.printStackTrace();
            version = "";
        }
        try {
            cos = entity.getCourseStudytable();
        } catch (Exception e) {
            e.printStackTrace();
            cos = "";
        }
        holder.tvCourseTitle.setText(courseTitle);
        holder.tvCourseCode.setText(courseCode);
        holder.tvId.setText(id);
        holder.tvCosId.setText(cosId);
        holder.tvVersion.setText(version);
        holder.tvCos.setText(cos);
        // The two date fields are read without the guard above, so any exception from their
        // getters propagates out of binding.
        holder.tvPublishedCode.setText(entity.getPublishDate());
        holder.tvLaunchedCode.setText(entity.getLaunchDate());
    }

    @Override
    public int getItemCount() {
        return mCourseItems.size();
    }

    public EmployeeCourseSearchEntity getItem(int position) {

        return mCourseItems.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView tvCourseCode;
        public TextView tvCourseTitle;
        public TextView tvId;
        public TextView tvVersion;
        public TextView tvReview;
        public CardView cvItem;
        public TextView tvPublishedCode;

        public TextView tvLaunchedCode;
        public TextView tvCos;
        public TextView tvCosId;

        /**
         * Inflating with the parent and false gives the card the RecyclerView's layout params and
         * leaves attaching to the RecyclerView.
         */
        public ItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_search, parent, false));
            tvCourseCode = (TextView) itemView.findViewById(R.id.tvCourseCodeEmployeeItem);
            tvCourseTitle = (TextView) itemView.findViewById(R.id.tvNameOfCourse);
            tvId = (TextView) itemView.findViewById(R.id.tvIdEmployeeSearch);
            tvVersion = (TextView) itemView.findViewById(R.id.tvVersion);
            tvReview = (TextView) itemView.findViewById(R.id.tvReview);

            tvPublishedCode = (TextView) itemView.findViewById(R.id.tvPublishedCode);
            tvLaunchedCode = (TextView) itemView.findViewById(R.id.tvLaunchedCode);
            tvCos = (TextView) itemView.findViewById(R.id.tvCOS);
            tvCosId = (TextView) itemView.findViewById(R.id.tvCosID);

            cvItem = (CardView) itemView.findViewById(R.id.cvItem);

            // The holder itself is the card's click handler, so no separate listener object is
            // made per item.
            cvItem.setOnClickListener(this);
        }

        /**
         * The position is read at tap time, not at bind time, so the entity matches the row's
         * current place in the list. The listener is optional, and with none set, taps do nothing.
         */
        @Override
        public void onClick(View v) {
            if (mOnClickListener != null)
                mOnClickListener.onItemClick(getItem(getPosition()));
        }
    }

    public interface OnClickListener {
        void onItemClick(EmployeeCourseSearchEntity entity);
    }
}
