/*
 * Runs a course search for employees: the text typed into the search field is uppercased and sent
 * through EmployeeCourseSearchFacade, and the returned courses are sorted by major version and
 * shown in a RecyclerView. Tapping a result opens ActivityCourse if the course has the ids it
 * needs. The view fields set in bindViews are read by the network callback and the display
 * helpers, so a search only works once the views are bound. The last non-empty result is kept in
 * courseList so the list or grid can be rebuilt when the device configuration changes.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.AdapterEmployeeCourseSearch;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity;
import edu.welvedor.students.android.model.facade.EmployeeCourseSearchFacade;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEmployeeCourseSearch extends BaseFragment implements View.OnClickListener, AdapterEmployeeCourseSearch.OnClickListener {

    private EditText etSearchField;
    private ImageView ivClear;
    private ImageView flEmptyContentBackground;
    private RecyclerView rv;
    private TextView tvEmptyContentMessage;
    /**
     * Holds the last non-empty, sorted search result. It is replaced only when a new non-empty
     * result arrives, and onConfigurationChanged reads it to rebuild the layout.
     */
    private List<EmployeeCourseSearchEntity> courseList;

    public FragmentEmployeeCourseSearch() {
    }

    /**
     * Passes the bundle through setArguments, so the framework can restore the arguments when it
     * recreates the fragment.
     */
    public static FragmentEmployeeCourseSearch newInstance(Bundle bundle) {
        FragmentEmployeeCourseSearch fragCourse = new FragmentEmployeeCourseSearch();
        fragCourse.setArguments(bundle);
        return fragCourse;
    }

    // API FRAGMENT --------------------

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_employee_course_search;
    }

    //-----------------------------------------------------------------------------------//
    //-------------------------------- LIFECYCLE METHODS --------------------------------//
    //-----------------------------------------------------------------------------------//

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes any items inflated before this point, so the search screen
        // shows only the title, which is padded with five leading spaces.
        menu.clear();
        getActionBar().setTitle("     " + getString(R.string.global_search));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getActivity().getMenuInflater();
        getActionBar().setTitle("     " + getString(R.string.global_search));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // Hides the keyboard again 200 ms later. The delayed task checks isAlive because the
        // fragment may be detached by the time it runs, and any exception is printed rather than
        // thrown.
        new Handler().postDelayed(new Runnable() {
            public void run()
            {
                try
                {
                    if (isAlive())
                    {
                        WGUtils.hideSoftKeyboard(getActivity());
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("devlog ", "onResume");
        WGUtils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("devlog", "onConfigurationChanged");

        // Rebuilds the results only when there are results, so the column count follows the new
        // orientation, for example from two columns to three when a tablet is rotated to
        // landscape.
        if (courseList != null && !courseList.isEmpty()) {
            Log.d("devlog", "onConfigurationChanged course list size = " + courseList.size());
            this.displaySearchResults(this.courseList);
        }

    }

    //-----------------------------------------------------------------------------------//
    //-------------------------------- VIEW SETUP METHODS -------------------------------//
    //-----------------------------------------------------------------------------------//

    @Override
    public void onClick(View view) {
        // The clear button only empties the search field. Results already on screen stay.
        if (view == this.ivClear) {
           this.etSearchField.setText("");
        }
    }

    @Override
    void bindViews() {
        etSearchField = (EditText) mRootView.findViewById(R.id.edit_text_course_search);
        ivClear = (ImageView) mRootView.findViewById(R.id.image_view_clear_btn);
        rv = (RecyclerView) mRootView.findViewById(R.id.rv_items);
        tvEmptyContentMessage = (TextView) mRootView.findViewById(R.id.textview_empty_content_message);
        flEmptyContentBackground = (ImageView) mRootView.findViewById(R.id.framelayout_content_background);

        ivClear.setOnClickListener(this);

        // Any of the five listed keyboard actions (next, go, done, send, search) starts a search.
        // Returning true consumes the action, so the keyboard does not also move focus.
        etSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {

                    WGUtils.hideSoftKeyboard(getActivity());
                    // The text must be read before the field is cleared on the next line, or an
                    // empty query would be sent.
                    getCourses(etSearchField.getText().toString());
                    etSearchField.setText("");
                    return true;
                }
                return false;
            }
        });

        etSearchField.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {

                // Handles a hardware Enter key. Only ACTION_DOWN is checked, so the key release
                // does not start a second search.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    WGUtils.hideSoftKeyboard(getActivity());
                    getCourses(etSearchField.getText().toString());
                    etSearchField.setText("");
                    return true;
                }

                return false;
            }
        });

        WGUtils.hideSoftKeyboard(getActivity());

    }

    //-----------------------------------------------------------------------------------//
    //---------------------------------- NETWORK METHODS --------------------------------//
    //-----------------------------------------------------------------------------------//

    public void getCourses(String courseSearchString) {

        // Uppercases with the default locale, so "c182" is sent as "C182". An empty field is still
        // sent as an empty query.
        String uppercaseSearchString = courseSearchString.toUpperCase();

        Log.d("devlog", uppercaseSearchString);

        // Only warns the user: the request below is still made, and if it fails, onFailure shows
        // its own toast.
        if (!WGUtils.isNetworkConnected()) {
            Toast.makeText(getContext(), getString(R.string.connectivity_error), Toast.LENGTH_LONG).show();
        }

        EmployeeCourseSearchFacade.getCourses(uppercaseSearchString, new Callback<List<EmployeeCourseSearchEntity>>() {
            @Override
            public void onResponse(Call<List<EmployeeCourseSearchEntity>> call, Response<List<EmployeeCourseSearchEntity>> response) {
                // The response can arrive after the fragment has gone. The isAlive check stops the
                // callback from touching the context or views in that case.
                if (!isAlive()) return;
                List<EmployeeCourseSearchEntity> list = response.body();
                // A null body and an empty list both lead to the empty state.
                if (list != null && !list.isEmpty()) {
                    Log.d("devlog  ", list.size() + " items in callback" + new Gson().toJson(list));
                    // Sorts in place, in ascending order of the major version read as an integer,
                    // so "10" comes after "9" rather than before it as plain string order would
                    // put it. A version that is not numeric makes the parse throw
                    // NumberFormatException.
                    Collections.sort(list, new Comparator<EmployeeCourseSearchEntity>() {
                        @Override
                        public int compare(EmployeeCourseSearchEntity o1, EmployeeCourseSearchEntity o2) {
                            return Integer.valueOf(o1.getMajorVersion()).compareTo(Integer.parseInt(o2.getMajorVersion()));
                        }
                    });

                    // The list is stored before it is displayed, so a later configuration change
                    // can redraw the same data.
                    courseList = list;
                    hideNoContentViews();
                    displaySearchResults(list);
                } else {
                    showNoContentViews();
                    Toast.makeText(getContext(), R.string.toast_no_results_found, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<EmployeeCourseSearchEntity>> call, Throwable t) {
                if (!isAlive()) return;
                // Decides the message by checking the network when the failure arrives: if the
                // device is online, the failure is reported as a server error, otherwise as a
                // connectivity error.
                if (WGUtils.isNetworkConnected()) {
                    Toast.makeText(getContext(), getString(R.string.common_error_server), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), getString(R.string.connectivity_error), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Chooses the layout each time it is called and attaches a new adapter. A tablet in landscape
     * with more than two results gets three columns. Any other tablet case gets two, so two
     * results in landscape still show as two columns. Phones get a single vertical list.
     */
    private void displaySearchResults(List<EmployeeCourseSearchEntity> courseList) {
        Log.d(TAG, "is tablet = " + WGUtils.isTablet(getActivity()));
        if (WGUtils.isTablet(getActivity())) {
            rv.setHasFixedSize(true);
            final Configuration config = getResources().getConfiguration();
            AdapterEmployeeCourseSearch adapter = new AdapterEmployeeCourseSearch(courseList, this);
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && courseList.size() > 2) {
                rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                rv.setAdapter(adapter);
            } else {

                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rv.setAdapter(adapter);
            }
        } else {
            rv.setHasFixedSize(true);
            AdapterEmployeeCourseSearch adapter = new AdapterEmployeeCourseSearch(courseList, this);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
        }
    }

    //-----------------------------------------------------------------------------------//
    //--------------------------------------- CALLBACKS ---------------------------------//
    //-----------------------------------------------------------------------------------//

    @Override
    public void onItemClick(EmployeeCourseSearchEntity course) {
        // Logs the tapped course as JSON, or notes that it is null, before validating it.
        if (course != null) {
            Log.d("devlog", new Gson().toJson(course));
        } else {
            Log.d("devlog", "null entity");
        }

        // Opening a course needs its code, id and courseStudyId. If the course or any of these is
        // null, the user sees a toast and nothing is opened.
        if (course == null
                || course.getCode() == null
                || course.getId() == null
                || course.getCourseStudyId() == null) {
            Toast.makeText(getContext(), R.string.toast_sorry_this_is_not_a_valid_course, Toast.LENGTH_LONG).show();

        } else {
            ActivityCourse.startCourseForEmployee(getActivity(), course);
        }
    }

    //-----------------------------------------------------------------------------------//
    //------------------------------------- UI HELPERS ----------------------------------//
    //-----------------------------------------------------------------------------------//

    private void showNoContentViews() {
        // Shows the empty message and background and hides the list. hideNoContentViews reverses
        // all three changes.
        tvEmptyContentMessage.setVisibility(View.VISIBLE);
        tvEmptyContentMessage.setText(R.string.toast_no_results_found);
        flEmptyContentBackground.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    private void hideNoContentViews() {
        // Called before a new non-empty result is displayed, so a list hidden by an earlier empty
        // search becomes visible again.
        tvEmptyContentMessage.setVisibility(View.GONE);
        flEmptyContentBackground.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
    }

}
