package edu.welvedor.students.android.utility.screenshot.detection;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

/**
 * Observes changes and checks if the screenshot taken is recent (using the location and number of screenshots)
 */
public class ObserverFile extends ContentObserver {

    private final String mPath;
    private final long mAppOpenTime;
    @NonNull
    private final OnScreenshotTakenListener mListener;

    /**
     * oldImages holds the file count at construction, at the last report, or after files were
     * removed. A new report needs the count to exceed it.
     */
    private int oldImages = 0;
    private int newImages = 0;

    public ObserverFile(@Nullable Handler handler, @NonNull OnScreenshotTakenListener onScreenshotTakenListener, @NonNull String path, long appOpenTime) {
        super(handler);
        mListener = onScreenshotTakenListener;
        mPath = path;
        mAppOpenTime = appOpenTime;
        // Baseline count taken when observing starts, so files already present do not count as
        // new.
        oldImages = getNumberOfFiles(path);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    /**
     * A listener for the change of a single file
     *
     * @param selfChange true if the update was caused by a change to the content provider itself, false otherwise
     * @param uri of the change
     */
    @Override
    @Subscribe
    public void onChange(boolean selfChange, @Nullable Uri uri) {
        super.onChange(selfChange, uri);
        // Lower the baseline when files were removed, so a later screenshot still raises the count.
        final int currentImages = getNumberOfFiles(mPath);
        if (currentImages < oldImages) {
            oldImages = currentImages;
        }
        // Every change only asks the listener. Nothing is reported until shareImage is called.
        mListener.askForSharePermission();
    }

    /**
     * Notifies the listener with the newest image if it is newer than the app open time and the file count grew
     */
    public void shareImage() {
        final File[] files = getListOfFiles(mPath, true);
        if (Objects.nonNull(files) && files.length > 0) {
            newImages = files.length;

            // The files are sorted ascending by lastModified, so the last entry is the newest.
            long filesLastModified = files[files.length - 1].lastModified();
            // The newest file must be modified more than 5000 ms after app open. For example, an
            // open time of 1,000,000 needs lastModified above 1,005,000. The count must also have
            // grown.
            if (mAppOpenTime + 5000L < filesLastModified && oldImages < newImages) {
                // Record the count so the same image is not reported again
                oldImages = newImages;
                mListener.onScreenshotTaken(Uri.fromFile(files[files.length - 1]));
            }
        }
    }

    private int getNumberOfFiles(@NonNull String path) {
        int numberOfFiles = 0;
        final File[] files = getListOfFiles(path, false);
        if (Objects.nonNull(files)) {
            numberOfFiles = files.length;
        }
        return numberOfFiles;
    }

    @Nullable
    public File[] getListOfFiles(@NonNull String path, boolean isSorted) {
        File[] files = null;
        if (pathExist(path)) {
            files = new File(mPath).listFiles();
            if (Objects.nonNull(files)) {
                if (isSorted) {
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File f1, File f2) {
                            return Long.compare(f1.lastModified(), f2.lastModified());
                        }
                    });
                }
            }
        }
        return files;
    }

    /**
     * A null path, a non-directory, or a directory whose length reads 0 all count as missing, and
     * listing then returns null.
     */
    private boolean pathExist(@Nullable String path) {
        boolean result = false;
        if (Objects.nonNull(path)) {
            final File file = new File(path);
            result = file.isDirectory() && file.length() > 0;
        }
        return result;
    }
}
