/*
 * Turns a flat list of assessments into a ListView sequence where each assessment type gets a
 * header row, followed by that type's assessments sorted by their order value. setItems rebuilds
 * the DataHolder list. getItemViewType tells header rows from item rows, so the ListView recycles
 * each kind separately. getView inflates the matching layout once, then lets a per-row holder
 * refresh it by position. Item rows report clicks to the AssessmentEventListener with the entity
 * bound at that position.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentAdapter extends BaseAdapter {

    /**
     * Flat rows shown by the list: one header DataHolder per type, then that type's entity
     * DataHolders, rebuilt whole by setItems.
     */
    List<DataHolder> mItems = new ArrayList<>();
    LayoutInflater mLayoutInflater;
    private final AssessmentEventListener mListener;
    String mCourseTitle;

    public AssessmentAdapter(List<AssessmentEntity> assessments, LayoutInflater inflater, String courseTitle, AssessmentEventListener listener) {
        mLayoutInflater = inflater;
        mListener = listener;
        // Must be set before setItems, which copies it into each header row.
        mCourseTitle = courseTitle;
        setItems(assessments);
    }

    public void setItems(List<AssessmentEntity> assessmentEntities) {
        mItems.clear();

        // Buckets assessments by getAssessmentType; a type seen again is appended to its existing
        // bucket, keeping input order until the sort.
        Map<String, List<DataHolder>> groups = new HashMap<>();
        for (AssessmentEntity entity : assessmentEntities) {
            String type = entity.getAssessmentType();
            DataHolder holder = new DataHolder(entity);

            List<DataHolder> group = groups.get(type);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(type, group);
            }
            group.add(holder);
        }

        // Groups come out in HashMap iteration order, not in the order types first occur in the
        // input, so header order is not fixed by the input.
        for (String key : groups.keySet()) {
            List<DataHolder> group = groups.get(key);

            // sort the group
            Collections.sort(group, new Comparator<DataHolder>() {
                @Override
                public int compare(DataHolder lhs, DataHolder rhs) {
                    String order = lhs.assessmentEntity.getAssessmentOrder();
                    // A missing order sorts as "0", so it ranks with the numeric orders, ahead of
                    // positive ones.
                    if (order == null) order = "0";
                    
                    String rOrder = rhs.assessmentEntity.getAssessmentOrder();
                    if (rOrder == null) rOrder = "0";

                    return compareOrder(order, rOrder);
                }
            });

            // The header goes in before its group, so each header is followed directly by its
            // sorted items.
            mItems.add(new DataHolder(mCourseTitle, key));
            mItems.addAll(group);
        }

        notifyDataSetChanged();
    }

    /**
     * Numbers come first. Two numeric strings compare as longs, so "2" comes before "10" even
     * though text order would put "10" first. A numeric string comes before a non-numeric one ("3"
     * vs "A" gives -1). Two non-numeric strings fall back to plain String order on the untrimmed
     * values.
     */
    private static int compareOrder(String lhs, String rhs) {
        Long l = null, r = null;
        try { l = Long.valueOf(lhs.trim()); } catch (NumberFormatException ignored) { }
        try { r = Long.valueOf(rhs.trim()); } catch (NumberFormatException ignored) { }
        if (l != null && r != null) return l.compareTo(r);
        if (l != null) return -1;
        if (r != null) return 1;
        return lhs.compareTo(rhs);
    }


    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public DataHolder getItem(int position) {
        // Out-of-range positions give null rather than throwing.
        if (position >= 0 && position < mItems.size())
            return mItems.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever setItems reorders rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, one per ViewType constant; the ListView keeps a separate recycle pool
        // for each.
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum ordinal, which getView maps back through ViewType.values().
        if (getItem(position).isGroupHeader)
            return ViewType.ITEM_HEADER_VIEW.ordinal();
        else
            return (ViewType.ITEM_VIEW.ordinal());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Only a fresh view is inflated and given a holder. A recycled view already carries the
        // holder for its type, since the ListView only hands back views of the same view type.
        if (convertView == null) {
            ViewType viewType = ViewType.values()[getItemViewType(position)];
            convertView = mLayoutInflater.inflate(viewType.viewId, parent, false);

            switch (viewType) {
                case ITEM_VIEW:
                default:
                    viewHolder = new ItemViewHolder(convertView);
                    break;
                case ITEM_HEADER_VIEW:
                    viewHolder = new HeaderViewHolder(convertView);
                    break;
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs on both paths so a reused view shows the row now at this position.
        viewHolder.refresh(position);
        return convertView;
    }

    private interface ViewHolder {
        public void refresh(int position);
    }

    /**
     * Each constant pairs a view type with the layout it inflates; the ordinal doubles as the
     * getItemViewType value, so constant order matters.
     */
    enum ViewType {
        ITEM_VIEW(R.layout.item_assessment),
        ITEM_HEADER_VIEW(R.layout.item_assessment_seperator);

        final int viewId;

        ViewType(int viewId) {
            this.viewId = viewId;
        }
    }

    /**
     * One row: either an assessment (assessmentEntity set) or a group header (groupType and
     * courseTitle set); isGroupHeader says which fields are filled.
     */
    public class DataHolder {
        public AssessmentEntity assessmentEntity;
        public String groupType, courseTitle;
        public boolean isGroupHeader;

        public DataHolder(AssessmentEntity entity) {
            assessmentEntity = entity;
            isGroupHeader = false;
        }

        public DataHolder(String courseTitle, String type) {
            groupType = type;
            this.courseTitle = courseTitle;
            isGroupHeader = true;
        }
    }

    public interface AssessmentEventListener {
        public void onAssessmentClick(AssessmentEntity assessmentEntity);
    }


    class ItemViewHolder implements ViewHolder, View.OnClickListener {
        private final View root;
        private CardView assessmentCardView;
        private TextView tvAssessmentCode;
        private TextView tvAssessmentTitle;
        /**
         * Saved on each refresh so a click reports whichever row this recycled view currently
         * shows.
         */
        private int position;

        public ItemViewHolder(View root) {
            this.root = root;
            assessmentCardView = (CardView) root.findViewById(R.id.assessmentCardView);
            tvAssessmentTitle = (TextView) root.findViewById(R.id.tvAssessmentTitle);
            tvAssessmentCode = (TextView) root.findViewById(R.id.tvAssessmentCode);

            // The whole row is clickable; the listener is set once at creation and reused across
            // positions.
            root.setOnClickListener(this);
        }

        @Override
        public void refresh(int position) {
            this.position = position;
            DataHolder dataHolder = getItem(position);

            tvAssessmentTitle.setText(dataHolder.assessmentEntity.getAssessmentTitle());
            tvAssessmentCode.setText(dataHolder.assessmentEntity.getAssessmentCode());
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onAssessmentClick(getItem(position).assessmentEntity);
        }
    }

    /**
     * Header rows get no click listener, so taps on them report nothing.
     */
    class HeaderViewHolder implements ViewHolder {
        private final View root;
        private TextView tvAssessmentType;
        private TextView tvCourseTitle;
        private int position;

        public HeaderViewHolder(View root) {
            this.root = root;
            tvCourseTitle = (TextView) root.findViewById(R.id.tvCourseTitle);
            tvAssessmentType = (TextView) root.findViewById(R.id.tvAssessmentType);
        }

        @Override
        public void refresh(int position) {
            this.position = position;
            DataHolder dataHolder = getItem(position);

            tvCourseTitle.setText(dataHolder.courseTitle);

            // The type is shown in upper case, e.g. "objective" becomes "OBJECTIVE".
            tvAssessmentType.setText(dataHolder.groupType.toUpperCase());
        }
    }
}
