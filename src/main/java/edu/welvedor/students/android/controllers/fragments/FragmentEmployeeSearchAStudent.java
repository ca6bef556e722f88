/*
 * Searches for student profiles in one of three modes (name, ID or username) and lets the user
 * pick one result. The spinner decides which search card is shown and records the mode in
 * mViewState. An editor action or Enter key in a field calls the matching get method, which opens
 * a loading dialog and makes an asynchronous call through EmployeeCourseSearchFacade. Each
 * successful response goes to displaySearchResults, which builds a fresh adapter and layout
 * manager and caches the list so a configuration change can redraw it. Tapping a result passes
 * that profile to SessionManager, and the lifecycle hooks reset the fields on resume and hide them
 * on pause.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.AdapterEmployeeStudentSearch;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;
import edu.welvedor.students.android.model.facade.EmployeeCourseSearchFacade;
import edu.welvedor.students.android.utility.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEmployeeSearchAStudent extends BaseFragment implements View.OnClickListener, AdapterEmployeeStudentSearch.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * One card per search mode plus cvMainSearch. At most one mode card is made visible at a time,
     * and onItemSelected and setSearchByNameView hide cvMainSearch whenever a mode card is shown.
     */
    private CardView cvMainSearch, cvSearchBannerId, cvSearchName, cvSearchUsername;
    private EditText etSearchBannerID, etSearchFirstName, etSearchLastName, etSearchUsername;
    private ImageView ivClearBanenrID, ivClearName, ivClearUsername;
    private Spinner spinner;
    private RecyclerView rv;
    private StudentProfileEntity mStudentProfileEntity;
    private TextView tvEmptyContentMessage;
    private ImageView flEmptyContentBackground;
    /**
     * Holds the current search mode. It is set only by setSearchByNameView and onItemSelected, and
     * within this class it is read only through getmViewState.
     */
    private viewState mViewState;
    /**
     * Last list of results that was shown, kept so onConfigurationChanged can rebuild the grid. It
     * is stored only when isAlive() is true at the time a response arrives.
     */
    private List<StudentProfileEntity> studentProfileEntities;
    private String TAG = "EmployeeSearchSt";
    private boolean isCancel = false;
    /**
     * The three search modes, matching spinner positions 0 (name), 1 (ID) and 2 (username).
     */
    private enum viewState{
        SEARCH_USERNAME,
        SEARCH_BANNER_ID,
        SEARCH_NAME
    }

    /**
     * Creates the fragment with the caller's bundle as its arguments.
     */
    public static FragmentEmployeeSearchAStudent newInstance(Bundle extras) {
        FragmentEmployeeSearchAStudent fragment = new FragmentEmployeeSearchAStudent();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every menu item so this screen shows no actions. Only the title is set, with
        // leading spaces in front of the search label.
        menu.clear();
        getActionBar().setTitle("     " + getString(R.string.global_search));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getActivity().getMenuInflater();
        getActionBar().setTitle("     " +getString(R.string.global_search));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // Posts the keyboard-hide call 200 ms later so it runs after the view is laid out. The
        // isAlive check and the catch stop a late run from failing once the fragment is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isAlive()) {
                        WGUtils.hideSoftKeyboard(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
        // Requires bindViews to have assigned cvMainSearch before this runs.
        cvMainSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("dbg ", "onResume");

        WGUtils.hideSoftKeyboard(getActivity());
        // Makes the fields visible again after clearFocusHide hid them in onPause, and empties
        // them.
        resetSearchFields();

        // Closes any loading dialog that was left open when the screen was last paused.
        dismissLoadingDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("dbg", "onConfigurationChanged");

        // Rebuilds the results with the cached list so displaySearchResults can choose the column
        // count for the new orientation. If no list was cached, or it is empty, the current views
        // stay as they are.
        if (studentProfileEntities != null && !studentProfileEntities.isEmpty()) {
            Log.d("dbg", "onConfigurationChanged course list size = " + studentProfileEntities.size());
            displaySearchResults(studentProfileEntities);
        }

    }

    @Override
    public void onClick(View v) {
        // "X" clear button click listeners
        if (v == ivClearBanenrID || v == ivClearName || v == ivClearUsername) {
            // All three clear buttons empty every field, not only the field next to the button.
            resetSearchFields();
        }
    }

    /**
     * Looks up every view from mRootView and wires the listeners. It then starts in name mode with
     * the fields empty.
     */
    @Override
    void bindViews() {
        etSearchBannerID = mRootView.findViewById(R.id.et_search_banner_id);
        etSearchFirstName = mRootView.findViewById(R.id.et_search_first_name);
        etSearchLastName = mRootView.findViewById(R.id.et_search_last_name);
        etSearchUsername = mRootView.findViewById(R.id.et_search_username);
        ivClearBanenrID = mRootView.findViewById(R.id.iv_clear_banner_id);
        ivClearName = mRootView.findViewById(R.id.iv_clear_name);
        ivClearUsername = mRootView.findViewById(R.id.iv_clear_username);
        cvSearchBannerId = mRootView.findViewById(R.id.cv_search_banner);
        cvSearchName = mRootView.findViewById(R.id.cv_search_name);
        cvSearchUsername = mRootView.findViewById(R.id.cv_search_username);
        cvMainSearch = mRootView.findViewById(R.id.cv_main_search);
        spinner = mRootView.findViewById(R.id.spinner);
        rv = mRootView.findViewById(R.id.rv);
        tvEmptyContentMessage = mRootView.findViewById(R.id.tv_empty_content_message);
        flEmptyContentBackground = mRootView.findViewById(R.id.fl_empty_content_background);
        ivClearUsername.setOnClickListener(this);
        ivClearName.setOnClickListener(this);
        ivClearBanenrID.setOnClickListener(this);
        spinner.setOnItemSelectedListener(this);

        resetSearchFields();
        setSearchByNameView();

        setEditTextListeners();

        WGUtils.hideSoftKeyboard(getActivity());

    }

    /**
     * Empties the fields first, because resetSearchFields makes cvMainSearch visible. The next
     * lines then hide it again and show only the name card.
     */
    public void setSearchByNameView(){
        resetSearchFields();
        cvSearchName.setVisibility(View.VISIBLE);
        cvMainSearch.setVisibility(View.GONE);
        setmViewState(viewState.SEARCH_NAME);
    }
    /**
     * Search a student by their Banner ID
     */
    public void getStudentByBannerID(String searchCriteria) {
        if (!StringUtils.isEmpty(searchCriteria)) {
            showLoadingDialog(null, getString(R.string.global_searching), true);
            // The connectivity toast does not stop the request, so the call below is still made.
            if (!WGUtils.isNetworkConnected()) {
                Toast.makeText(getContext(), getString(R.string.connectivity_error), Toast.LENGTH_LONG)
                        .show();
            }
            EmployeeCourseSearchFacade.getStudentsByBannerID(searchCriteria, new Callback<List<StudentProfileEntity>>() {
                @Override
                public void onResponse(Call<List<StudentProfileEntity>> call, Response<List<StudentProfileEntity>> response) {
                    List<StudentProfileEntity> studentProfileEntities = response.body();
                    // Results are drawn and cached only while isAlive() holds, so a response that
                    // arrives after the view is gone does not touch it.
                    if (studentProfileEntities != null) {
                        if(isAlive()) {
                            displaySearchResults(studentProfileEntities);
                            FragmentEmployeeSearchAStudent.this.studentProfileEntities = studentProfileEntities;
                        }
                    } else {
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<StudentProfileEntity>> call, Throwable t) {
                    dismissLoadingDialog();
                    Toast.makeText(getContext(), R.string.toast_no_results_found, Toast.LENGTH_LONG)
                            .show();
                    showNoContentViews();
                }
            });
        } else {
            Toast.makeText(getContext(), R.string.toast_please_enter_banner_id, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Search a students by their username
     */
    public void getStudentByUsername(String searchCriteria) {

        if (!StringUtils.isEmpty(searchCriteria)) {
            showLoadingDialog(null, getString(R.string.global_searching), true);
            if (!WGUtils.isNetworkConnected()) {
                Toast.makeText(getContext(), getString(R.string.connectivity_error), Toast.LENGTH_LONG)
                        .show();
            }
            final Call<StudentProfileEntity> studentsByUserName = EmployeeCourseSearchFacade.getStudentsByUserName(searchCriteria, new Callback<StudentProfileEntity>() {
                @Override
                public void onResponse(Call<StudentProfileEntity> call, Response<StudentProfileEntity> response) {
                    StudentProfileEntity studentProfileEntity = response.body();
                    if (studentProfileEntity != null) {
                        // Wraps the single profile in a one-element list so displaySearchResults
                        // and the cache can treat all three searches the same way.
                        List<StudentProfileEntity> studentProfileEntities = new ArrayList<>();
                        studentProfileEntities.add(studentProfileEntity);
                        if(isAlive()) {
                            displaySearchResults(studentProfileEntities);
                            FragmentEmployeeSearchAStudent.this.studentProfileEntities = studentProfileEntities;
                        }
                    } else {
                        dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<StudentProfileEntity> call, Throwable t) {
                    // Retrofit calls onFailure when a call is cancelled, so this branch separates
                    // a user cancel (close the dialog quietly) from a real failure (close the
                    // dialog and show the "no results" toast).
                    if (call.isCanceled()) {
                        dismissLoadingDialog();
                    } else {
                        dismissLoadingDialog();
                        Toast.makeText(getContext(), R.string.toast_no_results_found, Toast.LENGTH_LONG)
                                .show();
                    }
                }


            });
            // Relies on showLoadingDialog having created mProgressDialog just above. Cancelling
            // that dialog cancels studentsByUserName, which then arrives in onFailure with
            // isCanceled() true.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    studentsByUserName.cancel();
                }
            });

        } else {
            Toast.makeText(getContext(), R.string.toast_please_enter_username, Toast.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * Search a student by their name
     */
    public void getStudentByName(String firstName, String lastName) {
        if (!StringUtils.isEmpty(firstName+lastName)) {
            showLoadingDialog(null, getString(R.string.global_searching), true);
            if (!WGUtils.isNetworkConnected()) {
                Toast.makeText(getContext(), getString(R.string.connectivity_error), Toast.LENGTH_LONG)
                        .show();
            }
            EmployeeCourseSearchFacade.getStudentsByName(firstName, lastName, new Callback<List<StudentProfileEntity>>() {
                @Override
                public void onResponse(Call<List<StudentProfileEntity>> call, Response<List<StudentProfileEntity>> response) {
                    List<StudentProfileEntity> studentProfileEntities = response.body();
                    if (studentProfileEntities != null) {
                        if(isAlive()) {
                            displaySearchResults(studentProfileEntities);
                            FragmentEmployeeSearchAStudent.this.studentProfileEntities = studentProfileEntities;
                        }
                    } else {
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<StudentProfileEntity>> call, Throwable t) {
                    dismissLoadingDialog();
                    Toast.makeText(getContext(), R.string.toast_no_results_found, Toast.LENGTH_LONG)
                            .show();
                }
            });
        } else {
            Toast.makeText(getContext(), R.string.toast_please_enter_name, Toast.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * The caller must pass a non-null list. An empty list switches to the no-content views.
     * Otherwise a new adapter is built each time, with the layout chosen by device type and
     * orientation. The loading dialog is closed in both cases.
     */
    private void displaySearchResults(List<StudentProfileEntity> studentProfileEntities) {
        if (!studentProfileEntities.isEmpty()) {
            hideNoContentViews();
            AdapterEmployeeStudentSearch adapterEmployeeStudentSearch;
            Log.d(TAG, "is tablet = "+WGUtils.isTablet(getActivity()));
            if (WGUtils.isTablet(getActivity())) {
                rv.setHasFixedSize(true);

                Configuration configuration = getResources().getConfiguration();
                adapterEmployeeStudentSearch = new AdapterEmployeeStudentSearch(getContext(), studentProfileEntities, this);

                // In landscape with more than two results, show 3 columns
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && studentProfileEntities.size() > 2) {
                    rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    rv.setAdapter(adapterEmployeeStudentSearch);
                }
                // Otherwise, show 2 columns
                else {
                    rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    rv.setAdapter(adapterEmployeeStudentSearch);
                }

            } else {
                Log.d(TAG, "display search results phone. Size = "+studentProfileEntities.size());
                rv.setHasFixedSize(true);

                adapterEmployeeStudentSearch = new AdapterEmployeeStudentSearch(getContext(), studentProfileEntities, this);
                // Phones always get a single-column list, whatever the orientation or result
                // count.
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                rv.setAdapter(adapterEmployeeStudentSearch);
            }


        } else {
            showNoContentViews();
        }

        dismissLoadingDialog();
    }

    @Override
    public void onItemClick(StudentProfileEntity studentProfileEntity) {
        // Logs the tapped profile as JSON through Gson, or a note that it was null.
        if (studentProfileEntity != null) {
            Log.d("dbg", new Gson().toJson(studentProfileEntity));
        } else {
            Log.d("dbg", "null entity");
        }
        // Only a profile with a non-null pidm is acted on. The fields are hidden first, and then
        // the profile is handed to SessionManager with the flag set to true.
        if (studentProfileEntity != null && studentProfileEntity.getPidm() != null) {
            clearFocusHide();
            SessionManager.instance().setIsSpoofing(true, studentProfileEntity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows the empty message and background and hides the list. hideNoContentViews does the exact
     * opposite, so only one of the two is on screen at a time.
     */
    private void showNoContentViews() {
        tvEmptyContentMessage.setVisibility(View.VISIBLE);
        tvEmptyContentMessage.setText(R.string.toast_no_results_found);
        flEmptyContentBackground.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    private void hideNoContentViews() {
        tvEmptyContentMessage.setVisibility(View.GONE);
        flEmptyContentBackground.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
    }

    /**
     * Resets search fields by setting visibility back to visible and setting fields to empty.
     */
    private void resetSearchFields(){
        if(isAlive()) {
            etSearchUsername.setVisibility(View.VISIBLE);
            etSearchBannerID.setVisibility(View.VISIBLE);
            etSearchFirstName.setVisibility(View.VISIBLE);
            etSearchLastName.setVisibility(View.VISIBLE);

            etSearchUsername.setText("");
            etSearchBannerID.setText("");
            etSearchFirstName.setText("");
            etSearchLastName.setText("");

            cvMainSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("dbg", " position="+position);
        // Each branch resets the fields, hides cvMainSearch and the other two mode cards, shows
        // one card and records the mode. Positions other than 0, 1 and 2 change nothing.
        if(position == 0){
            // By Name selected
            resetSearchFields();
            cvMainSearch.setVisibility(View.GONE);
            cvSearchUsername.setVisibility(View.GONE);
            cvSearchBannerId.setVisibility(View.GONE);
            cvSearchName.setVisibility(View.VISIBLE);
            setmViewState(viewState.SEARCH_NAME);
        }else if(position == 1){
            // By Banner ID Selected
            resetSearchFields();
            cvMainSearch.setVisibility(View.GONE);
            cvSearchUsername.setVisibility(View.GONE);
            cvSearchName.setVisibility(View.GONE);
            cvSearchBannerId.setVisibility(View.VISIBLE);
            setmViewState(viewState.SEARCH_BANNER_ID);
        }else if(position == 2){
            // By username selected
            resetSearchFields();
            cvSearchBannerId.setVisibility(View.GONE);
            cvSearchName.setVisibility(View.GONE);
            cvMainSearch.setVisibility(View.GONE);
            cvSearchUsername.setVisibility(View.VISIBLE);
            setmViewState(viewState.SEARCH_USERNAME);
        }
    }


    private void setEditTextListeners(){
        etSearchUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next, Done, Go, Send and Search all start the search. Returning true consumes
                // the action so the editor does not also move focus.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT) {

                    WGUtils.hideSoftKeyboard(getActivity());
                    // Reads the text before the field is cleared on the next line, so the request
                    // carries what the user typed.
                    getStudentByUsername(etSearchUsername.getText().toString());
                    etSearchUsername.setText("");
                    return true;

                }
                return false;
            }
        });

        etSearchUsername.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down event, so one Enter press starts one search instead
                // of a second search on key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        WGUtils.hideSoftKeyboard(getActivity());
                        getStudentByUsername(etSearchUsername.getText().toString());
                        etSearchUsername.setText("");
                        return true;

                    }
                }
                return false;
            }
        });



        etSearchLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT) {

                    // Through an editor action, both names must be filled in. The Enter-key path
                    // below passes straight to getStudentByName, which only requires the two names
                    // together to be non-empty. Unlike the other two fields, the name fields are
                    // not cleared after a search.
                    if(!StringUtils.isEmpty(etSearchFirstName.getText().toString())&&!StringUtils.isEmpty(etSearchLastName.getText().toString())){

                        WGUtils.hideSoftKeyboard(getActivity());
                        getStudentByName(etSearchFirstName.getText().toString(), etSearchLastName.getText().toString());
                    }else{
                        Toast.makeText(getContext(), R.string.toast_you_must_enter_a_first_and_last_name_to_perform_search, Toast.LENGTH_LONG)
                                .show();
                    }
                    return true;

                }
                return false;
            }
        });


        etSearchLastName.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        WGUtils.hideSoftKeyboard(getActivity());
                        getStudentByName(etSearchFirstName.getText().toString(), etSearchLastName.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });


        // Works the same way as the username field: the ID is read, the search starts, and the
        // field is emptied.
        etSearchBannerID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT) {

                    WGUtils.hideSoftKeyboard(getActivity());
                    getStudentByBannerID(etSearchBannerID.getText().toString());
                    etSearchBannerID.setText("");
                    return true;
                }
                return false;
            }
        });

        etSearchBannerID.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        WGUtils.hideSoftKeyboard(getActivity());
                        getStudentByBannerID(etSearchBannerID.getText().toString());
                        etSearchBannerID.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops focus from every field and hides them when the screen leaves the foreground.
        // onResume makes them visible again through resetSearchFields.
        clearFocusHide();
    }


    /**
     * Does nothing when isAlive() is false. Fields hidden here stay hidden until resetSearchFields
     * runs again.
     */
    private void clearFocusHide(){
        if(isAlive()) {
            // Clear focus and hide when leaving the view
            etSearchFirstName.clearFocus();
            etSearchLastName.clearFocus();
            etSearchUsername.clearFocus();
            etSearchBannerID.clearFocus();
            etSearchFirstName.setVisibility(View.GONE);
            etSearchLastName.setVisibility(View.GONE);
            etSearchUsername.setVisibility(View.GONE);
            etSearchBannerID.setVisibility(View.GONE);
        }
    }

    public viewState getmViewState() {
        return mViewState;
    }

    public void setmViewState(viewState mViewState) {
        this.mViewState = mViewState;
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int getFragmentLayoutResourceId() {
        return  R.layout.fragment_employee_search_a_student;
    }
}
