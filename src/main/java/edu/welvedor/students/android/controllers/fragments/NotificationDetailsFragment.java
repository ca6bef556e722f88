/*
 * Shows one notification's title and description, taken from the "nTitle" and "nDesc" fragment
 * arguments, under a fixed toolbar title and with an empty options menu.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.TextView;

import edu.welvedor.students.android.R;

public class NotificationDetailsFragment extends BaseFragment {

    private TextView titleView;
    private TextView descriptionView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // The arguments bundle must be set, because it is used without a null check.
        Bundle b = getArguments();
        // Views are looked up in mRootView, which must exist by now.
        bindViews();
        String title = b.getString("nTitle"), desc = b.getString("nDesc");
        // A null or empty value leaves the layout's own text in place.
        if(title!=null && !title.isEmpty()) {
            titleView.setText(title);
        }
        if(desc!=null && !desc.isEmpty()) descriptionView.setText(desc);
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.title_activity_notification_detail);
    }

    public void bindViews() {
        titleView = (TextView) mRootView.findViewById(R.id.notificationTitle);
        descriptionView = (TextView) mRootView.findViewById(R.id.notificationDesc);
    }

    @Override // Disable the menu items for this fragment.
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Cleared in both menu callbacks so the menu stays empty each time it is prepared.
        menu.clear();
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }
    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.notification_details;
    }
}
