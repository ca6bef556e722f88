package edu.welvedor.students.android.legacy.util;

/**
 * Receives progress updates for a progress display
 */
public interface ProgressPublisher {
    /**
     * Sets the current progress and its maximum together in one call.
     */
    public void set(int progress, int max);
    public void increment(int progress);
    public void setMax(int max);
}
