/*
 * Supplies assessment rows to a list view through BaseAdapter, keeping its own copy of the items
 * and marking each with a passed or not-passed icon. The set and add methods copy items in, call
 * sort, then notifyDataSetChanged. sort uses getComparator, which returns null here, so the order
 * stays as added unless a subclass returns a comparator. getView reuses rows through a ViewHolder
 * stored as the view's tag, refresh redraws the row for its current position, and a tap hands the
 * item at that position to the OnItemClickListener.
 */
package edu.welvedor.students.android.controllers.adapters.assessment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AssessmentAdapter extends BaseAdapter {

    /**
     * Adapter's own list; setItems clears and refills it, so the caller's list object is not kept.
     */
    private List<AssessmentEntity> mItems = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private AssessmentAdapter.OnItemClickListener mListener;
    /**
     * Keyed by assessment code; a missing code or a null value counts as not passed.
     */
    private Map<String, Boolean> mPassedStatusMap;

    public AssessmentAdapter(List<AssessmentEntity> items, Map<String, Boolean> passedStatusMap, LayoutInflater layoutInflater, OnItemClickListener listener) {
        setItems(items);
        mLayoutInflater = layoutInflater;
        mListener = listener;
        mPassedStatusMap = passedStatusMap;
    }

    /**
     * Only swaps the map; notifyDataSetChanged must follow for the icons to change on screen.
     */
    public void setPassedStatusMap(Map<String, Boolean> passedStatusMap) { mPassedStatusMap = passedStatusMap; }

    public void setItems(List<AssessmentEntity> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        sort();
        notifyDataSetChanged();
    }

    public void addItem(AssessmentEntity item){
        if (item != null) {
            mItems.add(item);
            sort();
            notifyDataSetChanged();
        }
    }

    public void addItems(List<AssessmentEntity> items){
        if (items != null) {
            mItems.addAll(items);
            sort();
            notifyDataSetChanged();
        }
    }

    /**
     * Removal keeps the remaining order, so no re-sort is needed; List.remove drops only the first
     * entry equal to item.
     */
    public void removeItem(AssessmentEntity item){
        if (item != null) {
            mItems.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * removeAll drops every entry equal to any element of items.
     */
    public void removeItems(List<AssessmentEntity> items){
        if (items != null) {
            mItems.removeAll(items);
            notifyDataSetChanged();
        }
    }

    public void sort() {
        Comparator<AssessmentEntity> comparator = getComparator();
        if (comparator != null) {
            Collections.sort(mItems, comparator);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AssessmentEntity getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Ids are positions, so they change whenever items are sorted, added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_assessment_v3, parent, false);
            // The position given here is replaced by refresh just below, so the holder always
            // tracks the latest bound position.
            convertView.setTag(new AssessmentAdapter.ViewHolder(convertView, position));
        }

        AssessmentAdapter.ViewHolder viewHolder = (AssessmentAdapter.ViewHolder) convertView.getTag();

        viewHolder.refresh(position);

        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        /**
         * Updated on each refresh so onClick reports the item that the recycled row now shows.
         */
        int position;
        View root;
        ImageView ivAssessmentIcon;
        TextView tvAssessmentTitle;

        public ViewHolder (View root, int position) {
            this.position = position;
            this.root = root;

            root.setOnClickListener(this);

            ivAssessmentIcon = root.findViewById(R.id.ivAssessmentIcon);
            tvAssessmentTitle = root.findViewById(R.id.tvAssessmentTitle);
        }

        public void refresh (int position) {
            this.position = position;
            AssessmentEntity item = getItem(position);

            // For example, if the map holds true for this code the green icon is picked; for a
            // code not in the map, b is null, passed stays false and the grey icon follows.
            Boolean b = mPassedStatusMap.get(item.getAssessmentCode());
            boolean passed = false;
            if (b != null) {
               passed = b.booleanValue();
            }

            if (passed) {
                // Only OBJECTIVE and PERFORMANCE set an image; other type codes leave the icon as
                // it was, which on a recycled row is the previous row's image.
                switch (item.getAssessmentTypeCode()) {
                    case "OBJECTIVE":
                        ivAssessmentIcon.setImageResource(R.drawable.ic_green_o);
                        break;
                    case "PERFORMANCE":
                        ivAssessmentIcon.setImageResource(R.drawable.ic_green_p);
                        break;
                    default:
                        break;
                }
            } else {
                switch (item.getAssessmentTypeCode()) {
                    case "OBJECTIVE":
                        ivAssessmentIcon.setImageResource(R.drawable.ic_grey_o);
                        break;
                    case "PERFORMANCE":
                        ivAssessmentIcon.setImageResource(R.drawable.ic_grey_p);
                        break;
                    default:
                        break;
                }
            }
            // Code and title joined by one space, e.g. code "C100" with title "Algebra" gives
            // "C100 Algebra".
            tvAssessmentTitle.setText(String.format("%s %s", item.getAssessmentCode(), item.getAssessmentTitle()));
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener was given.
            if (mListener != null) {
                mListener.onItemClick(getItem(position));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AssessmentEntity item);
    }

    /**
     * Ordering hook for sort: returning null leaves the list in insertion order.
     */
    public Comparator<AssessmentEntity> getComparator(){
        return null;
    }
}
