package edu.welvedor.students.android.controllers.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.uxcam.UXCam;

import edu.welvedor.students.android.model.event.OnRotationChangeEvent;
import edu.welvedor.students.android.utility.Globals;

import javax.annotation.Resource;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends ActivitySecurity {

    /**
     * Static and shared by all subclasses. It goes up in onResume and down in onPause, so it
     * counts resumed activities.
     */
    public static int activitiesRunning;

    @Resource
    private int mCurrentOrientation = -1;

    public BaseActivity() { super(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
