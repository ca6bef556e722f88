/*
 * Shows the signed-in student's notification delivery settings as a list and saves edited
 * categories back through ProfileFacadeV2. fetchData requests the SMS settings first and then,
 * inside that callback, the notification categories. It keeps the raw categories in
 * originalNotificationCategories and gives sorted display rows to a freshly built adapter. Edits
 * make the adapter dirty, and a dirty adapter puts a save item in the options menu. Back key,
 * swipe-refresh or a pager pause on a dirty list opens a dialog that records a STATE. saveData
 * copies app flags into the raw list and sends it, and activateState then finishes the recorded
 * action.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.NotificationDeliverySettingsAdapter;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.dto.student.profile.NotificationCategories;
import edu.welvedor.students.android.model.dto.student.profile.NotificationCategorySettingsDTO;
import edu.welvedor.students.android.model.dto.student.profile.NotificationDeliverySettingsDTO;
import edu.welvedor.students.android.model.dto.student.profile.SMSSettingsDTO;
import edu.welvedor.students.android.model.facade.ProfileFacadeV2;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the pager's life-cycle interface so the enclosing pager can report page pause, resume
 * and dirty status.
 */
public class FragmentStudentProfileNotificationDeliveryNew extends SheetFragment implements FragmentStudentProfileMain.FragmentLifePager {
    final private String TAG = "FragmentStudentProfileNotificationDeliveryNew";
    private RecyclerView rvFragmentNotificationSettings;
    private SwipeRefreshLayout swipeToRefreshLayout;
    private NotificationDeliverySettingsAdapter adapter;
    /**
     * Display rows built from the fetched categories, sorted by title; verifySMSAndSave matches
     * the adapter's dirty rows against these by id.
     */
    private List<NotificationDeliverySettingsDTO> notificationSettings;

    /**
     * Set when onPauseFragment shows the unsaved-changes dialog and cleared in onResumeFragment,
     * so repeated pauses before a resume open at most one dialog.
     */
    private boolean isMessageVisible = false;
    /**
     * Set by the pager through onPauseFragmentDirty; while true, onPause does not run
     * onPauseFragment.
     */
    private boolean isOnPauseFragmentDirty;

    /**
     * Action deferred while the unsaved-changes dialog or a save is pending; activateState reads
     * it after the save, or after the user declines.
     */
    private STATE state = STATE.NONE;

    /**
     * Categories exactly as fetched. saveData edits their app flag in place and sends the whole
     * list, not only the changed entries. While it is still the empty list before the first
     * successful fetch, updateOriginalList finds no matches.
     */
    private List<NotificationCategorySettingsDTO> originalNotificationCategories = Collections.emptyList();


    public FragmentStudentProfileNotificationDeliveryNew() {
    }

    public static FragmentStudentProfileNotificationDeliveryNew newInstance() {
        FragmentStudentProfileNotificationDeliveryNew fragment = new FragmentStudentProfileNotificationDeliveryNew();
        return fragment;
    }

    /**
     * displayUnsavedChangesDialog sets BACK_KEY and REFRESH. activateState handles DEACTIVATE_SMS
     * the same way as REFRESH, and verifySMSAndSave checks only for PAUSE.
     */
    public enum STATE {
        NONE,
        BACK_KEY, REFRESH, PAUSE, DEACTIVATE_SMS
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_notification_delivery_new;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(false);
        if (getContext() != null) {
            HashMap<String, String> map = new HashMap<>();
            // Records an event named by the localized screen title, with no parameters.
            EventLogger.logEvent(getContext().getResources().getString(R.string.notification_delivery_title), map);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Detaches the earlier root view from this container, if it is there, before the base
        // class builds the view that is returned below.
        if (container != null) {
            container.removeView(mRootView);
        }

        super.onCreateView(inflater, container, savedInstanceState);

        bindViews();
        fetchData(false);
        // The root must be focusable and hold focus in touch mode to receive key events, or the
        // back-key listener below never fires.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        // Acts only on back-key down while the adapter is dirty; returning true consumes the key
        // so navigation waits for the dialog, and false lets normal back handling run.
        mRootView.setOnKeyListener((v, keyCode, event) -> {
            if( event.getAction() == KeyEvent.ACTION_DOWN )
            {
                if( event.getKeyCode() == KeyEvent.KEYCODE_BACK )
                {
                    if (adapter != null && adapter.isDirty()) {
                        displayUnsavedChangesDialog(STATE.BACK_KEY);
                        return true;
                    }

                }
            }
            return false;
        });

        return mRootView;
    }

    // Add save menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Rebuilt on each invalidateOptionsMenu, from updateToolBar or after a successful save, so
        // the save item appears only while there are unsaved edits.
        menu.clear();
        getActionBar().setTitle(R.string.my_account_title);
        if (adapter != null && adapter.isDirty()) {
            inflater.inflate(R.menu.menu_save, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            // Saves without a prompt; state is usually NONE here, so activateState afterwards only
            // resets it.
            verifySMSAndSave();
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    public void bindViews() {
        rvFragmentNotificationSettings = (RecyclerView) mRootView.findViewById(R.id.rvFragmentNotificationSettings);
        swipeToRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.slFragmentNotificationSettings);

        rvFragmentNotificationSettings.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvFragmentNotificationSettings.addItemDecoration(new DividerItemDecoration(rvFragmentNotificationSettings.getContext(), DividerItemDecoration.VERTICAL));
        // A dirty list stops the spinner and asks first; the REFRESH state makes activateState
        // reload once the dialog has been answered.
        swipeToRefreshLayout.setOnRefreshListener(() -> {
            if (adapter != null && adapter.isDirty()) {
                swipeToRefreshLayout.setRefreshing(false);
                displayUnsavedChangesDialog(STATE.REFRESH);
                return;
            }
            swipeToRefreshLayout.setRefreshing(true);
            fetchData(false);
        });
    }

    private void updateToolBar() {
        // Invalidating the options menu re-runs onCreateOptionsMenu, which adds the save menu when needed
        getActivity().invalidateOptionsMenu();
    }

    // A toggled category makes the list dirty, which the save menu follows
    @Subscribe
    public void onSettingsChanged(NotificationDeliverySettingsAdapter.NotificationDeliverySettingsChangedEvent event) {
        updateToolBar();
    }

    /**
     * Overloads fill in defaults: no callback, and false for the last flag.
     */
    public void fetchData(final boolean isSMSClick) {
        fetchData(isSMSClick, null);
    }

    public void fetchData(final boolean isSMSClick, final Callback<Boolean> callback) {
        fetchData(isSMSClick, callback, false);
    }

    public void fetchData(final boolean isSMSClick, final Callback<Boolean> callback, final boolean isSkipRetrieveNotificationSettings) {
        // Offline: shows a toast and stops the spinner without any request, leaving the current
        // list and adapter as they are.
        if (!WGUtils.isNetworkAvailable()) {
            displayToast(R.string.no_connection_save_changes);
            if (swipeToRefreshLayout.isRefreshing()) {
                swipeToRefreshLayout.setRefreshing(false);
            }
            return;
        }

        swipeToRefreshLayout.setRefreshing(true);
        // The category request starts only inside the SMS settings callback, so the two calls run
        // one after the other.
        ProfileFacadeV2.INSTANCE.retrieveSMSSettings(SessionManager.getPidm(),
                new Callback<SMSSettingsDTO>() {
                    @Override
                    public void onCallback(SMSSettingsDTO data, Exception exception) {
                        ProfileFacadeV2.INSTANCE.retrieveNotificationSettings(SessionManager.getPidm(),
                                new Callback<List<NotificationCategorySettingsDTO>>() {
                                    @Override
                                    public void onCallback(List<NotificationCategorySettingsDTO> data2, Exception exception2) {
                                        // The response may arrive after the fragment is gone;
                                        // isAlive guards every view access below.
                                        if (isAlive()) {
                                            if (data2 != null && exception2 == null) {
                                                originalNotificationCategories = data2;
                                                // Rows are sorted by String.compareTo on titles,
                                                // which is case-sensitive: "Zeta" sorts before
                                                // "alpha".
                                                notificationSettings = NotificationCategories.createSettings(getContext(), data2);
                                                // order settings list by title
                                                Collections.sort(notificationSettings, (e1, e2) -> e1.getTitle().compareTo(e2.getTitle()));

                                                if (getContext() != null) {
                                                    // A new adapter on each successful fetch discards
                                                    // unsaved edits and the dirty flag, and
                                                    // updateToolBar then drops the save item.
                                                    adapter = new NotificationDeliverySettingsAdapter(getContext(), notificationSettings);
                                                    rvFragmentNotificationSettings.setAdapter(adapter);
                                                    rvFragmentNotificationSettings.requestLayout();
                                                    rvFragmentNotificationSettings.invalidate();
                                                    rvFragmentNotificationSettings.scrollToPosition(0);
                                                    updateToolBar();
                                                    swipeToRefreshLayout.setRefreshing(false);
                                                    mRootView.invalidate();

                                                    // The callback runs only on success with a context;
                                                    // on failure it is never called.
                                                    if (callback != null) {
                                                        callback.onCallback(true, null);
                                                    }
                                                }
                                            } else {
                                                // On error the spinner stops and a generic toast
                                                // shows; the previously shown list stays.
                                                swipeToRefreshLayout.setRefreshing(false);
                                                Toast.makeText(getContext(), R.string.common_error, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Method that save checklist state for notifications
     */
    private void saveData() {
        // Offline returns before activateState, so a deferred back or refresh does not run.
        if (!WGUtils.isNetworkConnected()) {
            displayToast(R.string.no_connection_save_changes);
            return;
        }
        if (!isAlive()) return;
        showLoadingDialog(getResources().getString(R.string.notification_delivery_title),
                getResources().getString(R.string.notification_delivery_saving_message), false);

        // Only the app flag of each changed row is written into the raw categories before they are
        // sent.
        updateOriginalList();
        ProfileFacadeV2.INSTANCE.saveNotificationSettings(SessionManager.getPidm(), originalNotificationCategories,
                new Callback<Void>() {
                    @Override
                    public void onCallback(Void data, Exception exception) {
                        if (isAlive()) {
                            // The dialog is dismissed and activateState runs for both outcomes,
                            // but only success marks the adapter clean. After a failed save with
                            // BACK_KEY, activateState still marks it clean and navigates back.
                            dismissLoadingDialog();

                            if (exception == null) {
                                displayToast(R.string.notification_delivery_save_success);
                                adapter.markClean();
                                if (isAlive() && getActivity() != null) {
                                    getActivity().invalidateOptionsMenu();
                                }
                            } else {
                                displayToast(R.string.notification_delivery_save_failure);
                            }
                            activateState();
                        }
                    }
                });
    }

    /**
     * Modal dialog that handles data saving.
     */
    private void displayUnsavedChangesDialog(STATE state) {
        // state is stored before the network check so that the offline path still runs the
        // deferred action. For example, a back key while offline shows a toast, marks the list
        // clean and goes back without saving.
        this.state = state;
        if (!WGUtils.isNetworkAvailable()) {
            displayToast(R.string.no_connection_save_changes);
            activateState();
            return;
        }

        // Not cancelable, so one button always runs: No performs the deferred action without
        // saving, Yes saves and performs it from the save callback.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.notification_delivery_save_title)
                .setMessage(R.string.notification_delivery_save_message)
                .setCancelable(false)
                .setNegativeButton(R.string.global_no,
                        (dialog, which) -> {
                            activateState();
                        }
                )
                .setPositiveButton(R.string.global_yes,
                        (dialog, which) -> {
                            verifySMSAndSave();
                        }
                )
                .create()
                .show();
    }

    /**
     * Pairs each dirty row with the loaded row of the same id; a row whose SMS flag is on now but
     * was off when loaded sets isDeactivateSMS. Both branches at the end call saveData.
     */
    private void verifySMSAndSave() {
        List<NotificationDeliverySettingsDTO> dirtyList = new ArrayList<>();
        boolean isDeactivateSMS = false;
        for (NotificationDeliverySettingsDTO updatedItem : adapter.getDirtyList()) {
            for (NotificationDeliverySettingsDTO item : notificationSettings) {
                if (updatedItem.getId().equals(item.getId())) {
                    if (updatedItem.getChannelSettings().isSMS() != item.getChannelSettings().isSMS()
                            && updatedItem.getChannelSettings().isSMS()) {
                        isDeactivateSMS = true;
                    } else {
                        NotificationDeliverySettingsDTO value = new NotificationDeliverySettingsDTO(updatedItem);
                        if (updatedItem.getChannelSettings().isSMS() && !item.getChannelSettings().isSMS()) {
                            value.getChannelSettings().setIsSMS(false);
                        }
                        dirtyList.add(value);
                    }
                }
            }
        }
        // In the SMS case an extra offline check returns before any save. Unless state is PAUSE, a
        // loading dialog opens and is dismissed just before saveData opens its own.
        if (isDeactivateSMS) {
            if (!WGUtils.isNetworkConnected()) {
                displayToast(R.string.no_connection_save_changes);
                return;
            }
            if (state != STATE.PAUSE) {
                showLoadingDialog(getResources().getString(R.string.notification_delivery_title),
                        getResources().getString(R.string.notification_delivery_saving_message), false);
            }
            if (!WGUtils.isNetworkConnected()) {
                displayToast(R.string.no_connection_save_changes);
            }
            dismissLoadingDialog();
            saveData();
        } else {
            saveData();
        }
    }

    /**
     * Falls back to the application context from Globals when the fragment is gone, so toasts from
     * late callbacks still appear.
     */
    private void displayToast(int message) {
        if (isAlive()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(Globals.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * BACK_KEY marks the list clean and goes back without resetting state. REFRESH and
     * DEACTIVATE_SMS reload and reset to NONE, and any other value just resets.
     */
    private void activateState() {
        switch (state) {
            case BACK_KEY:
                adapter.markClean();
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case REFRESH:
            case DEACTIVATE_SMS:
                fetchData(false);
                state = STATE.NONE;
                break;
            default:
                state = STATE.NONE;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the pager has reported a dirty pause, this skips onPauseFragment.
        if (!isOnPauseFragmentDirty) {
            onPauseFragment();
        }
    }

    @Override
    public void onPauseFragment() {
        clearSwipeToRefreshLoader(swipeToRefreshLayout);

        Log.d(TAG, "OnPause");
        // A dirty list prompts once with REFRESH unless the user is leaving by back key; in that
        // case only an offline warning shows.
        if (adapter != null && adapter.isDirty()) {
            if (state != STATE.BACK_KEY) {
                if (!isMessageVisible) {
                    displayUnsavedChangesDialog(STATE.REFRESH);
                    isMessageVisible = true;
                }
            } else {
                if (!WGUtils.isNetworkAvailable()) {
                    displayToast(R.string.no_connection_save_changes);
                }
            }
        }
    }

    @Override
    public void onResumeFragment() {
        Log.d(TAG, "OnResume");
        // Clearing the flag lets the next pause prompt again.
        if (isMessageVisible) {
            isMessageVisible = false;
        }
    }

    @Override
    public void onPauseFragmentDirty(boolean isDirty) {
        isOnPauseFragmentDirty = isDirty;
    }

    @Override
    public void onResumeFragmentDirty(boolean isDirty) {
    }

    @Override
    public boolean isMessageVisible() {
        return isMessageVisible;
    }

    @Override
    public void setMessageVisible(boolean isMessageVisible) {
        // Only logs the value; the field changes only in onPauseFragment and onResumeFragment.
        Log.d("setMessageVisible", Boolean.toString(isMessageVisible));
    }

    /**
     * For each dirty row, finds the first category whose id compares equal and copies the row's
     * app flag into it. Rows without a match are skipped, and the SMS flag is not copied.
     */
    private void updateOriginalList() {
        List<NotificationDeliverySettingsDTO> dirtyList = adapter.getDirtyList();
        if (dirtyList.isEmpty()) return;
        for (int i = 0; i < dirtyList.size(); i++) {
            NotificationDeliverySettingsDTO item = dirtyList.get(i);
            String id = item.getId();
            for (int j = 0; j < originalNotificationCategories.size(); j++) {
                NotificationCategorySettingsDTO category = originalNotificationCategories.get(j);
                int res = category.getCategoryId().compareTo(id);
                if (res == 0) {
                    category.setAppEnabled(item.getChannelSettings().isAPP());
                    break;
                }
            }
        }
    }
}
