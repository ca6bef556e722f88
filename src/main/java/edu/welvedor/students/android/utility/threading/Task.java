package edu.welvedor.students.android.utility.threading;

import android.os.AsyncTask;

/**
 * Runs a piece of work off the main thread and hands its result, or the exception it threw, to the
 * callback on the main thread.
 */
public class Task<T> extends AsyncTask<Void, Void, T> {

    public interface RunInBackground<T> {
        T runInBackground() throws Exception;
    }

    private final RunInBackground<T> runInBackground;
    private final Callback<T> callback;
    private Exception exception;

    public Task(RunInBackground<T> runInBackground, Callback<T> callback) {
        this.runInBackground = runInBackground;
        this.callback = callback;
    }

    @Override
    protected T doInBackground(Void... voids) {
        try {
            return runInBackground.runInBackground();
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback != null) {
            callback.onCallback(result, exception);
        }
    }
}
