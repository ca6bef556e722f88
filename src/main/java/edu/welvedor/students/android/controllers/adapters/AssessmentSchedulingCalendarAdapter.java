/*
 * Drives a calendar grid of days that starts a few days before a given date and runs a set number
 * of days past it. initialize builds the Day list once, padding back to the Sunday before the
 * start so rows line up by week. getView binds each Day through DayViewHolder, which styles future
 * days as tappable circles, hides past padding days and shows past in-range days as plain text.
 * The content setters mark every day to animate on its next bind. A click stores the selected Day,
 * tells the CalendarClickListener and redraws the grid to move the highlight.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.common.ViewHolder;
import edu.welvedor.students.android.model.entity.mentor.scheduling.TimeBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class AssessmentSchedulingCalendarAdapter extends BaseAdapter {
    private static final String TAG = "MentorSchedCalAdapter";

    private final DateTime mInitializeDateTime;
    private final int mLengthInDays;
    private final CalendarClickListener mCalendarClickListener;
    /**
     * Compared by reference in bind; this works because each Day object lives in mDays for the
     * adapter's lifetime.
     */
    private Day mSelectedDay = null;
    private int mCachePosition = -1;

    private List<Day> mDays = new ArrayList<>();
    /**
     * Time blocks keyed by getHashKey day strings; filled by setContent and addContent.
     */
    HashMap<String, List<TimeBlockEntity>> mContent = new HashMap<>();

    public AssessmentSchedulingCalendarAdapter(DateTime dateTime, int numberOfDays, CalendarClickListener listener) {
        mLengthInDays = numberOfDays;
        mInitializeDateTime = dateTime;
        mCalendarClickListener = listener;
        initialize();
    }

    public static String getHashKey(DateTime dateTime) {
        // A day-level key: blocks at 9 AM and 3 PM on the same date both produce the same "dd MM
        // yyyy" text and share one key.
        return dateTime.toString("dd MM yyyy");
    }

    /**
     * Groups blocks into per-day lists keyed by getHashKey, keeping each day's input order; an
     * empty input gives an empty map.
     */
    public static HashMap<String, List<TimeBlockEntity>> formatListOfAppointmentBlocks(List<TimeBlockEntity> appointments) {
        HashMap<String, List<TimeBlockEntity>> map = new HashMap<>();

        for (TimeBlockEntity appointmentBlockEntity : appointments) {
            String key = getHashKey(appointmentBlockEntity.getAppointmentDateTime());
            List<TimeBlockEntity> listOfAppointmentBlocks = map.get(key);

            if (listOfAppointmentBlocks == null) {
                listOfAppointmentBlocks = new ArrayList<>();
                map.put(key, listOfAppointmentBlocks);
            }

            listOfAppointmentBlocks.add(appointmentBlockEntity);
        }

        return map;
    }

    public void initialize() {

        // withMinimumValue on dayOfWeek moves to the ISO week's Monday, and minusDays(1) steps
        // back to the Sunday before it.
        DateTime preceedingSundayOrInitializeDate = mInitializeDateTime.dayOfWeek().withMinimumValue().minusDays(1);
        // A Wednesday start gives Monday minus one, a Sunday 3 days back, so offset starts at -3.
        // A Sunday start lands on the previous Sunday, 7 days back, giving a full padding week.
        // Both dates share the time of day, so the day count is exact.
        int numOfDaysBeforeInitializeDate = Days.daysBetween(preceedingSundayOrInitializeDate, mInitializeDateTime).getDays();
        numOfDaysBeforeInitializeDate = numOfDaysBeforeInitializeDate * -1;

        // Adds the padding days, then mLengthInDays days from the start; a Wednesday start with 14
        // days yields 3 + 14 = 17 cells. mDays is appended to, not cleared, and the constructor
        // calls this once.
        for (int offset = numOfDaysBeforeInitializeDate; offset < mLengthInDays; offset++) {
            mDays.add(new Day(mInitializeDateTime.plusDays(offset)));
        }
    }

    public void setContent(HashMap<String, List<TimeBlockEntity>> content) {
        mContent.clear();
        // Replaces all content, whereas addContent merges.
        mContent.putAll(content);

        // set animation
        for (Day day : mDays)
            day.setShouldAnimate(true);

        notifyDataSetChanged();
    }

    public void addContent(HashMap<String, List<TimeBlockEntity>> content) {
        // putAll overwrites the list for a day key already present rather than appending to it.
        mContent.putAll(content);

        // set animation
        for (Day day : mDays)
            day.setShouldAnimate(true);

        notifyDataSetChanged();
    }

    public void removeAllContent() {
        mContent.clear();
        // Also drops the selection, unlike setContent; no animation flag is set here.
        mSelectedDay = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDays.size();
    }

    @Override
    public Day getItem(int position) {
        return mDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DayViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mentor_scheduling_calendar_day, parent, false);

            viewHolder = new DayViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DayViewHolder) convertView.getTag();
        }
        viewHolder.bind(position);
        return convertView;
    }

    /**
     * randInt(0, 500) calls nextInt(501), giving 0 to 500 inclusive; a new Random is made on each
     * call.
     */
    public static int randInt(int min, int max) {
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = new Random().nextInt((max - min) + 1) + min;

        return randomNum;

    }

    public class Day {
        private boolean isFirstOfMonth;
        private DateTime dateTime;
        private boolean shouldAnimate = false;

        public Day(DateTime dateTime) {
            this.dateTime = dateTime;

            // Marks where the month label shows: every first of a month, plus the start date
            // itself even if it falls mid-month.
            if (dateTime.getDayOfMonth() == 1 || dateTime.equals(mInitializeDateTime))
                isFirstOfMonth = true;
        }

        public int getDayOfMonthNumber() {
            return dateTime.getDayOfMonth();
        }

        public String getMonthName() {
            return dateTime.monthOfYear().getName();
        }

        public String getMonthAbbreviation() {
            return dateTime.toString("MMM");
        }

        public int getMonthNumber() {
            return dateTime.getMonthOfYear();
        }

        public DateTime getDateTime() {
            return dateTime;
        }

        public String getYear() {
            return dateTime.year().getAsText();
        }

        public boolean isFirstOfMonth() {
            return isFirstOfMonth;
        }

        public boolean isOutsideBounds() {
            // In range means from the start date through start + length - 1 days; the Sunday
            // padding days before the start count as outside.
            if (dateTime.isBefore(mInitializeDateTime) ||
                    dateTime.isAfter(mInitializeDateTime.plusDays(mLengthInDays - 1)))
                return true;
            return false;
        }

        public boolean shouldAnimate() {
            return shouldAnimate;
        }

        public void setShouldAnimate(boolean shouldAnimate) {
            this.shouldAnimate = shouldAnimate;
        }

    }

    class DayViewHolder extends ViewHolder implements View.OnClickListener {
        private ImageView ivBackground;
        private ImageView ivForeground;
        private TextView tvDate;
        private TextView tvMonth;
        private int unselectedCircleColor;
        private int selectedCircleColor;
        private View mRootView;

        public DayViewHolder(View root) {
            super(root);
        }

        @Override
        protected void findViews(View root) {
            ivBackground = (ImageView) root.findViewById(R.id.ivBackground);
            ivForeground = (ImageView) root.findViewById(R.id.ivForeground);
            tvDate = (TextView) root.findViewById(R.id.tvDate);
            tvMonth = (TextView) root.findViewById(R.id.tvMonth);

            // Colors are read once per holder; the selected color goes only to the day matching
            // mSelectedDay.
            unselectedCircleColor = root.getResources().getColor(R.color.wgu_sea);
            selectedCircleColor = root.getResources().getColor(R.color.wgu_navy);

            mRootView = root;

        }

        @Override
        public void bind(int position) {
            // reset
            mRootView.setVisibility(View.VISIBLE);
            // Every view is reset to visible first because a recycled cell may have been hidden by
            // an earlier bind for another day.
            ivBackground.setVisibility(View.VISIBLE);
            ivForeground.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvMonth.setVisibility(View.VISIBLE);

            this.position = position;
            Day day = getItem(position);
            tvDate.setText(String.format("%d", day.getDayOfMonthNumber()));

            if (day.isFirstOfMonth()) {
                tvMonth.setText(day.getMonthAbbreviation());

                tvMonth.setVisibility(View.VISIBLE);
            } else {
                tvMonth.setVisibility(View.INVISIBLE);
            }

            // The foreground mark shows only on the start date; Joda equals compares both instant
            // and chronology.
            if (day.dateTime.equals(mInitializeDateTime))
                ivForeground.setVisibility(View.VISIBLE);
            else
                ivForeground.setVisibility(View.GONE);

            // Only days after the current instant are tappable. Each Day carries the start date's
            // time of day, so today counts as future until that time passes.
            if (DateTime.now().isBefore(day.getDateTime())) {
                mRootView.setOnClickListener(this);

                ivBackground.setImageResource(R.drawable.circle_white_solid);

                // Reference comparison to the one Day object stored in mDays.
                if (day == mSelectedDay)
                    ivBackground.setColorFilter(selectedCircleColor);
                else
                    ivBackground.setColorFilter(unselectedCircleColor);

                ivBackground.setVisibility(View.VISIBLE);
                tvDate.setTextColor(root.getResources().getColor(R.color.wgu_white));
                tvDate.setVisibility(View.VISIBLE);

                // The flag is cleared here, so each setContent or addContent animates a day only
                // once; later rebinds from scrolling or clicks skip the animation.
                if (day.shouldAnimate) {
                    day.shouldAnimate = false;
                    Animation bounceIn = AnimationUtils.loadAnimation(root.getContext(), R.anim.bounce_in);
                    // A random delay of 0 to 500 ms staggers the bounce across cells.
                    bounceIn.setStartOffset(randInt(0, 500));

                    ivBackground.startAnimation(bounceIn);
                }

            } else {
                // Past padding days before the start collapse with GONE; past days within range
                // stay as dark text with no click.
                if (day.isOutsideBounds()) {
                    mRootView.setOnClickListener(null);
                    mRootView.setVisibility(View.GONE);

                    ivBackground.setVisibility(View.INVISIBLE);
                    tvDate.setVisibility(View.INVISIBLE);
                    tvMonth.setVisibility(View.INVISIBLE);
                } else {
                    mRootView.setOnClickListener(null);
                    ivBackground.setImageDrawable(null);
                    ivBackground.setVisibility(View.INVISIBLE);
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setTextColor(root.getResources().getColor(R.color.wgu_jet));
                }
            }
        }

        /**
         * Selects the Day at this position and redraws the whole grid, so on rebind the old
         * selection's circle goes back to the unselected color.
         */
        public void bindV2(int position) {
            this.position = position;
            Day day = getItem(position);
            mSelectedDay = day;
            notifyDataSetChanged();
            mCachePosition = position;
        }

        @Override
        public void onClick(View view) {
            // root and position come from the base ViewHolder; position is the one set by the last
            // bind.
            if (view == root && mCalendarClickListener != null) {
                Log.d(TAG, String.format("%s with %d appointments was clicked", getItem(position).getDateTime().toString("dd-MM-yyy"), 0));

                mSelectedDay = getItem(position);
                // The listener receives the Day itself before bindV2 redraws the grid.
                mCalendarClickListener.onDayClick(mSelectedDay);

                bindV2(position);
            }
        }
    }

    /**
     * onClick calls only the Day overload.
     */
    public interface CalendarClickListener {
        public void onDayClick(List<TimeBlockEntity> appointments);

        public void onDayClick(Day day);
    }
}
