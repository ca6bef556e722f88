package edu.welvedor.students.android.controllers.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.event.OnRotationChangeEvent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Base fragment that logs its lifecycle callbags (onPause() etc.) to help debug
 * lifecycle issues.
 *
 * Also holds common utility methods like network checks, loading dialogs, etc.
 * to cut down on boiler plate code.
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Tag constant to identify object messages while logging.
     */
    public static final String TAG = "BaseFragment";

    /**
     * View container instance to inflate layout dynamically.
     */
    protected View mRootView;

    /**
     * Progress indicator to show as a dialog during blocking tasks.
     */
    protected ProgressDialog mProgressDialog;

    /**
     * Execution states of the fragment.
     */
    public enum FragmentState { UN_INIT, PAUSED, STOPPED, RUNNING, DESTROYED }

    private final FragmentState mState = FragmentState.UN_INIT;

    /**
     * Current execution state of the fragment.
     */
    private FragmentState fragmentState = FragmentState.UN_INIT;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*==============================================================================================
                          FRAGMENT LIFE-CYCLE METHOD OVERRIDES
    ==============================================================================================*/

    /**
     * This method is called to have the fragment instantiate its user interface view.
     * The root view is inflated only once and reused afterwards.
     *
     * @param inflater used to inflate the XML layout defining the fragment views.
     * @param container ViewGroup used to hold the generated views together.
     * @param savedInstanceState bundle containing previous execution state.
     * @return generated view created by the inflater instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView() @ " + this);

        // The root view is inflated once and returned again on later calls, so a view recreated
        // after onDestroyView() keeps the widget state it had before.
        if (mRootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getFragmentLayoutResourceId(), container, false);
            Log.d(TAG, "onCreateView() mRootView was null, inflating now...");
            bindViews();
        }
        return mRootView;
    }

    /**
     * Provides layout resource associated with the current fragment.
     *
     * @return ID for the layout associated with the fragment.
     */
    public abstract int getFragmentLayoutResourceId();

    /**
     * Looks up the fragment's views in mRootView, once, right after it is inflated.
     */
    void bindViews() {
    }

    //Usually displays fragment's tag/title in the toolbar's title
    public String getToolbarTitle() {
        // A null title means the fragment sets no toolbar title; subclasses override this to
        // supply one.
        return null;
    }

    /**
     * @return true if the fragment is added, not detached and attached to an activity.
     */
    public boolean isAlive() {
        // All three checks must pass before getActivity(), getString() or getContext() are used by
        // the helpers below.
        return (!isDetached() && isAdded() && getActivity() != null);
    }

    /**
     * @return reference to the action bar associated with the activity parent of
     *          the fragment, if possible. Otherwise returns null.
     */
    @Nullable
    public ActionBar getActionBar() {
        if (getActivity() == null) {
            return null;
        }

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    /**
     * Shows the given title in the host activity's action bar, if it has one.
     */
    public void setTitleWGUSupportActionBarV2(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * This method is called once the fragment is associated with an activity and
     * its view tree generated.
     * @param savedInstanceState bundle containing previous execution state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated() @ " + this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Logs the call, delegates to the super-class and marks the fragment as running.
     */
    @Override
    public void onStart() {
        Log.d(TAG, "onStart() @ " + this);
        super.onStart();
        // RUNNING is set in both onStart() and onResume(), so a started but not yet resumed
        // fragment already reports RUNNING.
        fragmentState = FragmentState.RUNNING;
    }

    /**
     * Logs the call and delegates to the super-class.
     * @param savedInstanceState of previous execution state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate() @ " + this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Marks the fragment as running and registers it on the EventBus.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentState = FragmentState.RUNNING;
        Log.d(TAG, "onResume() @ " + this);

        // Registration happens in onResume() and removal in onPause(), so events reach the
        // fragment only while it is resumed. EventBus throws if the object is already registered;
        // that is logged instead of crashing.
        try{
            EventBus.getDefault().register(this);
        }catch(Exception ex){
            Timber.e(ex);
        }

    }

    /**
     * Un-registers the fragment from the EventBus and marks it as paused.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause() @ " + this);

        // Unregistering comes before super.onPause(), so no event is delivered once pausing has
        // begun.
        try{
            EventBus.getDefault().unregister(this);
        }catch(Exception e){
            Timber.e(e);
        }
        super.onPause();
        fragmentState = FragmentState.PAUSED;
    }

    /**
     * Logs the call, delegates to the super-class and marks the fragment as stopped.
     */
    @Override
    public void onStop() {
        Log.d(TAG, "onStop() @ " + this);
        super.onStop();
        fragmentState = FragmentState.STOPPED;
    }

    /**
     * Dismisses any loading dialog still shown and marks the fragment as destroyed.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() @ " + this);
        // This runs before super.onDestroy(); the dialog is dismissed here directly, because
        // dismissLoadingDialog() does nothing when isAlive() is false.
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                Timber.e(e);
            }
            mProgressDialog = null;
        }
        super.onDestroy();
        fragmentState = FragmentState.DESTROYED;
    }

    /**
     * Logs the call and delegates to the super-class.
     */
    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView() @ " + this);
        super.onDestroyView();
    }

    /*==============================================================================================
                     CONVENIENT MODERATOR, RECEIVER & UTILITY METHOD OVERRIDES
    ==============================================================================================*/

    /**
     * Utility method to check (and warn about) the availability of the network capabilities.
     *
     * @return true if we have access to the network.
     */
   public boolean isNetworkAvailable() {
        // The toast is shown only when the network is unavailable, and it is skipped when no
        // context is attached.
        if (WGUtils.isNetworkAvailable()) {
            return true;
        }

        if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.connectivity_error), Toast.LENGTH_LONG).show();
        }

        return false;
    }

    /*=========================================================================================
                                DIALOGS HANDLING
    ===========================================================================================*/

    /**
     * @param title the String to display in the dialog's title. [optional]
     * @param message the String to display in the dialog's description. [optional]
     * @param cancelable do we enable cancellation of the loading flow?
     *
     * @return the shown progress dialog, or the current one if the fragment is not alive.
     */
    @Nullable
    public ProgressDialog showLoadingDialog(String title, String message, boolean cancelable) {
        // No dialog is created for a fragment that is not alive; the previous dialog, possibly
        // null, is returned instead.
        if (!isAlive()) {
            return mProgressDialog;
        }

        // Any existing dialog is closed first, so at most one loading dialog is shown.
        dismissLoadingDialog();

        // A theme id of 0 uses the context's default dialog theme.
        mProgressDialog = new ProgressDialog(getContext(), 0);
        mProgressDialog.setCancelable(cancelable);

        // A null title or message becomes an empty string.
        if (title == null) {
            mProgressDialog.setTitle("");
        } else {
            mProgressDialog.setTitle(title);
        }

        if (message == null) {
            mProgressDialog.setMessage("");
        } else {
            mProgressDialog.setMessage(message);
        }

        mProgressDialog.show();

        return mProgressDialog;
    }


    /**
     * Wrapper of the native Android operation to hide and destroy the progress dialog
     * if present in the current activity instance.
     */
    public void dismissLoadingDialog() {
        // When the fragment is not alive, the reference is kept and not set to null.
        if (!isAlive()) {
            return;
        }

        if (mProgressDialog != null) {
            // dismiss() can throw if its window is already gone. The error is logged and the
            // reference is still cleared.
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                Log.e("Error in BaseFragment dismissLoadingDialog", e.getMessage());
            }
        }

        mProgressDialog = null;
    }

    public FragmentState getFragmentState(){
        return fragmentState;
    }

    /**
     * This is static so it can be used without a fragment instance. Any exception, including one
     * from a null layout, is logged and not rethrown.
     */
    public static void clearSwipeToRefreshLoader(final SwipeRefreshLayout swipeRefreshLayout) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            // Stop any running animation before hiding it.
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout.destroyDrawingCache();
        }catch(Exception e){
            Timber.e(e);
        }
    }


    /**
     * Simple Swipe-To-Refresh view options configuration shared and reused across all fragment layouts.
     * it modifies the loading indicator's behavior and the indicator's colors as well.
     *
     * @param swipeRefreshLayout the current layout being configured.
     * @param isLoading the desired state of the loader. This method could enable or disable it.
     */
    public void setSwipeToRefreshLoader(final SwipeRefreshLayout swipeRefreshLayout,
                                        final boolean isLoading) {
    // The "LOADING" content description is set only when loading starts and is not cleared when
    // loading ends.
    if(isLoading){
            swipeRefreshLayout.setContentDescription("LOADING");
            swipeRefreshLayout.requestFocus();
        }
        // The change is posted to the view's message queue, so it runs on the UI thread after any
        // pending layout.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setColorSchemeResources(R.color.black);

            swipeRefreshLayout.setRefreshing(isLoading);
        });
    }

    /**
     * Helper method to hide the soft keyboard from any fragment.
     */
    public void hideSoftKeyboard() {
        // This needs an attached activity and a focused view, because the keyboard is hidden
        // through that view's window token.
        if(getActivity().getCurrentFocus()!= null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * @param runnable request to delegate the running operation to the UI thread of the
     *                 parent activity.
     */
    protected void runSafelyOnUiThread(final Runnable runnable) {
        // isAlive() is checked before posting and again inside the runnable, because the fragment
        // can detach before the runnable runs. Exceptions are logged and not passed to the caller.
        if (isAlive()) {
            getActivity().runOnUiThread(() -> {
                if (isAlive()) {
                    try {
                        runnable.run();
                    } catch (Exception exception) {
                        Timber.e(exception);
                        Log.e(TAG, String.format("runSafelyOnUiThread(): %s", exception.getMessage()));
                    }
                }
            });
        }
    }

    /**
     * Used to receive a string argument parameter for the arguments bundle
     * received to create a new fragment instance.
     * @param key argument key
     * @param required if true and the argument is empty, navigates back
     * @return stored string argument
     */
    public String getArgumentString(String key, boolean required){
        // getArguments() must not be null. A required value that is null or empty starts back
        // navigation, but that value is still returned, so callers must handle it.
        String arg = getArguments().getString(key);
        if(required && StringUtils.isEmpty(arg)) getActivity().onBackPressed();
        return arg;
    }

    @Subscribe
    public void onRotationChangeEvent(OnRotationChangeEvent event) {
        //Intended to be overridden by subclasses
    }
}
