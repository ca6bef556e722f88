/*
 * Backs a list widget with rows for assessment attempts, one layout per kind of attempt:
 * pre-assessment, objective or performance. The adapter keeps its own list, and every change to
 * that list goes through an optional sort and then notifyDataSetChanged. getView inflates a layout
 * only when no recycled view is supplied and caches a view holder in the view's tag. It then
 * rebinds the holder by position, so a reused row always shows the current item. Before each bind,
 * the subtype code from the constructor is written onto the item, because the coaching-report
 * rules read it back from the item. Taps on the coaching-report link go to the
 * OnItemClickListener.
 */
package edu.welvedor.students.android.controllers.adapters.assessment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.kotlin.lib.TextUtils;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;
import edu.welvedor.students.android.utility.WGUTimeUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The list state lives in mItems. getCount, getItem and the holders all read it by position, so
 * positions are only valid until the next mutation.
 */
public class AssessmentAttemptsAdapter extends BaseAdapter {

    /**
     * Stays null when the first constructor is used. On every bind it is passed to the item's
     * setAssessmentSubTypeCode, and hasCoachingReport and the subtype 24 check then read the
     * item's getAssessmentSubTypeCode.
     */
    private String mAssessmentSubTypeCode;
    /**
     * A list owned by the adapter, so adding or removing entries in the caller's list later does
     * not change what is shown until setItems or addItems is called.
     */
    private List<AssessmentAttemptEntity> mItems;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mListener;
    private final boolean mIsV3;
    /**
     * Used by the inner holders for localized strings and colors.
     */
    private Context context;

    /**
     * mItems must exist before setItems, since setItems clears it first. No observers are
     * registered yet, so the notify inside setItems has no effect here.
     */
    public AssessmentAttemptsAdapter(Context context, List<AssessmentAttemptEntity> items, boolean isV3, LayoutInflater layoutInflater, OnItemClickListener listener) {
        mItems = new ArrayList<>();
        setItems(items);
        mLayoutInflater = layoutInflater;
        mListener = listener;
        this.mIsV3 = isV3;
        this.context = context;
    }

    /**
     * Same as the other constructor, but it stores the subtype code that each bind stamps onto the
     * items.
     */
    public AssessmentAttemptsAdapter(Context context, List<AssessmentAttemptEntity> items, String assessmentSubTypeCode, boolean isV3, LayoutInflater layoutInflater, OnItemClickListener listener) {
        mAssessmentSubTypeCode = assessmentSubTypeCode;
        mItems = new ArrayList<>();
        setItems(items);
        mLayoutInflater = layoutInflater;
        mListener = listener;
        this.mIsV3 = isV3;
        this.context = context;
    }

    /**
     * Replaces the contents rather than appending. A null list leaves the adapter empty.
     */
    public void setItems(List<AssessmentAttemptEntity> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        sort();
        notifyDataSetChanged();
    }

    /**
     * A null item is ignored without a refresh. Otherwise the item is appended and the list is
     * sorted again, so its position depends on the comparator.
     */
    public void addItem(AssessmentAttemptEntity item) {
        if (item != null) {
            mItems.add(item);
            sort();
            notifyDataSetChanged();
        }
    }

    public void addItems(List<AssessmentAttemptEntity> items) {
        if (items != null) {
            mItems.addAll(items);
            sort();
            notifyDataSetChanged();
        }
    }

    /**
     * Removal uses equals and drops only the first match. No re-sort is needed because removing an
     * entry keeps the others in order.
     */
    public void removeItem(AssessmentAttemptEntity item) {
        if (item != null) {
            mItems.remove(item);
            notifyDataSetChanged();
        }
    }

    public void removeItems(List<AssessmentAttemptEntity> items) {
        if (items != null) {
            mItems.removeAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Collections.sort is stable, so entries that compare equal keep their insertion order. A null
     * comparator leaves the list as added.
     */
    public void sort() {
        Comparator<AssessmentAttemptEntity> comparator = getComparator();
        if (comparator != null) {
            Collections.sort(mItems, comparator);
        }
    }

    /**
     * Hook that a subclass can override. Returning null, as here, means the list is never
     * reordered.
     */
    public Comparator<AssessmentAttemptEntity> getComparator() {
        return null;
    }

    @Override
    public int getCount() {return mItems.size();}

    @Override
    public AssessmentAttemptEntity getItem(int position) {return mItems.get(position);}

    /**
     * Ids are just positions, so the same attempt gets a different id after an insert or removal
     * above it.
     */
    @Override
    public long getItemId(int position) {return position;}

    /**
     * Three types, one per enum constant. getItemViewType must return values in 0..2, which the
     * ordinals guarantee.
     */
    @Override
    public int getViewTypeCount() {return ViewTypes.values().length;}

    /**
     * The pre-assessment flag is checked first, so a pre-assessment whose type is "objective"
     * still gets the pre-assessment layout. Type matching ignores case. Any other type throws
     * while binding, and a null type on a non-pre-assessment item throws a NullPointerException
     * from equalsIgnoreCase.
     */
    @Override
    public int getItemViewType(int position) {
        AssessmentAttemptEntity item = getItem(position);
        if (item.isPreassessment())
            return ViewTypes.PRE_ASSESSMENT.ordinal();
        else if (item.getAssessmentType().equalsIgnoreCase("performance"))
            return ViewTypes.PERFORMANCE.ordinal();
        else if (item.getAssessmentType().equalsIgnoreCase("objective"))
            return ViewTypes.OBJECTIVE.ordinal();
        else
            throw new UnsupportedOperationException("Can determine the view type for this item");
    }

    /**
     * The list only hands back a convertView inflated for the same view type, which is why a
     * cached holder can be reused without checking its class.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            final ViewTypes viewTypes = ViewTypes.values()[getItemViewType(position)];
            convertView = mLayoutInflater.inflate(viewTypes.layoutId, parent, false);
            holder = newViewHolderInstance(viewTypes, convertView, position);
            convertView.setTag(holder);
        }

        // Reads the tag for both fresh and recycled views. For a fresh view it is the holder just
        // created.
        holder = (ViewHolder)convertView.getTag();
        holder.refresh(position);
        return convertView;
    }

    /**
     * The position given here is only the initial one. refresh replaces it on every bind.
     */
    private ViewHolder newViewHolderInstance(final ViewTypes viewType, final View root, final int position) {
        switch (viewType) {
            case PRE_ASSESSMENT: return new PreAssessmentViewHolder(root, position);
            case OBJECTIVE: return new ObjectiveViewHolder(root, position);
            case PERFORMANCE: return new PerformanceViewHolder(root, position);
            default: throw new UnsupportedOperationException("Can not createOrUpdateAll a new view holder for this view type : " + viewType);
        }
    }

    /**
     * Each holder is the click listener for its own views. The position field is reassigned on
     * every refresh, so onClick always resolves the item currently shown in the row.
     */
    abstract class ViewHolder implements View.OnClickListener {
        int position;
        View root;

        public ViewHolder(final View root, final int position) {
            this.position = position;
            this.root = root;
        }

        /**
         * The subtype is stamped before the subclass refresh runs, because hasCoachingReport and
         * the subtype 24 branch read it from the item.
         */
        public void refresh(final int position) {
            this.position = position;
            final AssessmentAttemptEntity item = getItem(position);
            item.setAssessmentSubTypeCode(mAssessmentSubTypeCode);
            refresh(item);

        }

        protected abstract void refresh(final AssessmentAttemptEntity item);

        /**
         * A null isPassed counts as not passed. The type is upper-cased, so a passed "Objective"
         * gives the green O icon. Types other than objective or performance return -1.
         */
        public int getAssessmentIconResourceId(final AssessmentAttemptEntity item) {
            final Boolean isPassed = item.isPassed();
            if (isPassed != null && isPassed == true) {
                switch (item.getAssessmentType().toUpperCase()) {
                    case "OBJECTIVE": return R.drawable.ic_green_o;
                    case "PERFORMANCE": return R.drawable.ic_green_p;
                }
            } else {
                switch (item.getAssessmentType().toUpperCase()) {
                    case "OBJECTIVE": return R.drawable.ic_grey_o;
                    case "PERFORMANCE": return R.drawable.ic_grey_p;
                }
            }
            return -1;
        }

        /**
         * Timestamps are seconds and are scaled to milliseconds, then formatted in UTC. For
         * example, 86400 becomes 86,400,000 ms and reads "Jan 2, 1970" in an English locale.
         */
        public String getDateString(final long timestamp) {
            return new DateTime(timestamp*1000).withZone(DateTimeZone.UTC).toString("MMM d, yyyy");
        }

        /**
         * Returns "%" only when WGUtils.getNumber yields a number whose int value is at most 100.
         * Otherwise it returns an empty suffix.
         */
        public String getUnit(final AssessmentAttemptEntity item) {
            final Number score = WGUtils.getNumber(item.getScore());
            if (score != null && score.intValue() <= 100) {
                return "%";
            }
            return "";
        }

        /**
         * Fallback text. Each concrete holder overrides this with its own status rules.
         */
        public String getStatus(final AssessmentAttemptEntity item) {
            return "Not Made Yet";
        }

    }



    /**
     * Row for pre-assessments: an icon, an attempt label, a result date and a status. The score is
     * always hidden, and there is an optional coaching-report link.
     */
    class PreAssessmentViewHolder extends ViewHolder {
        private ImageView ivAssessmentIcon;
        private TextView tvAttempt;
        private TextView tvStatus;
        private TextView tvCoachingReport;
        private TextView tvScore;
        private TextView tvDate;

        /**
         * Captured from the freshly inflated layout so that every bind can restore it. Without the
         * reset, the red "NOT PASSED" color would carry over to a recycled row.
         */
        private final ColorStateList defaultStatusColors;

        public PreAssessmentViewHolder(final View root, final int position) {
            super(root, position);
            ivAssessmentIcon = root.findViewById(R.id.ivAssessmentIcon);
            tvAttempt = root.findViewById(R.id.tvAttempt);
            tvStatus = root.findViewById(R.id.tvStatus);
            tvCoachingReport = root.findViewById(R.id.tvCoachingReport);
            tvScore = root.findViewById(R.id.tvScore);
            tvDate =  root.findViewById(R.id.tvDate);
            defaultStatusColors = tvStatus.getTextColors();
        }

        @Override
        protected void refresh(final AssessmentAttemptEntity item) {
            ivAssessmentIcon.setImageResource(getAssessmentIconResourceId(item));
            // The localized text is the format pattern. For example, "Attempt %1$d" with attempt
            // number 2 gives "Attempt 2".
            tvAttempt.setText(context.getString(R.string.assessment_attempt, item.getAttemptNumber()));
            // getDate formats in the device's default zone. The base getDateString formats in UTC.
            String dateStr = getDate(item);
            if (StringUtils.isEmpty(dateStr))
                tvDate.setText("");
            else
                tvDate.setText(dateStr);

            tvScore.setVisibility(View.GONE);
            String status = getStatus(item);
            if (StringUtils.isEmpty(status)){
                tvStatus.setText("");
            }else{
                tvStatus.setText(status);
                tvStatus.setTextColor(defaultStatusColors);
                // The comparison ignores case and uses the status before any localization. For
                // example, a raw status "Not Passed" is returned unchanged by getStatus and turns
                // the text red.
                if (status.equalsIgnoreCase("NOT PASSED")){
                    tvStatus.setTextColor(context.getResources().getColor(R.color.wgu_cherry));
                }
            }

            // INVISIBLE keeps the link's space in the layout, so rows with and without a report
            // stay the same height. A null listener stops a recycled row from reacting to taps.
            if(hasCoachingReport(item)){
                tvCoachingReport.setVisibility(View.VISIBLE);
                tvCoachingReport.setOnClickListener(this);
            }else {
                tvCoachingReport.setVisibility(View.INVISIBLE);
                tvCoachingReport.setOnClickListener(null);
            }
        }

        /**
         * Returns null when there is no result-date string. refresh then shows an empty date.
         */
        public String getDate(final AssessmentAttemptEntity item) {
            if ( StringUtils.isEmpty(item.getResultDateStr())) return null;
            long timestamp = item.getResultDate()*1000;
            final DateTime dt = new DateTime(timestamp);
            return dt.toString("MMM d, yyyy");        }

        /**
         * Rules are checked in priority order. An explicit status wins, and "pass" in any case
         * maps to the localized passed text while any other status is shown as is. Then come a
         * schedule date, a referral date, pending approval, approved, and a last approval of
         * "Mentor Denied". For example, an item with no status but both schedule and referral
         * dates shows the scheduled text.
         */
        public String getStatus(final AssessmentAttemptEntity item) {
            if (! StringUtils.isEmpty(item.getStatus())) {
                if (item.getStatus().equalsIgnoreCase("pass")) {
                    return context.getString(R.string.global_passed);
                } else {
                    return item.getStatus();
                }
            } else if(!StringUtils.isEmpty(item.getScheduleDateStr())) {
                return context.getString(R.string.global_scheduled);
            } else if(!StringUtils.isEmpty(item.getReferredDateStr())){
                return context.getString(R.string.assessment_submitted_for_scheduling);
            } else if (item.isPendingApproval()) {
                return context.getString(R.string.assessment_pending_mentor_approval);
            } else if (item.isApproved()) {
                return context.getString(R.string.global_approved);
            } else if (StringUtils.isNotEmpty(item.getLastApprovalStatus()) && item.getLastApprovalStatus().equalsIgnoreCase("Mentor Denied")) {
                return context.getString(R.string.global_denied);
            } else {
                return context.getString(R.string.assessment_not_attempted);
            }
        }

        /**
         * Uses the position stored at the last refresh, so a tap reports the item this recycled
         * row now shows.
         */
        @Override
        public void onClick(View view) {
            if (view == tvCoachingReport) {
                if (mListener != null)
                    mListener.onCoachingReportClick(getItem(position));
            }
        }
    }


    /**
     * Row for objective attempts: optional referral, scheduled and result date rows, a status, and
     * a coaching-report link.
     */
    class ObjectiveViewHolder extends ViewHolder {
        private ImageView ivAssessmentIcon;
        private TextView tvAttempt;
        private TextView tvStatus;
        private TextView tvCoachingReport;
        private TextView tvScore;
        private TableLayout tlExtraInfo;
        private ConstraintLayout trReferralDate;
        private TextView tvReferralDate;
        private ConstraintLayout trScheduledDate;
        private TextView tvScheduledDate;
        private ConstraintLayout trResultDate;
        private TextView tvResultDate;

        private final ColorStateList defaultStatusColors;

        public ObjectiveViewHolder(final View root, final int position) {
            super(root, position);
            ivAssessmentIcon = root.findViewById(R.id.ivAssessmentIcon);
            tvAttempt = root.findViewById(R.id.tvAttempt);
            tvStatus = root.findViewById(R.id.tvStatus);
            tvCoachingReport = root.findViewById(R.id.tvCoachingReport);
            tvScore = root.findViewById(R.id.tvScore);
            tlExtraInfo = root.findViewById(R.id.tlExtraInfo);
            trReferralDate = root.findViewById(R.id.trReferralDate);
            tvReferralDate = root.findViewById(R.id.tvReferralDate);
            trScheduledDate = root.findViewById(R.id.trScheduledDate);
            tvScheduledDate = root.findViewById(R.id.tvScheduledDate);
            trResultDate = root.findViewById(R.id.trResultDate);
            tvResultDate =  root.findViewById(R.id.tvResultDate);
            defaultStatusColors = tvStatus.getTextColors();
        }

        @Override
        protected void refresh(final AssessmentAttemptEntity item) {
            // The icon is hidden for every objective row, unlike the other two holders.
            ivAssessmentIcon.setVisibility(View.GONE);
            tvAttempt.setText(context.getString(R.string.assessment_attempt, item.getAttemptNumber()));

            // Each date row is shown only when its string field is non-empty. The explicit VISIBLE
            // is needed because a recycled row may still have it GONE from the previous item.
            if (StringUtils.isEmpty(item.getReferredDateStr()))
                trReferralDate.setVisibility(View.GONE);
            else {
                trReferralDate.setVisibility(View.VISIBLE);
                tvReferralDate.setText(getDateString(item.getReferredDate()));
            }

            // The schedule row's text comes from getScheduledTextV2, not the plain UTC date used
            // for the other two date rows.
            if (StringUtils.isEmpty(item.getScheduleDateStr()))
                trScheduledDate.setVisibility(View.GONE);
            else {
                trScheduledDate.setVisibility(View.VISIBLE);
                tvScheduledDate.setText(getScheduledTextV2(item));
            }

            if (StringUtils.isEmpty(item.getResultDateStr()))
                trResultDate.setVisibility(View.GONE);
            else {
                trResultDate.setVisibility(View.VISIBLE);
                tvResultDate.setText(getDateString(item.getResultDate()));
            }

            tvScore.setVisibility(View.GONE);

            // The displayed text goes through TextUtils.Companion.getAttemptedString, but the
            // color checks below test the untransformed status. "ATTEMPTED" turns green and "NOT
            // PASSED" turns red.
            String status = getStatus(item);
            if (StringUtils.isEmpty(status)){
                tvStatus.setText("");
            }else{
                tvStatus.setText(TextUtils.Companion.getAttemptedString(status));
                tvStatus.setTextColor(defaultStatusColors);
                if (status.equalsIgnoreCase("NOT PASSED")){
                    tvStatus.setTextColor(context.getResources().getColor(R.color.wgu_cherry));
                }
                else if (status.equalsIgnoreCase("ATTEMPTED")){
                    tvStatus.setTextColor(context.getResources().getColor(R.color.wgu_jason_green));
                }
            }

            //subtype 24 hides the status field and relabels the report link
            if("24".equals(item.getAssessmentSubTypeCode())){
                tvStatus.setVisibility(View.GONE);
                tvCoachingReport.setText(context.getString(R.string.assessment_report_link_list_row));
            } else if(hasCoachingReport(item)) {
                tvCoachingReport.setVisibility(View.VISIBLE);
                tvCoachingReport.setOnClickListener(this);
            }else{
                tvCoachingReport.setVisibility(View.GONE);
                tvCoachingReport.setOnClickListener(null);
            }
        }

        /**
         * The date string, time and zone are handed to WGUTimeUnit first. Only when that returns
         * null does it fall back to the schedule date in seconds, shown as a UTC date without a
         * time.
         */
        private String getScheduledTextV2(final AssessmentAttemptEntity item){
            String validTimeStr = WGUTimeUnit.getValidateTimeFromTimeStamp(item.getScheduleDateStr(), item.getScheduledTime(), item.getScheduledTimeZone());
            if (validTimeStr != null) {
                return validTimeStr;
            } else {
                long timestamp = item.getScheduleDate()*1000;
                final DateTime dt = new DateTime(timestamp);
                DateTime utc = dt.withZone(DateTimeZone.UTC);
                return utc.toString("MMM d, yyyy");
            }
        }

        private String getScheduledText(final AssessmentAttemptEntity item) {
            if (item.getScheduleDate() == 0) return "";
            long timestamp = item.getScheduleDate()*1000;
            final DateTime dt = new DateTime(timestamp);
            DateTime utc = dt.withZone(DateTimeZone.UTC);
            try {
                if (!StringUtils.isEmpty(item.getScheduledTime()) && !StringUtils.isEmpty(item.getScheduledTimeZone())) {
                    String[] arrScheduledTime = item.getScheduledTime().split("[ :]");
                    int nHour =  arrScheduledTime[2].equalsIgnoreCase("pm") ? Integer.parseInt(arrScheduledTime[0])+12 : Integer.parseInt(arrScheduledTime[0]);
                    int nMinute = Integer.parseInt(arrScheduledTime[1]);

                    utc = utc.withHourOfDay(nHour).withMinuteOfHour(nMinute);
                    String strTimeZone = StringUtils.substring(item.getScheduledTimeZone(), 1, StringUtils.indexOf(item.getScheduledTimeZone(), ")"));
                    Pattern pattern = Pattern.compile("[-+]*[0-9]+");
                    Matcher matcher = pattern.matcher(strTimeZone);
                    matcher.find();
                    int h = Integer.parseInt(matcher.group());
                    matcher.find();
                    int m = Integer.parseInt(matcher.group());
                    int hour = 0,minute = 0;
                    if (h<0) {
                        hour = h*-1;
                        minute = m;
                    } else {
                        hour = h*-1;
                        minute = m*-1;
                    }
                    utc = utc.plusHours(hour).plusMinutes(minute);
                    utc = utc.withZone(DateTimeZone.getDefault());
                    return utc.toString("MMM d, yyyy hh:mm a z");
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return utc.toString("MMM d, yyyy");

        }

        /**
         * Same priority order as the pre-assessment rules: explicit status, scheduled, referred,
         * pending approval, approved, mentor denied, then not attempted.
         */
        public String getStatus(final AssessmentAttemptEntity item) {
            if (! StringUtils.isEmpty(item.getStatus())) {
                if (item.getStatus().equalsIgnoreCase("pass")) {
                    return context.getString(R.string.global_passed);
                } else {
                    return item.getStatus();
                }
            } else if(!StringUtils.isEmpty(item.getScheduleDateStr())) {
                return context.getString(R.string.global_scheduled);
            } else if(!StringUtils.isEmpty(item.getReferredDateStr())){
                return context.getString(R.string.assessment_submitted_for_scheduling);
            } else if (item.isPendingApproval()) {
                return context.getString(R.string.assessment_pending_mentor_approval);
            } else if (item.isApproved()) {
                return context.getString(R.string.global_approved);
            } else if (StringUtils.isNotEmpty(item.getLastApprovalStatus()) && item.getLastApprovalStatus().equalsIgnoreCase("Mentor Denied")) {
                return context.getString(R.string.global_denied);
            } else {
                return context.getString(R.string.assessment_not_attempted);
            }
        }

        @Override
        public void onClick(View view) {
            if (view == tvCoachingReport) {
                if (mListener != null)
                    mListener.onCoachingReportClick(getItem(position));
            }
        }
    }


    /**
     * Row for performance attempts: an icon, an attempt label, a result date and a status. It has
     * no coaching-report link.
     */
    class PerformanceViewHolder extends ViewHolder {
        private ImageView ivAssessmentIcon;
        private TextView tvAttempt;
        private TextView tvStatus;
        private TextView tvDate;

        public PerformanceViewHolder(final View root, final int position) {
            super(root, position);
            ivAssessmentIcon = root.findViewById(R.id.ivAssessmentIcon);
            tvAttempt = root.findViewById(R.id.tvAttempt);
            tvStatus = root.findViewById(R.id.tvStatus);
            tvDate = root.findViewById(R.id.tvDate);
        }

        @Override
        protected void refresh(AssessmentAttemptEntity item) {
            ivAssessmentIcon.setImageResource(getAssessmentIconResourceId(item));
            tvAttempt.setText(context.getString(R.string.assessment_attempt, item.getAttemptNumber()));

            // The one-argument call resolves to this class's item overload and serves only as a
            // presence check. The text shown comes from the base class's long overload, which
            // formats in UTC rather than the default zone.
            String dateStr = getDateString(item);
            if (StringUtils.isEmpty(dateStr))
                tvDate.setText("");
            else
                tvDate.setText(getDateString(item.getResultDate()));

            String status = getStatus(item);
            tvStatus.setText(status);
        }

        public String getDateString(final AssessmentAttemptEntity item) {
            if ( StringUtils.isEmpty(item.getResultDateStr())) return null;
            long timestamp = item.getResultDate()*1000;
            final DateTime dt = new DateTime(timestamp);
            return dt.toString("MMM d, yyyy");
        }

        /**
         * A shorter and differently ordered chain than the other holders. Pending approval is
         * checked before the referral date, a referral date means in progress, and schedule dates
         * and approval results are not consulted.
         */
        public String getStatus(final AssessmentAttemptEntity item) {
            if (! StringUtils.isEmpty(item.getStatus())) {
                if (item.getStatus().equalsIgnoreCase("pass")) {
                    return context.getString(R.string.global_passed);
                } else {
                    return item.getStatus();
                }
            } else if (item.isPendingApproval()) {
                return context.getString(R.string.assessment_pending_mentor_approval);
            } else if(!StringUtils.isEmpty(item.getReferredDateStr())) {
                return context.getString(R.string.assessment_in_progress);
            } else {
                return context.getString(R.string.assessment_not_attempted);
            }
        }

        /**
         * Does nothing. refresh never registers this holder as a listener on any view.
         */
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Matching is exact and case-sensitive, unlike the display checks. The subtype must be "1" or
     * "16" and the status "Not Passed" or "Pass", so subtype "16" with status "pass" gives false.
     */
    private Boolean hasCoachingReport(final AssessmentAttemptEntity item) {
        Boolean hasCoachingReport = false;
        if (("1".equals(item.getAssessmentSubTypeCode()) || "16".equals(item.getAssessmentSubTypeCode())) && ("Not Passed".equals(item.getStatus()) || "Pass".equals(item.getStatus()))) {
            hasCoachingReport = true;
        }
        return hasCoachingReport;
    }


    /**
     * Ordinals double as view-type ids and each constant carries its layout, so the order and
     * count of constants set both getItemViewType and getViewTypeCount.
     */
    enum ViewTypes {
        PRE_ASSESSMENT(R.layout.item_assessment_attempt_preassessment),
        OBJECTIVE(R.layout.item_assessment_attempt_objective),
        PERFORMANCE(R.layout.item_assessment_attempt_performance);

        public final int layoutId;

        ViewTypes(int layoutId) {this.layoutId = layoutId;}
    }

    /**
     * The holders call onCoachingReportClick with the item at their current position when the
     * report link is tapped.
     */
    public interface OnItemClickListener {
        void onCoachingReportClick(final AssessmentAttemptEntity item);
        void onItemClick(final AssessmentAttemptEntity item);
    }

}
