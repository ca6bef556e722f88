/*
 * Shows one row per notification delivery setting with a checkbox for in-app delivery, and tracks
 * which settings the user has changed. The constructor pairs each setting with a DataTracker that
 * holds a baseline and an editable copy. Each row binds to the tracker at its position, writes
 * checkbox changes into the copy, and posts a NotificationDeliverySettingsChangedEvent on the
 * default EventBus. A caller reads isDirty, getDirtyList or getChangedList, then calls markClean
 * once the changes are handled.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.dto.student.profile.NotificationDeliverySettingsDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <h1>Notifications Settings Adapter</h1>
 * <h5>Purpose:</h5>
 * To allow users to change their notification settings for channel delivery within the app.
 */
public class NotificationDeliverySettingsAdapter extends RecyclerView.Adapter<NotificationDeliverySettingsAdapter.NotificationDeliverySettingsViewHolder> {
    private static final String SIMPLE_NAME = NotificationDeliverySettingsAdapter.class.getSimpleName();

    /**
     * Supplies the item count, while the trackers are built from it only once in the constructor,
     * so entries added later have no tracker and getItem returns null for them.
     */
    private final List<NotificationDeliverySettingsDTO> notificationSettings;
    /**
     * Holds one tracker per setting, in the same order as notificationSettings, so a row position
     * indexes both.
     */
    private final List<DataTracker> dataTrackers = new ArrayList<>();
    private final Context context;


    public NotificationDeliverySettingsAdapter(Context context, List<NotificationDeliverySettingsDTO> notificationSettings) {
        this.context = context;
        this.notificationSettings = notificationSettings;
        for (NotificationDeliverySettingsDTO setting : notificationSettings) {
            dataTrackers.add(new DataTracker(setting));
        }

    }

    @NonNull
    @Override
    public NotificationDeliverySettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View view = layoutInflaterAndroid.inflate(R.layout.item_notification_delivery, parent, false);
        return new NotificationDeliverySettingsViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationDeliverySettingsViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return notificationSettings.size();
    }

    /**
     * Returns null for any position outside the tracker list instead of throwing.
     */
    public DataTracker getItem(int position) {
        if (position >= 0 && position < dataTrackers.size()) {
            return dataTrackers.get(position);
        } else {
            return null;
        }
    }

    /**
     * Runs on every user toggle, so subscribers hear each click, not only the net change.
     */
    private void postChangedEvent() {
        EventBus.getDefault().post(new NotificationDeliverySettingsChangedEvent());
    }

    /**
     * Becomes true as soon as one tracker reports a change, and an adapter with no settings is
     * never dirty.
     */
    public final boolean isDirty() {
        boolean isDirty = false;
        for (DataTracker dataTracker : dataTrackers) {
            if (dataTracker.isDirty()) {
                isDirty = true;
                break;
            }
        }
        return isDirty;
    }

    /**
     * Clearing the subcategories changes the tracked copy itself, so later reads of dto() and any
     * second call also see empty subcategories.
     */
    public List<NotificationDeliverySettingsDTO> getDirtyList() {
        List<NotificationDeliverySettingsDTO> dirtyList = new ArrayList<>();
        for (DataTracker dataTracker : dataTrackers) {
            if (dataTracker.isDirty()) {
                //clear the sub categories of each changed setting before adding it.
                dataTracker.dto().getSubcategories().clear();
                dirtyList.add(dataTracker.dto());
            }
        }
        return dirtyList;
    }

    /**
     * Returns every edited copy in adapter order, changed or not: with three settings and one
     * toggled, all three come back.
     */
    public List<NotificationDeliverySettingsDTO> getChangedList() {
        List<NotificationDeliverySettingsDTO> changedList = new ArrayList<>();
        for (DataTracker dataTracker : dataTrackers) {
            changedList.add(dataTracker.dto());
        }
        return changedList;
    }

    /**
     * Each tracker then compares against a snapshot of its current edits, so isDirty stays false
     * until the user toggles a box again.
     */
    public void markClean() {
        for (DataTracker dataTracker : dataTrackers) {
            dataTracker.markClean();
        }
    }

    /**
     * Carries no data, so subscribers must ask the adapter for state. As an inner class, each
     * instance refers to the adapter that posted it.
     */
    public class NotificationDeliverySettingsChangedEvent {
        public NotificationDeliverySettingsChangedEvent() {
            Log.d(SIMPLE_NAME, getClass().getSimpleName() + " event sent.");
        }
    }

    /**
     * Edits go to a copy made with the DTO's copy constructor, and the setting passed in stays the
     * baseline until markClean replaces it with a copy of the edits.
     */
    public static class DataTracker {
        private final NotificationDeliverySettingsDTO newDTO;
        private NotificationDeliverySettingsDTO oldDTO;

        public DataTracker(NotificationDeliverySettingsDTO setting) {
            oldDTO = setting;
            newDTO = new NotificationDeliverySettingsDTO(setting);
        }

        public void markClean() {
            oldDTO = new NotificationDeliverySettingsDTO(newDTO);
        }

        public final NotificationDeliverySettingsDTO dto() {
            return newDTO;
        }

        /**
         * Only the in-app channel flag counts, so a change to any other field leaves the tracker
         * clean.
         */
        boolean isDirty() {
            return oldDTO.getChannelSettings().isAPP() != newDTO.getChannelSettings().isAPP();
        }
    }

    public static class NotificationDeliverySettingsViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleText;
        private final TextView tvDescriptionText;
        private final CheckBox cbNotificationChannelEnabled;
        private final RelativeLayout notificationComponent;

        private DataTracker dataTracker;

        public NotificationDeliverySettingsViewHolder(final NotificationDeliverySettingsAdapter adapter, View view) {
            super(view);
            tvTitleText = view.findViewById(R.id.tvNotificationChannelTitle);
            tvDescriptionText = view.findViewById(R.id.tvNotificationChannelDesc);
            cbNotificationChannelEnabled = view.findViewById(R.id.cbNotificationsEnabled);
            notificationComponent = view.findViewById(R.id.notification_component);
            final NotificationDeliverySettingsViewHolder holder = this;

            // A tap on the row body must toggle the box before reading it. The null check ignores
            // taps on a holder that has not been bound yet.
            notificationComponent.setOnClickListener(v -> {
                if (holder.dataTracker != null) {
                    holder.cbNotificationChannelEnabled.toggle();
                    holder.dataTracker.dto().getChannelSettings().setIsAPP(holder.cbNotificationChannelEnabled.isChecked());
                    adapter.postChangedEvent();
                }
            });

            // The CheckBox has already toggled itself when this listener runs, so isChecked is the
            // new state and no toggle is needed here.
            cbNotificationChannelEnabled.setOnClickListener(v -> {
                if (holder.dataTracker != null) {
                    holder.dataTracker.dto().getChannelSettings().setIsAPP(holder.cbNotificationChannelEnabled.isChecked());
                    adapter.postChangedEvent();
                }
            });
        }

        /**
         * Calling setChecked here does not fire the click listeners, so binding a row posts no
         * change event.
         */
        private void setData(DataTracker data) {
            dataTracker = data;
            tvTitleText.setText(dataTracker.dto().getTitle());
            tvDescriptionText.setText(dataTracker.dto().getDescription());
            cbNotificationChannelEnabled.setChecked(dataTracker.dto().getChannelSettings().isAPP());
        }
    }
}
