package edu.welvedor.students.android.view.views;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;

import edu.welvedor.students.android.legacy.service.handlers.AlertDialogHandler;

/**
 * An interface for Android views. Anything which is
 * common to views goes in here
 */
public interface BaseView {





    /**
     * User-facing text
     */
    void showToast(String s);

    /**
     * Shows a progress dialog with the given message; hideProgressDialog dismisses it.
     */
    void showProgressDialog(String message, boolean showDeterminate);

    void hideProgressDialog();

    /**
     * Resolves a string resource id to its text.
     */
    String getString(int errorMessageResourceId);

    /**
     * Resolves a string-array resource id to its entries.
     */
    String[] getStringArray(int arrayResId);

    AlertDialog.Builder getAlertDialog();

    /**
     * @see Activity#setTitle(int)
     */
    void setTitle(int title);

    /**
     * @see Activity#setTitle(CharSequence)
     */
    void setTitle(CharSequence title);

    /**
     * @see Context#startActivity(Intent)
     */
    void startLoginActivity(Context context);

    /**
     * @see Context#startActivity(Intent)
     */
    void startNavigationActivity(int requestCode);
/**
     * @see Activity#setProgressBarIndeterminateVisibility(boolean)
     */
    void setProgressBarIndeterminateVisibility(boolean visibility);

    /**
     * @see Activity#finish()
     */
    void finish();

    /**
     * @see Activity#isFinishing()
     */
    boolean isFinishing();

    /**
     * Signs the current user out
     */
    void signOut();


    boolean isNetworkConnectionAvailable();
    /**
     * Returns the dialog it shows, so callers can keep a handle to it.
     */
    AlertDialog showAlertDialog(String title, String description, Spanned[] items, boolean[] checkItems,
                                String positiveButtonTitle, String negativeButtonTitle, AlertDialogHandler handler, View customView);
    boolean checkGooglePlayServices();


}
