/*
 * Asks the student to confirm an appointment described by an AssessmentAlertDialogMembers passed
 * in the arguments. Schedule posts that same object on the default EventBus and leaves the booking
 * to whichever subscriber handles that type. Change Time only dismisses, so another time can be
 * chosen. The views are looked up in onCreateView and filled in onActivityCreated from the object
 * read in onCreateDialog.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAlertDialogMembers;

import org.greenrobot.eventbus.EventBus;

public class DialogFragmentScheduleThis extends BaseDialogFragment {

    private static final String ASSESSMENT_OBJECT = "assessmentObject";

    private AssessmentAlertDialogMembers mAssessmentAlertDialogMembers;

    private TextView tvName;
    private TextView tvDate;
    private TextView tvTime;
    private TextView tvLength;

    public DialogFragmentScheduleThis() {
    }

    /**
     * The assessment is stored as a parcelable argument under ASSESSMENT_OBJECT, so it is still
     * there when the framework recreates the fragment.
     */
    public static DialogFragmentScheduleThis newInstance(AssessmentAlertDialogMembers assessmentAlertDialogMembers) {
        Bundle args = new Bundle();
        args.putParcelable(ASSESSMENT_OBJECT, assessmentAlertDialogMembers);
        DialogFragmentScheduleThis dfst = new DialogFragmentScheduleThis();
        dfst.setArguments(args);
        return dfst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvName = (TextView)mRootView.findViewById(R.id.tv_name);
        tvDate = (TextView)mRootView.findViewById(R.id.tv_date);
        tvTime = (TextView)mRootView.findViewById(R.id.tv_time);
        tvLength = (TextView)mRootView.findViewById(R.id.tv_length);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the field stays null and onActivityCreated then has nothing to read.
        if (getArguments() != null) {
            mAssessmentAlertDialogMembers = getArguments().getParcelable(ASSESSMENT_OBJECT);
        }
        startAlertDialog().setTitle("Confirm Your Appointment")
                .setPositiveButton(R.string.schedule, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postScheduleAssessment();
                    }
                })
                .setNegativeButton(R.string.change_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });
        return super.onCreateDialog(savedInstanceState);
    }

    private void postScheduleAssessment(){
        // The data object itself is the event, so subscribers must take
        // AssessmentAlertDialogMembers as their event type; nothing here waits for a reply or a
        // result.
        EventBus.getDefault().post(mAssessmentAlertDialogMembers);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvName.setText(mAssessmentAlertDialogMembers.getAssessmentName());
        tvDate.setText(mAssessmentAlertDialogMembers.getDateTimeUtcToLongDateFormat());
        tvTime.setText(mAssessmentAlertDialogMembers.getTimeSuffixedTimeFormat());
        // The length is shown in minutes, for example "60" becomes "60 Minutes".
        tvLength.setText(String.format("%s Minutes", mAssessmentAlertDialogMembers.getTestTime()));
    }

    @Override
    int getFragmentLayoutResourceId() {
        // Layout the base class inflates for this dialog's content.
        return R.layout.dialog_fragment_schedule_this;
    }

    @Override
    void bindViews() {

    }
}
