/*
 * Measures screen, status bar, title bar and navigation bar sizes once, from the first activity
 * that asks, and keeps them in a process-wide singleton. Later instance calls only swap the stored
 * activity, which the width and height getters read to compare the current orientation with the
 * one in place at start.
 */
package edu.welvedor.students.android.utility;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Window;

public class MetricsManager
{
    public static String TAG = "MetricsManager";
    private static volatile MetricsManager _instance;
    private static final Object lock = new Object();
    private int statusBarHeight;
    private int contentViewTop;
    private int startOrientation;
    private Point size;
    private int titleBarHeight;
    private int navBarHeight;
    private Activity activity;

    private MetricsManager()
    {

    }

    public static MetricsManager instance(final Activity activity)
    {
        // This fast path skips the lock once the instance exists. The null check is repeated
        // inside the lock so two racing first callers create only one instance.
        if(_instance != null)
        {
            _instance.setActivity(activity);
            return _instance;
        }
        synchronized(lock)
        {
            if(_instance == null)
            {
                _instance = new MetricsManager();
                _instance.initialize(activity);
            }

            _instance.setActivity(activity);
            return _instance;
        }
    }

    private void initialize(final Activity a)
    {
        setActivity(a);
        size = new Point();
        a.getWindowManager().getDefaultDisplay().getSize(size);
        Resources res = a.getResources();
        Configuration config = res.getConfiguration();
        startOrientation = config.orientation;
        Rect rectgle = new Rect();
        Window window = a.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        // The top of the visible display frame is taken as the status bar height. For example, a
        // top of 63 with a content top of 0 gives a title bar height of 63.
        statusBarHeight = rectgle.top;
        int contentViewTop = window.findViewById(
            Window.ID_ANDROID_CONTENT).getTop();

        this.contentViewTop = contentViewTop;
        titleBarHeight = Math.abs(contentViewTop - statusBarHeight);

        //getting navigation bar height
        int navBarHeightTmp = 0;

        int resourceId = a.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        // getIdentifier returns 0 when the platform has no such dimension, and then the nav bar
        // height stays 0.
        if (resourceId > 0) {
            navBarHeightTmp = a.getResources().getDimensionPixelSize(resourceId);
            if (navBarHeightTmp > 0) {
                navBarHeight = navBarHeightTmp;
            } else {
                navBarHeight = 0;
            }
        } else {
            navBarHeight = 0;
        }

    }

    public int getStatusBarHeight()
    {
        return statusBarHeight;
    }

    public int getContentViewTop() {
        return contentViewTop;
    }

    public int getTitleBarHeight()
    {
        return titleBarHeight;
    }

    public int getScreenHeight()
    {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        int orientation = config.orientation;
        // Example: a 1080x1920 size measured in portrait with a 126 nav bar gives a height of
        // 1080+126=1206 in landscape, while getScreenWidth gives 1920+126=2046.
        if(orientation != startOrientation)
            return size.x + getNavBarHeight();
        else
            return size.y;
    }

    /**
     * This is the screen height minus the status bar height measured at start, with no change for
     * orientation.
     */
    public int getAppHeight()
    {
        return getScreenHeight() - statusBarHeight;
    }

    public int getAppWidth()
    {
        return getScreenWidth();
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }

    public int getScreenWidth()
    {
        Resources rez = activity.getResources();
        Configuration config = rez.getConfiguration();
        int orientation = config.orientation;
        if(orientation != startOrientation)
            return size.y + getNavBarHeight();
        else
            return size.x;
    }

    private void setActivity(final Activity a)
    {
        activity = a;
    }
}
