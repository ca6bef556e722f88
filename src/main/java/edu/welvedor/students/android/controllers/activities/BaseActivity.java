package edu.welvedor.students.android.controllers.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.uxcam.UXCam;

import edu.welvedor.students.android.model.event.LaunchFragmentEventV2;
import edu.welvedor.students.android.model.event.OnRotationChangeEvent;
import edu.welvedor.students.android.utility.Globals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends ActivitySecurity {

    /**
     * Static and shared by all subclasses. It goes up in onResume and down in onPause, so it
     * counts resumed activities.
     */
    public static int activitiesRunning;

    @Resource
    private int mCurrentOrientation = -1;

    public BaseActivity() { super(); }

    /**
     * The screen's fragment containers, by name.
     */
    private final Map<String, Integer> layoutIds = new HashMap<>();

    /**
     * Fragments shown under a group name, so a later event can take the whole group away.
     */
    private final Map<String, List<Fragment>> fragmentGroups = new HashMap<>();

    public void setLayoutIds(String name, int id) {
        layoutIds.put(name, id);
    }

    /**
     * Shows the event's fragment in its layout: the group it names for deletion is removed first,
     * then the fragment replaces the layout's content (or is added to it), on the back stack if
     * asked or stacked on its group, and joins its group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fragmentManagerEvent(LaunchFragmentEventV2 event) {
        FragmentManager manager = getSupportFragmentManager();
        if (event.isPopBackStackImmediate()) {
            manager.popBackStackImmediate();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (event.isGroupReadyToBeDeleted()) {
            List<Fragment> group = fragmentGroups.remove(event.getDeleteGroupByName());
            if (group != null) {
                for (Fragment fragment : group) {
                    if (fragment != event.getNewFragment() && fragment.isAdded()) {
                        transaction.remove(fragment);
                    }
                }
            }
        }
        if (event.isDoAdd()) {
            transaction.add(event.getIdLayout(), event.getNewFragment(), event.getTag());
        } else {
            transaction.replace(event.getIdLayout(), event.getNewFragment(), event.getTag());
        }
        // A fragment that joins a group stacks over the screen it replaces (its group's, or the
        // list when it clears another group), so a pop (back) returns to it.
        if (event.isAddToBackStack() || event.isAddToGroup()) {
            transaction.addToBackStack(event.getTag());
        }
        transaction.commit();
        if (event.isAddToGroup()) {
            List<Fragment> group = fragmentGroups.get(event.getGroupByName());
            if (group == null) {
                group = new ArrayList<>();
                fragmentGroups.put(event.getGroupByName(), group);
            }
            group.add(event.getNewFragment());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentOrientation = getResources().getConfiguration().orientation;
        // Globals holds the most recently created or resumed activity.
        Globals.setContext(this);
        UXCam.tagScreenName(getClass().getSimpleName());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Posts only on a real orientation change; other configuration changes pass without an
        // event.
        if (newConfig.orientation != mCurrentOrientation) {
            mCurrentOrientation = newConfig.orientation;
            EventBus.getDefault().post(new OnRotationChangeEvent(newConfig.orientation));
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Globals.setContext(this);
        BaseActivity.activitiesRunning++;
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseActivity.activitiesRunning--;
    }
}
