/*
 * Shows a dialog confirming a scheduled assessment and offers to add it to the device calendar.
 * The assessment arrives as an AssessmentAlertDialogMembers in the fragment arguments.
 * onCreateDialog reads it before onActivityCreated fills the name, date, time and length views, so
 * filling the views depends on that order. The calendar button first obtains WRITE_CALENDAR
 * through PermissionsHelper. If granted, it writes the event, reports RESULT_OK to the target
 * fragment and dismisses; if refused, it shows the rejection dialog. The OK button only reports to
 * the target fragment and dismisses.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAlertDialogMembers;
import edu.welvedor.students.android.utility.WGUTimeUnit;
import edu.welvedor.students.android.utility.permissions.PermissionsHelper;

import org.joda.time.DateTime;

public class DialogFragmentAssessmentScheduled extends BaseDialogFragment {

    /**
     * Bundle key that newInstance writes the parcelable under and onCreateDialog reads it back
     * from; both must use this same key.
     */
    private static final String ASSESSMENT_OBJECT = "assessmentObject";

    private AssessmentAlertDialogMembers mAssessmentAlertDialogMembers;

    TextView tvName;
    TextView tvDate;
    TextView tvTime;
    TextView tvLength;

    public DialogFragmentAssessmentScheduled() {
    }

    /**
     * The assessment goes through the arguments rather than a constructor, so the framework can
     * rebuild the fragment with the empty constructor and still restore it.
     */
    public static DialogFragmentAssessmentScheduled newInstance(AssessmentAlertDialogMembers assessmentAlertDialogMembers) {
        Bundle args = new Bundle();
        args.putParcelable(ASSESSMENT_OBJECT, assessmentAlertDialogMembers);
        DialogFragmentAssessmentScheduled defds = new DialogFragmentAssessmentScheduled();
        defds.setArguments(args);
        return defds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The four views are only looked up here; they are filled in onActivityCreated, once
        // onCreateDialog has read the assessment.
        tvName = (TextView)mRootView.findViewById(R.id.tv_name);
        tvDate = (TextView)mRootView.findViewById(R.id.tv_date);
        tvTime = (TextView)mRootView.findViewById(R.id.tv_time);
        tvLength = (TextView)mRootView.findViewById(R.id.tv_length);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The assessment is read here, before onActivityCreated uses it to fill the views and
        // before either button can use it.
        mAssessmentAlertDialogMembers = getArguments().getParcelable(ASSESSMENT_OBJECT);
        startAlertDialog().setTitle("Assessment scheduled")
                .setPositiveButton(R.string.add_to_calendar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // getUtcTimeLocal joins the stored date and time into the local start
                        // string. The test time in minutes becomes the event length, and the
                        // assessment name becomes the event title.
                        permissionToUseCalendar( WGUTimeUnit.getUtcTimeLocal(mAssessmentAlertDialogMembers.getDateTime(), mAssessmentAlertDialogMembers.getTime()),
                                mAssessmentAlertDialogMembers.getTestTime(),
                                mAssessmentAlertDialogMembers.getAssessmentName());
                    }
                })
                .setNegativeButton(R.string.global_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishFragment();
                    }
                });
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * If a target fragment was set, it receives RESULT_OK with no data intent under the target
     * request code; without a target the dialog is only dismissed.
     */
    private void finishFragment() {
        Fragment fm = getTargetFragment();
        if (fm != null) {
            fm.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvName.setText(mAssessmentAlertDialogMembers.getAssessmentName());
        tvDate.setText(mAssessmentAlertDialogMembers.getDateTimeUtcToLongDateFormat());
        tvTime.setText(mAssessmentAlertDialogMembers.getTimeSuffixedTimeFormat());
        // The test time is shown with a fixed suffix, for example "90" becomes "90 Minutes".
        tvLength.setText(String.format("%s Minutes", mAssessmentAlertDialogMembers.getTestTime()));
    }

    private void permissionToUseCalendar(final String dateTime, final String minutes, final String title){
        // The button has already dismissed this dialog, so a prompted permission is answered after
        // the fragment is detached: the activity is taken now.
        final Activity activity = getActivity();
        PermissionsHelper.obtainPermission(Manifest.permission.WRITE_CALENDAR,
                                            activity,
                                            getString(R.string.permission_rationale_write_calendar),
                                            new PermissionsHelper.PermissionCallback() {
                                                @Override
                                                public void onCallback(final boolean isGranted) {
                                                    Log.d(TAG, String.format("addAppointmentToCalendar() -> onCallback(isGranted = %b)", isGranted));
                                                    // runOnUiThread makes the calendar write and the
                                                    // dialogs run on the main thread, whatever thread
                                                    // the permission callback arrives on.
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(isGranted){
                                                                addToCalendar(activity, dateTime, minutes, title);
                                                                // A result is reported to the target only after a
                                                                // grant and a written event; on refusal the target
                                                                // hears nothing.
                                                                finishFragment();
                                                            }else {
                                                                PermissionsHelper.showPermissionRejectionDialog(activity);
                                                            }
                                                        }
                                                    });
                                                }
                                            });

    }

    /**
     * Joda's DateTime parses the start string into epoch millis. addMinutesToTime returns the end
     * in millis, the start plus the test length, e.g. a start plus "90" gives an end 90 minutes
     * later.
     */
    private void addToCalendar(Activity activity, String dateTime, String minutes, String title){
        DateTime startTime = new DateTime(dateTime);
        Long endTime = WGUTimeUnit.addMinutesToTime(dateTime, minutes);
        WGUtils.addCalendarEvent(activity, startTime.getMillis(), endTime, title);
    }

    @Override
    int getFragmentLayoutResourceId() {
        // Layout the base class inflates for this dialog's content.
        return R.layout.dialog_fragment_assessment_scheduled;
    }

    @Override
    void bindViews() {

    }
}
