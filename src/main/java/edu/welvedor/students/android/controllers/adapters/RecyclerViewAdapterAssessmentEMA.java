/*
 * Binds a list of EmaTask items to rows that show the task name, the student's status, an optional
 * description and icon, a four-step tracker and a date line. onBindViewHolder picks the row text
 * by the task's student status. It then gets tracker and date options, derived from the task's
 * status code, from the status and date managers and applies them through the
 * TrackerImplementation methods. When the course is marked inactive, customCourseChanges greys the
 * visible texts and hides the view-task label. A row tap reports the task, its position and the
 * enrollment flag to the listener.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.fragments.assessmentema.OnListFragmentInteractionListener;
import edu.welvedor.students.android.kotlin.utility.EMAColorManager;
import edu.welvedor.students.android.kotlin.utility.EMADateManager;
import edu.welvedor.students.android.kotlin.utility.EMATrackerOptions;
import edu.welvedor.students.android.kotlin.utility.EMATrackerStatusManager;
import edu.welvedor.students.android.kotlin.utility.EMATrackerTextView;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display an EmaTask
 * Adapter related with the Instrument->View Task Row
 */
public class RecyclerViewAdapterAssessmentEMA extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Binding and clicks index this list directly by adapter position. The adapter keeps the
     * caller's list itself rather than a copy.
     */
    private final List<EmaTask> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final boolean mIsEnrolled;
    private final EMATrackerStatusManager mEMATrackerStatusManager=new EMATrackerStatusManager();
    private final EMADateManager mEMADateManager=new EMADateManager();
    /**
     * Holds the most recently inflated row. setTextViewColor uses it only to reach resources,
     * which any row view can supply.
     */
    private View view;
    private final EMAColorManager mEMAColoManger=new EMAColorManager();
    /**
     * Defaults to true, so rows show normally until setCourseActivated(false) is called. The flag
     * is read at bind time, so rows already on screen change only when they are bound again.
     */
    private boolean isCourseActivated=true;


    public RecyclerViewAdapterAssessmentEMA(List<EmaTask> items, OnListFragmentInteractionListener listener, boolean isEnrolled) {

        mValues = items;
        mListener = listener;
        mIsEnrolled = isEnrolled;
    }

    public void setCourseActivated(boolean courseActivated) {
        isCourseActivated = courseActivated;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ema_task, parent, false);
        return new EMATaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows with a null student status are bound like any other unlisted status, so a
        // recycled holder does not keep whatever its previous item set.
        String studentStatusCode=mValues.get(position).getStudentStatus();
        if(studentStatusCode==null){
            studentStatusCode="";
        }
        {
            // The task status code, not the student status, drives the tracker and date line
            // below.
            String statusCode=mValues.get(position).getStatus();

            // The match ignores case, so a student status of "Submitted" takes the SUBMITTED
            // branch.
            if (studentStatusCode.equalsIgnoreCase("REVISION NEEDED")){
                EMATaskViewHolder taskViewHolder =(EMATaskViewHolder) holder;
                taskViewHolder.tvTask.setText((mValues.get(position).getTaskName()));
                taskViewHolder.tvTaskAction.setText((mValues.get(position).getStudentStatus()));
                taskViewHolder.tvViewTask.setText(R.string.ema_view_task_label);
                taskViewHolder.ivIcon.setVisibility(View.VISIBLE);
                // The status code is parsed only when present, and a non-numeric code makes
                // Integer.parseInt throw NumberFormatException.
                if ((mValues.get(position).getStatus()!=null)
                        &&(Integer.parseInt(mValues.get(position).getStatus())==8)) {
                    taskViewHolder.tvDescription.setText(R.string.ema_contact_instructor_label);
                }else{
                    taskViewHolder.tvDescription.setVisibility(View.GONE);
                }
                customCourseChanges(taskViewHolder);
            } else if (studentStatusCode.equalsIgnoreCase("SUBMITTED")){
                EMATaskViewHolder taskViewHolder =(EMATaskViewHolder) holder;
                taskViewHolder.tvTask.setText((mValues.get(position).getTaskName()));
                taskViewHolder.tvTaskAction.setText((mValues.get(position).getStudentStatus()));
                taskViewHolder.tvDescription.setVisibility(View.GONE);
                taskViewHolder.tvViewTask.setText(R.string.ema_view_task_label);
                taskViewHolder.ivIcon.setVisibility(View.GONE);
                customCourseChanges(taskViewHolder);

            } else  if (studentStatusCode.equalsIgnoreCase("NOT SUBMITTED")){
                EMATaskViewHolder taskViewHolder =(EMATaskViewHolder) holder;
                taskViewHolder.tvTask.setText((mValues.get(position).getTaskName()));
                taskViewHolder.tvTaskAction.setText((mValues.get(position).getStudentStatus()));
                taskViewHolder.tvDescription.setVisibility(View.GONE);
                taskViewHolder.tvViewTask.setText(R.string.ema_view_task_label);
                taskViewHolder.ivIcon.setVisibility(View.GONE);
                customCourseChanges(taskViewHolder);

            }else if (studentStatusCode.equalsIgnoreCase("PASSED")){
                EMATaskViewHolder taskViewHolder =(EMATaskViewHolder) holder;
                taskViewHolder.tvTask.setText((mValues.get(position).getTaskName()));
                taskViewHolder.ivIcon.setVisibility(View.GONE);
                taskViewHolder.tvDescription.setVisibility(View.GONE);
                taskViewHolder.tvTaskAction.setText((mValues.get(position).getStudentStatus()));
                taskViewHolder.tvViewTask.setText(R.string.ema_view_task_label);
                customCourseChanges(taskViewHolder);
            }else {
                EMATaskViewHolder taskViewHolder =(EMATaskViewHolder) holder;
                taskViewHolder.tvTask.setText((mValues.get(position).getTaskName()));
                taskViewHolder.tvTaskAction.setText((mValues.get(position).getStudentStatus()));
                taskViewHolder.tvViewTask.setText(R.string.ema_view_task_label);
                taskViewHolder.tvDescription.setVisibility(View.GONE);
                taskViewHolder.ivIcon.setVisibility(View.VISIBLE);
                customCourseChanges(taskViewHolder);
            }

            // Always true for holders from onCreateViewHolder, because EMATaskViewHolder extends
            // BaseViewHolder. The course changes are applied again after the tracker, so the
            // greying sees the visibilities the tracker sets.
            if (holder instanceof TrackerImplementation) {
                TrackerImplementation trackerImplementation = (TrackerImplementation) holder;
                // EMATaskViewHolder's override also sets tvDescription's visibility from these
                // options, and its text when visible, replacing whatever the status branch chose
                // for the description.
                trackerImplementation.setUpTracker(mEMATrackerStatusManager.trackerToShow(statusCode));
                // The date options use both the status code and the whole task.
                trackerImplementation.setUpRowDates(mEMADateManager.dateTrackerToShow(statusCode,mValues.get(position)));
                customCourseChanges(holder);

            }
        }
    }

    /**
     * Checking if the course is activated to SHOW/HIDE the relevant information for each Holder
     */
    private void customCourseChanges(RecyclerView.ViewHolder holder){
        // Collects the four row texts so they can be greyed together.
        ArrayList<TextView> listOfTextViews=new ArrayList<TextView>();
        // Holders of any other type get no course changes.
        if (holder instanceof EMATaskViewHolder) {
            EMATaskViewHolder otherHolder = (EMATaskViewHolder) holder;
            listOfTextViews.add(otherHolder.tvTask);
            listOfTextViews.add(otherHolder.tvTaskAction);
            listOfTextViews.add(otherHolder.tvDescription);
            listOfTextViews.add(otherHolder.tvViewTask);
            // Colouring runs before greying, so on an inactive course grey replaces the status
            // colour of a visible status text.
            setTextViewColor(otherHolder.tvTaskAction);
            transparentText(listOfTextViews);
            changeVisibilityCourseActivated(otherHolder.tvViewTask);
        }

    }

    /**
     * The color of the status text is chosen by the color manager based on the displayed status text.
     */
    private void setTextViewColor(TextView textView){
        // Hidden status text keeps its previous colour. For visible text, the colour id comes from
        // the exact string just bound from the student status.
        if(textView!=null){
            if(textView.getVisibility()==View.VISIBLE) {
                String statusText = textView.getText().toString();
                int colorId=mEMAColoManger.getColorForStatus(statusText);
                //Changes the color of the specified textView
                textView.setTextColor(view.getResources().getColor(colorId));
            }
        }
    }

    /**
     * Hides the given view when the course is inactive, and leaves its visibility unchanged when
     * the course is active.
     */
    private void changeVisibilityCourseActivated(View view){
        if(!isCourseActivated){
            view.setVisibility(View.GONE);
        }
    }

    /**
     * If the course is not activated the visible TextViews are greyed out
     */
    private void transparentText(ArrayList<TextView> tv){
        // Only views that are visible at this moment turn grey, so each call affects the
        // visibilities that hold at the time of that call.
        if(!isCourseActivated) {
            for(TextView view:tv){
                if (view != null) {
                    if(view.getVisibility()==View.VISIBLE) {
                        view.setTextColor(Color.GRAY);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Lets onBindViewHolder apply tracker and date options without depending on the concrete
     * holder class.
     */
    interface TrackerImplementation{
        void setUpTracker(EMATrackerOptions pack);
        void setUpRowDates(EMATrackerTextView pack);
        void setStatusCode(String statusCode);
    }

    /**
     * Holds the tracker and date views of the row layout. Each is looked up from the inflated
     * item, and findViewById gives null for an id the layout lacks.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements TrackerImplementation{
        ImageView imageA;
        ImageView imageB;
        ImageView imageC;
        ImageView imageD;
        View lineAB;
        View lineBC;
        View lineCD;
        TextView textForA;
        TextView textForB;
        TextView textForC;
        TextView textForD;
        TextView textViewStatusCode;
        TextView tvDateInfo1;

        BaseViewHolder(View view) {
            super(view);
            imageA=view.findViewById(R.id.imageA);
            imageB=view.findViewById(R.id.imageB);
            imageC=view.findViewById(R.id.imageC);
            imageD=view.findViewById(R.id.imageD);
            lineAB=view.findViewById(R.id.lineAB);
            lineBC=view.findViewById(R.id.lineBC);
            lineCD=view.findViewById(R.id.lineCD);
            textForA=view.findViewById(R.id.textForA);
            textForB=view.findViewById(R.id.textForB);
            textForC=view.findViewById(R.id.textForC);
            textForD=view.findViewById(R.id.textForD);
            textViewStatusCode=view.findViewById(R.id.statuscode);
            tvDateInfo1= view.findViewById(R.id.tvDateInfo1);
        }

        @Override
        public void setUpTracker(EMATrackerOptions pack) {
            // The pack's icons, line backgrounds and label visibilities are applied only when
            // imageA exists and is visible. Otherwise the tracker keeps what it showed for the
            // previous item.
            if(imageA!=null) {
                if(imageA.getVisibility()==View.VISIBLE) {
                    imageA.setImageResource(pack.getIconA());
                    imageB.setImageResource(pack.getIconB());
                    imageC.setImageResource(pack.getIconC());
                    imageD.setImageResource(pack.getIconD());
                    lineAB.setBackgroundResource(pack.getLineAB());
                    lineBC.setBackgroundResource(pack.getLineBC());
                    lineCD.setBackgroundResource(pack.getLineCD());
                    textForA.setVisibility(pack.getTextVisibilityA());
                    textForB.setVisibility(pack.getTextVisibilityB());
                    textForC.setVisibility(pack.getTextVisibilityC());
                    textForD.setVisibility(pack.getTextVisibilityD());
                }
            }
        }

        /**
         * Shows the given status in the view ema task row
         */
        @Override
        public void setStatusCode(String statusCode) {
            // Makes the status label visible before setting its text, so a label hidden in the
            // layout shows up.
            textViewStatusCode.setVisibility(View.VISIBLE);
            textViewStatusCode.setText(statusCode);
        }

        @Override
        public void setUpRowDates(EMATrackerTextView pack) {
            // Both the text and the visibility come from the date options, so a row can hide its
            // date line entirely.
            tvDateInfo1.setText(pack.getTvTextDate());
            tvDateInfo1.setVisibility(pack.getTvVisibityDate());
        }

    }

    /**
     * Adds the task texts and icon to the tracker views and handles taps on the whole row view.
     */
    public class EMATaskViewHolder extends BaseViewHolder implements View.OnClickListener {

        TextView tvTask;
        ImageView ivIcon;
        TextView tvViewTask;
        TextView tvTaskAction;
        TextView tvDescription;

        EMATaskViewHolder(View view) {
            super(view);
            tvTask = view.findViewById(R.id.tv_task);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvViewTask = view.findViewById(R.id.tv_view_task);
            tvTaskAction = view.findViewById(R.id.tv_task_action);
            tvDescription = view.findViewById(R.id.tv_description);
            view.setOnClickListener(this);
        }

        @Override
        public void setUpTracker(EMATrackerOptions pack) {
            // The base images are applied first. The description's visibility is then set even
            // when the base method skipped the tracker images.
            super.setUpTracker(pack);
            tvDescription.setVisibility(pack.getTextViewAlerMessageVisibility());
            if(pack.getTextViewAlerMessageVisibility()==View.VISIBLE) {
                tvDescription.setText(pack.getTextViewAlerMessageSring());
            }
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current laid-out position, which indexes mValues.
            // The item, that position and the enrollment flag are passed to the listener.
            mListener.onListFragmentInteraction(mValues.get(getLayoutPosition()),getLayoutPosition(), mIsEnrolled);
        }
    }
}
