package edu.welvedor.students.android.utility.screenshot.detection;

import android.net.Uri;

/**
 * Listener for screenshot detection events
 */
public interface OnScreenshotTakenListener {

    /**
     * Receives a file Uri for the newest image in the observed directory.
     */
    void onScreenshotTaken(final Uri uri);

    /**
     * Called on every content change, before any image is reported.
     */
    void askForSharePermission();
}
