/*
 * Shows notifications in a list, ordered by the entity's descending-by-date comparator. The
 * adapter holds its own copy of the items, sorts it on construction and on each setItems call, and
 * gives each inflated row a ViewHolder. The holder fills the title, body and timestamp, and
 * forwards a row click with the notification at the holder's current position.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.V2NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsAdapter extends BaseAdapter {
    public interface OnNotificationClickListener{
        public void onNotificationClick(V2NotificationEntity notificationEntity);
    }
    /**
     * The adapter's own list; later changes to the caller's list do not reach it.
     */
    private List<V2NotificationEntity> mItems = new ArrayList<>();
    private OnNotificationClickListener mListener;
    private LayoutInflater mLayoutInflater;
    private final Context context;

    public NotificationsAdapter(Context context, List<V2NotificationEntity> notifications, LayoutInflater layoutInflater, OnNotificationClickListener listener){
        // A null list leaves the adapter empty.
        if(notifications != null){
            mItems.addAll(notifications);
        }
        Collections.sort(mItems, V2NotificationEntity.getDescendingByDateComparator());
        mLayoutInflater = layoutInflater;
        mListener = listener;
        this.context = context;
    }

    /**
     * Replaces every item, and null clears the list; notifyDataSetChanged makes the list view
     * redraw its rows.
     */
    public void setItems(List<V2NotificationEntity> v2NotificationEntities){
        mItems.clear();
        if(v2NotificationEntities != null){
            mItems.addAll(v2NotificationEntities);
            Collections.sort(mItems, V2NotificationEntity.getDescendingByDateComparator());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public V2NotificationEntity getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null){
            view = mLayoutInflater.inflate(R.layout.item_notification, parent, false);
            // One holder per inflated row, and it registers itself as the row's click listener
            // only once.
            view.setTag(new ViewHolder(view, position));
        }
        ((ViewHolder)view.getTag()).refresh(position);
        return view;
    }

    class ViewHolder implements View.OnClickListener{
        public int position;
        public View root;
        private TextView tvTitle;
        private TextView tvBody;
        private TextView tvDate;

        public ViewHolder(View root, int position){
            this.position = position;
            this.root = root;
            root.setOnClickListener(this);
            tvTitle = (TextView)root.findViewById(R.id.tvTitle);
            tvBody = (TextView)root.findViewById(R.id.tvBody);
            tvDate = (TextView) root.findViewById(R.id.tvDate);
        }

        public void refresh(int position){
            // Keeping the position current makes a click on a recycled row report the item it
            // shows now.
            this.position = position;
            V2NotificationEntity item = NotificationsAdapter.this.getItem(position);
            tvBody.setText(item.getTextBody());
            tvTitle.setText(item.getTextTitle());
            tvDate.setText(WGUtils.getNotificationTimeStamp(NotificationsAdapter.this.context, item.getDateTime()));
        }

        @Override
        public void onClick(View v) {
            // The listener may be null, and then clicks do nothing.
            if(mListener != null){
                mListener.onNotificationClick(NotificationsAdapter.this.getItem(position));
            }
        }
    }

}
