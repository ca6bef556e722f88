package edu.welvedor.students.android.utility.threading;

/**
 * Custom interface to facilitate passing data in a callback along with a possible error
 */
public interface Callback<T> {

    /**
     * Delivers the result and any exception together in a single call.
     */
    void onCallback(final T object, final Exception exception);
}
