package edu.welvedor.students.android.controllers.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Base Dialog Fragment with some common functionality, such as showing loading dialogs, and AlertDialogs
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected static final String TAG = "BaseDialogFragment";

    private final DrawerPanelEventTracker drawerPercentTracker = null;
    protected View mRootView;
    private AlertDialog.Builder mAlertDialog;
    protected ProgressDialog mProgressDialog;

    public class DrawerPanelEventTracker{
        private final boolean isOpening;
        public DrawerPanelEventTracker(boolean isOpening){
            this.isOpening = isOpening;
        }
    }

    /**
     * Each Fragment can implement it's own layout
     *
     * @return The main View to be inflated by this Fragment
     */
    abstract int getFragmentLayoutResourceId();

    /**
     * Looks up the dialog's views in mRootView, once, right after it is inflated.
     */
    void bindViews() {
    }

    /**
     * Without an alert builder, the fragment's own layout is the view. It is inflated once per
     * instance and reused when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mAlertDialog == null) {
            if (mRootView == null) {
                int resId = getFragmentLayoutResourceId();
                mRootView = inflater.inflate(resId, container, false);
                bindViews();
                Log.d(TAG, "onCreateView() @ " + this);
            }
            return mRootView;
        } else {
            // With a builder, the content goes into the dialog from onCreateDialog instead.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // startAlertDialog must be called before the dialog is created, or the plain dialog is
        // used.
        if (mAlertDialog != null) {
            if (mRootView == null) {
                int resId = getFragmentLayoutResourceId();
                // The parent is null because the AlertDialog supplies the container.
                mRootView = getActivity().getLayoutInflater().inflate(resId, null);
                bindViews();
                Log.d(TAG, "onCreateView() @ " + this);
            }
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            mAlertDialog.setView(mRootView);
            return mAlertDialog.create();
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * Construct an Alert Dialog that supersedes the typical view contained by a fragment
     *
     * @return An alert dialog builder, that once "create" is called, will become the main view for this Fragment
     */
    public AlertDialog.Builder startAlertDialog() {
        // Repeated calls return the same builder, so settings accumulate.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getContext());
        }
        return mAlertDialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() @ " + this);
        // The subscription lasts only from resume to pause. register throws if the subclass has no
        // @Subscribe methods or is already registered; the error is logged so the lifecycle
        // continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Timber.tag(TAG + ".onResume").e(e);
        }
    }


    @Override
    public void onPause() {
        Log.d(TAG, "onPause() @ " + this);
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Timber.tag(TAG + ".onPause").e(e);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() @ " + this);
        // Keeps a progress dialog from outliving the fragment.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView() @ " + this);
        super.onDestroyView();
    }

    /**
     * Dismisses the loading dialog, if one is showing
     */
    public void dismissLoadingDialog() {
        if (mProgressDialog != null) {
            // Dismiss failures, such as a window already gone, are ignored. The field is cleared
            // anyway, so repeat calls do nothing.
            try {
                mProgressDialog.dismiss();
            } catch (Exception ignored) {

            }

        }
        mProgressDialog = null;
    }
}
