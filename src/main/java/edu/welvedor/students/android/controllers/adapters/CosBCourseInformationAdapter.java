/*
 * Lists course tool entries as single-line text rows and reports a tap on a row to a
 * caller-supplied listener. The constructor wraps each entity in a holder once. getView inflates a
 * row layout when no recycled view is given, stores a view holder in the row's tag, and rebinds
 * that holder to the current position on every call, so a click resolves the entity now shown in
 * that row. A click passes a fixed localized heading plus the entity's source value to the
 * listener.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.course.COSbV2CourseToolsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Course information v2 - Course Brief specific adapter
 */

public class CosBCourseInformationAdapter extends BaseAdapter {

    private final Context context;
    private List<DataHolder> mItems;
    private LayoutInflater mLayoutInflater;
    private CosBCourseInformationAdapter.ItemClickListener mItemClickListener;

    public CosBCourseInformationAdapter(Context context,
                                        List<COSbV2CourseToolsEntity> courseToolsEntities,
                                        LayoutInflater layoutInflater, ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        mLayoutInflater = layoutInflater;
        mItems = new ArrayList<>();
        this.context = context;
        // A null or empty list leaves the adapter with zero rows rather than failing.
        if(courseToolsEntities != null && !courseToolsEntities.isEmpty()) {
            for (COSbV2CourseToolsEntity coSbV2CourseToolsEntity : courseToolsEntities)
            {
                mItems.add(new CosBCourseInformationAdapter.DataHolder(coSbV2CourseToolsEntity));
            }
        }
    }

    /**
     * Receives a title and URL for the tapped row; the title is always the same localized
     * course-information string.
     */
    public interface ItemClickListener {
        void onItemClick(String tabTitle, String tabUrl);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CosBCourseInformationAdapter.DataHolder getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_course_information, parent, false);
            // The holder is created only for a fresh view; recycled views keep theirs, which is
            // why refresh below must reset the position.
            convertView.setTag(new CosBCourseInformationAdapter.ViewHolder(convertView, position));
        }
        CosBCourseInformationAdapter.ViewHolder vh = (CosBCourseInformationAdapter.ViewHolder) convertView.getTag();
        vh.refresh(position);
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {

        TextView tvText;

        View root;
        int position;

        public ViewHolder(View rootView, int position) {
            root = rootView;
            tvText = (TextView) rootView.findViewById(R.id.tvText);
            this.position = position;

            rootView.setOnClickListener(this);
        }

        public void refresh(int position) {
            // Updating the position here keeps onClick pointing at the row's current entity after
            // the view is recycled for a different row.
            this.position = position;

            CosBCourseInformationAdapter.DataHolder dh = getItem(position);

            if(dh.coSbV2CourseToolsEntity != null) {
                tvText.setText(dh.coSbV2CourseToolsEntity.getTitle());
            }
        }

        @Override
        public void onClick(View view) {
            // Without a listener, or when the holder has no entity, the tap is ignored.
            if(mItemClickListener != null)
            {
                CosBCourseInformationAdapter.DataHolder dh = getItem(position);

                if(dh.coSbV2CourseToolsEntity != null)
                {
                    mItemClickListener.onItemClick(context.getString(R.string.global_course_information),
                            dh.coSbV2CourseToolsEntity.getSrc());
                }
            }
        }
    }

    class DataHolder {
        public COSbV2CourseToolsEntity coSbV2CourseToolsEntity;
        public String separatorTitle;

        public DataHolder(COSbV2CourseToolsEntity coSbV2CourseToolsEntity) {
            this.coSbV2CourseToolsEntity = coSbV2CourseToolsEntity;
        }
    }
}
