/*
 * Lets a student pick a day and a time slot for an assessment and then book it. The arguments
 * carry an AssessmentAlertDialogMembers object and a schedule type. That object is the shared
 * state, updated with the chosen date and time as the student moves through the calendar, the slot
 * list and the confirmation dialog. Tapping a day animates the slot area out, requests slots for
 * that date from AssessmentsFacade, and animates the area back in; tapping a slot opens a
 * confirmation dialog. Booking starts from an EventBus subscriber and posts the request with a
 * daylight-saving flag; on success a scheduled dialog opens, and its OK result pops this fragment
 * off the back stack.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.AssessmentSchedulingCalendarAdapter;
import edu.welvedor.students.android.controllers.adapters.AssessmentsScheduleAdapter;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAlertDialogMembers;
import edu.welvedor.students.android.model.entity.mentor.scheduling.TimeBlockEntity;
import edu.welvedor.students.android.model.entity.schedulingassessment.AssessmentTimes;
import edu.welvedor.students.android.model.entity.schedulingassessment.BodyScheduleAssessmentPost;
import edu.welvedor.students.android.model.entity.schedulingassessment.ScheduleAssessment;
import edu.welvedor.students.android.model.facade.AssessmentsFacade;
import edu.welvedor.students.android.utility.WGUTimeUnit;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.views.StaticGridView;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class FragmentAssessmentsSchedule extends BaseFragment implements AssessmentSchedulingCalendarAdapter.CalendarClickListener {

    /**
     * Request code set on the scheduled dialog's target; onActivityResult matches it before
     * leaving the screen.
     */
    private static final int SCHEDULED_REQUEST_CODE = 101;
    private static final String PIDM = "pidm";
    private static final String ASSESSMENT_OBJECT = "assessmentObject";
    private static final String DATE_TIME = "time";
    private static final String ASSESSMENT_CODE = "assessmentCode";
    private static final String ASSESSMENT_NAME = "assessmentName";
    private static final String SCHEDULE_TYPE = "scheduleType";
    private StaticGridView gvCalendar;
    private AssessmentSchedulingCalendarAdapter mAssessmentSchedulingCalendarAdapter;
    private RecyclerView rvOpenDays;
    private ProgressBar pbTimeLoader;
    private LinearLayout hsvAvailableTimes;
    private ScrollView svParentView;
    private TextView tvTimeZone;
    private TextView tvAppointmentTimePrompt;
    private DialogFragmentScheduleThis mDialogFragmentScheduleThis;
    /**
     * Read from the arguments, so each instance keeps its own schedule type, also after being
     * restored.
     */
    private String mScheduleType;
    private AssessmentAlertDialogMembers mAssessmentAlertDialogMembers;

    /**
     * Packs the parcelable members object and the caller's tag; the tag later decides whether the
     * booking is sent as a schedule or a reschedule.
     */
    public static FragmentAssessmentsSchedule newInstance(AssessmentAlertDialogMembers assessmentAlertDialogMembers, String fromTag) {
        Bundle args = new Bundle();
        args.putParcelable(ASSESSMENT_OBJECT, assessmentAlertDialogMembers);
        args.putString(SCHEDULE_TYPE, fromTag);
        FragmentAssessmentsSchedule fragment = new FragmentAssessmentsSchedule();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvAppointmentTimePrompt = view.findViewById(R.id.tv_appointmentTimePrompt);
        hsvAvailableTimes = view.findViewById(R.id.ll_treeViewContainer);
        svParentView = view.findViewById(R.id.sv_scrollView);


        rvOpenDays = view.findViewById(R.id.rv_openDays);
        pbTimeLoader = view.findViewById(R.id.pb_timeLoader);
        tvTimeZone = view.findViewById(R.id.tv_timeZone);
        gvCalendar = view.findViewById(R.id.gv_calendar);

        // All setup, including the first slot request, runs only when arguments exist; without
        // them the calendar gets no adapter and no request is made.
        if (getArguments() != null) {
            mAssessmentAlertDialogMembers = getArguments().getParcelable(ASSESSMENT_OBJECT);
            mScheduleType = getArguments().getString(SCHEDULE_TYPE);
            // Puts the prompt text before the device time zone name, so the user knows which zone
            // the slot times are in.
            tvTimeZone.setText(String.format(Locale.getDefault(), getString(R.string.activity_mentor_scheduling_all_times_are) + " %s", WGUTimeUnit.getTimeZoneName()));
            mAssessmentSchedulingCalendarAdapter = new AssessmentSchedulingCalendarAdapter(DateTime.now(), 28, this);
            gvCalendar.setAdapter(mAssessmentSchedulingCalendarAdapter);

            // The first request uses the date already held in the members object, so the slot list
            // opens on the date the object arrived with.
            callEndPointGetAssessmentSchedule(mAssessmentAlertDialogMembers.getAssessmentCode(), mAssessmentAlertDialogMembers.getPidm(), mAssessmentAlertDialogMembers.getDateTime());
        }
    }

    private void callEndPointGetAssessmentSchedule(String assessmentCode, String pidm, final String time) {

        // The date is stored before the network check, so the members object holds the last
        // requested date even when offline and no request goes out.
        mAssessmentAlertDialogMembers.setDateTime(time);
        if (isNetworkAvailable()) {
            pbTimeLoader.setVisibility(View.VISIBLE);
            boolean timeZoneStatus;
            // Daylight-saving status is computed for the requested date in the device zone; if
            // parsing throws any exception, the current moment is used instead.
            try {
                timeZoneStatus = TimeZone.getDefault().inDaylightTime(WGUTimeUnit.getDateFromString(time));
            } catch (Exception e) {
                timeZoneStatus = TimeZone.getDefault().inDaylightTime(new Date());
            }
            AssessmentsFacade.getAssessmentTimes(new Callback<AssessmentTimes>() {
                @Override
                public void onCallback(AssessmentTimes data, Exception exception) {
                    // Views are touched only while the fragment is alive; a failed request shows
                    // an error, and an empty or null time list leaves the slot list as it was.
                    if (isAlive()) {
                        pbTimeLoader.setVisibility(View.GONE);
                        if (data != null) {
                            List<String> times = data.getTimes();
                            if (times != null && !times.isEmpty()) {
                                int numberOfTimes = times.size();
                                initRecyclerView(times);
                            }
                        } else if (exception != null) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("Error")
                                    .setMessage(getString(R.string.common_error_server))
                                    .setPositiveButton("OK", null)
                                    .show();
                        }
                    }
                }
            }, assessmentCode, pidm, time, timeZoneStatus);
        }
    }

    /**
     * The slot list scrolls horizontally; each tap copies the slot string at that position into
     * the members object before the confirmation dialog opens, so the dialog sees both the date
     * and the time.
     */
    private void initRecyclerView(final List<String> times) {

        AssessmentsScheduleAdapter mAdapter = new AssessmentsScheduleAdapter(times, new AssessmentsScheduleAdapter.ItemListener() {
            @Override
            public void onClickListener(int position, String value) {
                mAssessmentAlertDialogMembers.setTime(times.get(position));
                showDialog(mAssessmentAlertDialogMembers);
            }
        });
        rvOpenDays.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvOpenDays.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDayClick(final List<TimeBlockEntity> appointments) {
    }

    @Override
    public void onDayClick(final AssessmentSchedulingCalendarAdapter.Day daySelected) {
        // Scrolls to the bottom so the slot area is on screen before it animates.
        svParentView.fullScroll(View.FOCUS_DOWN);

        // The old slots slide out first; the reload, the visibility reset and the slide-in all run
        // in the callback once all three out-animations have ended.
        animateAppointmentTime(false, new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception exception) {
                setAppointmentTimeVisibility(false);
                // Clearing the adapter empties the old slots while the new request is pending; if
                // the response has no times, the list stays empty.
                rvOpenDays.setAdapter(null);
                String timeZone = WGUTimeUnit.getTimeZone();
                // Builds a local-midnight timestamp: month 3 and day 7 are padded by %02d to 03
                // and 07, giving year-03-07T00:00:00 followed by the zone string from WGUTimeUnit.
                // Locale.US keeps the digits ASCII whatever the device locale.
                String selectedDate = String.format(Locale.US, "%s-%02d-%02dT%s%s", daySelected.getYear(), daySelected.getMonthNumber(), daySelected.getDayOfMonthNumber(), "00:00:00", timeZone);
                callEndPointGetAssessmentSchedule(mAssessmentAlertDialogMembers.getAssessmentCode(), mAssessmentAlertDialogMembers.getPidm(), selectedDate);
                // Visibility is restored at once; the request answers later and fills the list
                // during or after the slide-in.
                setAppointmentTimeVisibility(true);
                animateAppointmentTime(true, null);

            }
        });
    }

    private void showDialog(AssessmentAlertDialogMembers assessmentAlertDialogMembers) {

        // The confirmation dialog is shown through the activity's support fragment manager, which
        // requires the fragment to be attached.
        mDialogFragmentScheduleThis = DialogFragmentScheduleThis.newInstance(assessmentAlertDialogMembers);
        mDialogFragmentScheduleThis.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * EventBus invokes this for each posted AssessmentAlertDialogMembers event while this fragment
     * is registered with the bus.
     */
    @Subscribe
    public void postScheduleAssessmentEvent(AssessmentAlertDialogMembers assessmentAlertDialogMembers) {
        BodyScheduleAssessmentPost body;
        // The UTC timestamp combines the stored date with the chosen time; any schedule type other
        // than schedule, null included, is sent as reschedule.
        body = new BodyScheduleAssessmentPost(
                assessmentAlertDialogMembers.getAssessmentCode(),
                true,
                assessmentAlertDialogMembers.getPidm(),
                WGUTimeUnit.getUtcTime(assessmentAlertDialogMembers.getDateTime(), assessmentAlertDialogMembers.getTime()),
                "schedule".equals(mScheduleType) ? "schedule" : "reschedule");

        // The UTC date is written to the field rather than to the event object, and the scheduled
        // dialog shown later is built from the field.
        mAssessmentAlertDialogMembers.setDateTime(body.getUtcDate());
        postScheduleAssessment(assessmentAlertDialogMembers.getPidm(), body);
    }

    private void postScheduleAssessment(String pidm, final BodyScheduleAssessmentPost bodyScheduleAssessmentPost) {

        if (isNetworkAvailable()) {

            // The loading dialog is modal, and the callback dismisses it only while the fragment
            // is alive.
            showLoadingDialog("Scheduling Assessment.", "Sending the request.", false);
            try {
                // Uses the same daylight-saving rule as the slot request, but computed from the
                // UTC date in the body; a parse failure falls back to the current moment.
                boolean timeZoneStatus = TimeZone.getDefault().inDaylightTime(WGUTimeUnit.getDateFromString(bodyScheduleAssessmentPost.getUtcDate()));
                bodyScheduleAssessmentPost.setDaylightSavings(timeZoneStatus);
            } catch (Exception e) {
                boolean timeZoneStatus = TimeZone.getDefault().inDaylightTime(new Date());
                bodyScheduleAssessmentPost.setDaylightSavings(timeZoneStatus);
            }
            AssessmentsFacade.postAssessmentTime(new Callback<ScheduleAssessment>() {
                @Override
                public void onCallback(ScheduleAssessment data, Exception exception) {
                    if (isAlive()) {
                        dismissLoadingDialog();
                        if (data != null && exception == null) {
                            // Code 1 means the booking succeeded. Any other code shows the
                            // server's validation text, or a fixed message when that text is
                            // empty, and the dialog can only be closed with its button.
                            if (data.getCode().equals("1")) {
                                showAlertDialog();
                            } else {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Error")
                                        .setMessage(!data.getValidationResult().getResultsAsString().isEmpty() ? data.getValidationResult().getResultsAsString() : "Unable to schedule assessment")
                                        .setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .setCancelable(false)
                                        .show();
                            }


                        } else {
                            // Missing data or any exception produces the generic server error,
                            // which also cannot be dismissed except through its button.
                            new AlertDialog.Builder(getContext())
                                    .setTitle("Error")
                                    .setMessage(getString(R.string.common_error_server))
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();

                        }
                    }
                }
            }, pidm, bodyScheduleAssessmentPost);


        }

    }

    private void showAlertDialog() {

        // instanceof is false for null, so this returns without a dialog when the members object
        // was never set.
        if (!(mAssessmentAlertDialogMembers instanceof AssessmentAlertDialogMembers)) {
            return;
        } else {
            DialogFragmentAssessmentScheduled mDialogFragmentAssessmentScheduled = DialogFragmentAssessmentScheduled.newInstance(mAssessmentAlertDialogMembers);
            mDialogFragmentAssessmentScheduled.show(getActivity().getSupportFragmentManager(), null);
            // Setting the target fragment lets the dialog report back through onActivityResult
            // with SCHEDULED_REQUEST_CODE.
            mDialogFragmentAssessmentScheduled.setTargetFragment(this, SCHEDULED_REQUEST_CODE);
            // Flags the host course activity to refresh its attempts fragment; the cast in
            // getActivityCourse throws if the host is another kind of activity.
            getActivityCourse().refreshAssesmentAttemptFragment = true;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == SCHEDULED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A confirmed booking closes this screen by popping the top back-stack entry.
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Both directions share one listener across the three views: hiding slides the slot area left
     * and the texts right, and showing slides them in from the opposite sides.
     */
    public void animateAppointmentTime(boolean show, final Callback<Void> callback) {

        int hsvAvailableTimesAnimationId;

        int tvTimeZoneAndAppointmentTimePromptAnimation;

        if (!show) {
            hsvAvailableTimesAnimationId = R.anim.left_slide_out;
            tvTimeZoneAndAppointmentTimePromptAnimation = R.anim.right_slide_out;
        } else {
            hsvAvailableTimesAnimationId = R.anim.right_slide_in;
            tvTimeZoneAndAppointmentTimePromptAnimation = R.anim.left_slide_in;
        }

        // One flag per animated view; the callback runs once all three animations have ended
        final boolean[] listener = new boolean[]{false, false, false};
        Animation.AnimationListener animationListener = (new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Marks the first unset flag whichever view finished, so the third end event of
                // any view completes the set.
                for (int i = 0; i < listener.length; i++) {
                    if (!listener[i]) {
                        listener[i] = true;
                        break;
                    }
                }

                if (listener[0] && listener[1] && listener[2]) {
                    // The animations are cleared before the callback so they no longer stay
                    // attached to the views.
                    hsvAvailableTimes.clearAnimation();
                    tvTimeZone.clearAnimation();
                    tvAppointmentTimePrompt.clearAnimation();
                    if (callback != null)
                        callback.onCallback(null, null);
                }
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Each view gets its own loaded Animation instance, even the two texts that share a
        // resource, so the listener receives three separate end events.
        hsvAvailableTimes.setAnimation(AnimationUtils.loadAnimation(getContext(), hsvAvailableTimesAnimationId));
        tvTimeZone.setAnimation(AnimationUtils.loadAnimation(getContext(), tvTimeZoneAndAppointmentTimePromptAnimation));
        tvAppointmentTimePrompt.setAnimation(AnimationUtils.loadAnimation(getContext(), tvTimeZoneAndAppointmentTimePromptAnimation));

        // The listener is attached before any animation starts, so no end event is missed.
        hsvAvailableTimes.getAnimation().setAnimationListener(animationListener);
        tvTimeZone.getAnimation().setAnimationListener(animationListener);
        tvAppointmentTimePrompt.getAnimation().setAnimationListener(animationListener);


        hsvAvailableTimes.startAnimation(hsvAvailableTimes.getAnimation());
        tvTimeZone.startAnimation(tvTimeZone.getAnimation());
        tvAppointmentTimePrompt.startAnimation(tvAppointmentTimePrompt.getAnimation());
    }

    /**
     * INVISIBLE keeps the views' space in the layout, unlike GONE, so the screen does not shift
     * while the slots are swapped.
     */
    public void setAppointmentTimeVisibility(boolean visibility) {
        if (visibility) {
            hsvAvailableTimes.setVisibility(View.VISIBLE);
            tvTimeZone.setVisibility(View.VISIBLE);

            tvAppointmentTimePrompt.setVisibility(View.VISIBLE);
        } else {
            hsvAvailableTimes.setVisibility(View.INVISIBLE);
            tvTimeZone.setVisibility(View.INVISIBLE);

            tvAppointmentTimePrompt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Casts the host without a check; any host other than ActivityCourse throws ClassCastException
     * here.
     */
    private ActivityCourse getActivityCourse() {
        return (ActivityCourse) getActivity();
    }

    @Override
    void bindViews() {

    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_assessments_schedule;
    }
}
