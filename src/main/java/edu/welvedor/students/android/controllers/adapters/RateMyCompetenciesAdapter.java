/*
 * Feeds a list view of competency rows, where each row has a five-step rating scale and a
 * description that can be expanded. The adapter keeps its own list of the DTOs. getView inflates a
 * row only when no recycled view is offered, stores a RatingHolder in the view's tag, and rebinds
 * it with refresh(position). Taps on a rating box reach the holder's onClick. It tells the
 * OnCompetencyClick listener, animates the chosen box and writes the rating (1 to 5) back into the
 * DTO. Later refreshes redraw the row from that stored rating. The expand icon toggles the
 * description with rotate and open/close animations.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.dto.studentengagement.CompetencyDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled, so all per-row UI state lives in RatingHolder and is rebuilt from the DTO's
 * rating each time refresh runs. The holder's boolean flags only track the row currently bound.
 */
public class RateMyCompetenciesAdapter extends BaseAdapter {
    private static final String LOG_TAG = "RateMyCompAdapter";
    /**
     * This is a new ArrayList, but it holds the same DTO objects the caller passed. Ratings
     * written through setRating in onClick are therefore also seen by whoever owns those objects.
     */
    private List<CompetencyDTO> mCompetenciesList;
    /**
     * Shared by every holder. Each callback fires before the holder changes the DTO's rating, so
     * the listener still reads the old rating.
     */
    private final OnCompetencyClick mlistener;
    private Context mContext;
    private LayoutInflater mInflater;
    public RateMyCompetenciesAdapter(Context context, List<CompetencyDTO> competency, OnCompetencyClick listener) {
        mContext = context;
        // Copying the list means later adds or removes on the caller's list do not change
        // getCount. The adapter has no method to replace this copy.
        mCompetenciesList = new ArrayList<>(competency);
        mlistener = listener;
        // Obtained once from the context and reused for every row inflated in getView.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mCompetenciesList.size();
    }

    /**
     * Returns the DTO at index i straight from the internal list. onClick also uses it to hand the
     * bound row's DTO to the listener.
     */
    @Override
    public CompetencyDTO getItem(int i) {
        return mCompetenciesList.get(i);
    }

    /**
     * The id is just the position. An item's id changes if the list order changes, so ids are only
     * good for the current ordering.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses the offered view when there is one. For example, after a scroll the framework passes
     * back a row view that already carries a holder, and only refresh runs. A null view means a
     * fresh inflate and a new holder, which also loads that holder's own animations.
     */
    @Override
    public View getView(int position, View inputView, ViewGroup viewGroup) {
        View view = inputView;

        // The holder is built only here, so its constructor work (view lookups, animation loading,
        // click wiring, initializeRatingBar) runs once per inflated view, not once per bind.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_rate_competency, null);
            RatingHolder holder = new RatingHolder(view);
            view.setTag(holder);
        }

        // Every view that reaches here carries a RatingHolder in its tag, because the branch above
        // always sets one on newly inflated views.
        RatingHolder holder = (RatingHolder) view.getTag();
        holder.refresh(position);

        return view;
    }

    /**
     * Callbacks for the five rating boxes (Not, Slightly, Somewhat, Very, Extremely) and for the
     * expand icon. Each gets the DTO of the row that was clicked. They fire on every tap,
     * including a repeat tap on the box that is already selected.
     */
    public interface OnCompetencyClick {
        void onExtremelyClick(CompetencyDTO competencyDTO);
        void onSlightlyClick(CompetencyDTO competencyDTO);
        void onVeryClick(CompetencyDTO competencyDTO);
        void onSomeWhatClick(CompetencyDTO competencyDTO);
        void onNotClick(CompetencyDTO competencyDTO);
        void onExpandClick(CompetencyDTO competencyDTO);

    }

    /**
     * Binds one row view and handles its clicks. It is an inner class so it can read the adapter's
     * context, list and listener. The position field ties click handling to whichever item refresh
     * bound last.
     */
    public class RatingHolder implements View.OnClickListener {

        private TextView tvTitle;
        private TextView tvTitleDescription;
        private TextView tvTitleImages;


        private RelativeLayout rlBoxExtremely;
        private RelativeLayout rlBoxNot;
        private RelativeLayout rlBoxSlightly;
        private RelativeLayout rlBoxSomewhat;
        private RelativeLayout rlBoxVery;

        private ImageView ivNot;
        private ImageView ivSligh;
        private ImageView ivSome;
        private ImageView ivVery;
        private ImageView ivExtremely;
        private ImageView ivExpandIcon;

        private TextView tvVeryTop;
        private TextView tvExtrememlyTop;
        private TextView tvNotTop;
        private TextView tvSlightTop;
        private TextView tvSomeTop;

        private TextView tvVery;
        private TextView tvExtrememly;
        private TextView tvNot;
        private TextView tvSlight;
        private TextView tvSome;


        /**
         * At most one of these five flags is true at a time, because every assignment sets all
         * five together. They mirror the bound DTO's rating: 1 Not, 2 Slightly, 3 Somewhat, 4
         * Very, 5 Extremely. All false means unrated.
         */
        private boolean isExtremelySelected;
        private boolean isNotSelected;
        private boolean isSlightlySelected;
        private boolean isSomeSelected;
        private boolean isVerySelected;
        private boolean isExpanded;
        /**
         * Set true only in initializeRatingBar and cleared on the first click that fades out the
         * prompt text. refresh never sets it back, so a recycled holder keeps whatever value
         * earlier clicks left.
         */
        private boolean isFirstTime;

        /**
         * AnimationUtils.loadAnimation builds a new Animation on each call. Every holder therefore
         * has its own instances, and starting one row's animation does not restart another row's.
         */
        private Animation animOpen;
        private Animation animClose;
        private Animation animRotate360;
        private Animation animShrink;
        private Animation animRotateBack;
        private Animation animRotateForward;
        private Animation animTopDown;
        private Animation animBottomUp;
        private Animation animOpen180;
        private Animation animClose180;

        /**
         * Written by refresh and read by onClick to pick the DTO. A click always acts on the item
         * bound last, not on the item the view was first created for.
         */
        private int position;

        /**
         * Expects a view inflated from item_rate_competency. Every id looked up here is used
         * without a null check, so the layout must contain all of them.
         */
        public RatingHolder(View convertView) {
            tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            tvTitleDescription = (TextView) convertView.findViewById(R.id.tvTitleDescription);
            tvTitleImages = (TextView) convertView.findViewById(R.id.tvTitleImages);


            rlBoxExtremely = (RelativeLayout) convertView.findViewById(R.id.rlBoxExtremely);
            rlBoxNot = (RelativeLayout) convertView.findViewById(R.id.rlBoxNot);
            rlBoxSlightly = (RelativeLayout) convertView.findViewById(R.id.rlBoxSlightly);
            rlBoxSomewhat = (RelativeLayout) convertView.findViewById(R.id.rlBoxSomewhat);
            rlBoxVery = (RelativeLayout) convertView.findViewById(R.id.rlBoxVery);


            ivNot = (ImageView) convertView.findViewById(R.id.ivNot);
            ivSligh = (ImageView) convertView.findViewById(R.id.ivSlightly);
            ivSome = (ImageView) convertView.findViewById(R.id.ivSomewhat);
            ivVery = (ImageView) convertView.findViewById(R.id.ivVery);
            ivExtremely = (ImageView) convertView.findViewById(R.id.ivExtremely);

            ivExpandIcon = (ImageView) convertView.findViewById(R.id.ivExpand);

            tvVeryTop = (TextView) convertView.findViewById(R.id.tvTopVery);
            tvExtrememlyTop = (TextView) convertView.findViewById(R.id.tvTopExtremely);
            tvNotTop = (TextView) convertView.findViewById(R.id.tvTopNot);
            tvSlightTop = (TextView) convertView.findViewById(R.id.tvTopSlightly);
            tvSomeTop = (TextView) convertView.findViewById(R.id.tvSomewhatTop);

            tvVery = (TextView) convertView.findViewById(R.id.tvVery);
            tvExtrememly = (TextView) convertView.findViewById(R.id.tvExtremely);
            tvNot = (TextView) convertView.findViewById(R.id.tvNot);
            tvSlight = (TextView) convertView.findViewById(R.id.tvSlightly);
            tvSome = (TextView) convertView.findViewById(R.id.tvSomewhat);


            // Some pairs are used together. The fab_open/fab_close pair swaps the lower and upper
            // labels and toggles the description. The rotate_180 pair turns the expand icon.
            // animRotate360 spins an already selected label.
            animOpen = AnimationUtils.loadAnimation(mContext, R.anim.fab_open);
            animClose = AnimationUtils.loadAnimation(mContext, R.anim.fab_close);
            animRotate360 = AnimationUtils.loadAnimation(mContext, R.anim.rotate_360);
            animShrink = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            animRotateBack = AnimationUtils.loadAnimation(mContext, R.anim.rotate_backward);
            animRotateForward = AnimationUtils.loadAnimation(mContext, R.anim.rotate_forward);
            animTopDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
            animBottomUp = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            animOpen180 = AnimationUtils.loadAnimation(mContext, R.anim.rotate_180_open);
            animClose180 = AnimationUtils.loadAnimation(mContext, R.anim.rotate_180_close);


            // The holder itself is the single click listener for the five boxes and the icon.
            // onClick tells them apart by view id.
            rlBoxNot.setOnClickListener(this);
            rlBoxSlightly.setOnClickListener(this);
            rlBoxSomewhat.setOnClickListener(this);
            rlBoxVery.setOnClickListener(this);
            rlBoxExtremely.setOnClickListener(this);
            ivExpandIcon.setOnClickListener(this);

            // Puts the freshly inflated row into its unrated, collapsed starting state before the
            // first refresh overwrites it from the DTO.
            initializeRatingBar();

        }

        /**
         * Shows the prompt text, hides all five upper labels and the description, and clears the
         * selection and expand flags. It leaves the circle images alone; resetButtons or
         * setButtons sets those during refresh.
         */
        private void initializeRatingBar() {
            tvTitleImages.setVisibility(View.VISIBLE);

            tvExtrememlyTop.setVisibility(View.INVISIBLE);
            tvNotTop.setVisibility(View.INVISIBLE);
            tvSlightTop.setVisibility(View.INVISIBLE);
            tvSomeTop.setVisibility(View.INVISIBLE);
            tvVeryTop.setVisibility(View.INVISIBLE);

            tvTitleDescription.setVisibility(View.GONE);

            isExpanded = false;
            isFirstTime = true;

            isNotSelected = false;
            isSlightlySelected = false;
            isSomeSelected = false;
            isVerySelected = false;
            isExtremelySelected = false;
        }

        /**
         * Returns the five boxes to the unselected look: hollow circles, lower labels shown, upper
         * labels hidden. It does not touch the selection flags; callers set those right after. It
         * also hides the prompt text, so the unrated path in refresh shows that text again
         * afterwards.
         */
        public void resetButtons() {

            ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
            ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
            ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
            ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
            ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));

            // GONE rather than INVISIBLE, so the prompt takes no space in the row once a rating is
            // shown.
            tvTitleImages.setVisibility(View.GONE);

            // Each label's animation is cleared before its visibility is set. An open or close
            // animation still running on a reused view would otherwise keep playing over the reset
            // state.
            tvExtrememlyTop.clearAnimation();
            tvExtrememlyTop.setVisibility(View.INVISIBLE);
            tvSomeTop.clearAnimation();
            tvSomeTop.setVisibility(View.INVISIBLE);
            tvSlightTop.clearAnimation();
            tvSlightTop.setVisibility(View.INVISIBLE);
            tvNotTop.clearAnimation();
            tvNotTop.setVisibility(View.INVISIBLE);
            tvVeryTop.clearAnimation();
            tvVeryTop.setVisibility(View.INVISIBLE);

            tvExtrememly.clearAnimation();
            tvExtrememly.setVisibility(View.VISIBLE);
            tvVery.clearAnimation();
            tvVery.setVisibility(View.VISIBLE);
            tvSlight.clearAnimation();
            tvSlight.setVisibility(View.VISIBLE);
            tvSome.clearAnimation();
            tvSome.setVisibility(View.VISIBLE);
            tvNot.clearAnimation();
            tvNot.setVisibility(View.VISIBLE);

        }

        /**
         * Rebinds this holder to the item at position: it collapses the description, fills the
         * title and description text (empty string when null), then restores the rating look from
         * the DTO. It runs on every getView call, so it must fully overwrite whatever an earlier
         * item left on the view.
         */
        public void refresh(int position) {
            this.position = position;
            // Read straight from the adapter's list; a position outside its range throws from
            // List.get.
            CompetencyDTO competencyDTO = mCompetenciesList.get(position);

            // A rebound row starts collapsed, since the expand state is not kept per item.
            isExpanded = false;
            ivExpandIcon.clearAnimation();
            tvTitleDescription.clearAnimation();
            tvTitleDescription.setVisibility(View.GONE);

            // A null title becomes an empty string rather than being left alone, so text from the
            // previously bound item never shows through on a recycled view.
            if(competencyDTO.getCompetencyTitle() != null) {
                tvTitle.setText(mCompetenciesList.get(position).getCompetencyTitle());
            } else {
                tvTitle.setText("");
            }

            if (competencyDTO.getCompetency() != null) {
                tvTitleDescription.setText(mCompetenciesList.get(position).getCompetency());
            } else {
                tvTitleDescription.setText("");
            }

            // A rating of -1 means the competency has not been rated yet
            if(competencyDTO.getRating() != -1) {
                // Maps ratings 1 to 5 onto the boxes. For example, a DTO rated 4 lights the Very
                // circle, shows its upper label and sets only isVerySelected.
                setButtons(competencyDTO.getRating());
            } else {
                // Unrated rows get the plain reset look. The prompt text is made visible again
                // after resetButtons hid it, and its fade animation is cleared first so it does
                // not vanish mid-fade.
                resetButtons();
                tvTitleImages.clearAnimation();
                tvTitleImages.setVisibility(View.VISIBLE);
                isExtremelySelected = false;
                isNotSelected = false;
                isSlightlySelected = false;
                isSomeSelected = false;
                isVerySelected = false;
            }
            Log.d("dana", "refrest, position = "+position);

        }

        /**
         * Each branch calls resetButtons, fills one circle with radio_circle, swaps that box's
         * lower label for its upper label, and sets the matching flag. Values outside 1 to 5 match
         * no branch and change nothing here.
         */
        private void setButtons(int rating) {
            // Rating 1 is the Not box. The hollow images set after the filled one repeat what
            // resetButtons already set and leave the others unfilled.
            if (rating == 1) {
                resetButtons();
                ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                tvNotTop.setVisibility(View.VISIBLE);
                tvNot.setVisibility(View.INVISIBLE);

                isExtremelySelected = false;
                isNotSelected = true;
                isSlightlySelected = false;
                isSomeSelected = false;
                isVerySelected = false;
            } else if (rating == 2) {

                resetButtons();
                ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                tvSlightTop.setVisibility(View.VISIBLE);
                tvSlight.setVisibility(View.INVISIBLE);

                isExtremelySelected = false;
                isNotSelected = false;
                isSlightlySelected = true;
                isSomeSelected = false;
                isVerySelected = false;
            } else if (rating == 3) {

                resetButtons();
                ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                tvSomeTop.setVisibility(View.VISIBLE);
                tvSome.setVisibility(View.INVISIBLE);

                isExtremelySelected = false;
                isNotSelected = false;
                isSlightlySelected = false;
                isSomeSelected = true;
                isVerySelected = false;
            } else if (rating == 4) {
                resetButtons();
                ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                tvVeryTop.setVisibility(View.VISIBLE);
                tvVery.setVisibility(View.INVISIBLE);

                isExtremelySelected = false;
                isNotSelected = false;
                isSlightlySelected = false;
                isSomeSelected = false;
                isVerySelected = true;
            } else if (rating == 5) {
                resetButtons();
                ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_black_hollow));
                tvExtrememlyTop.setVisibility(View.VISIBLE);
                tvExtrememly.setVisibility(View.INVISIBLE);

                isExtremelySelected = true;
                isNotSelected = false;
                isSlightlySelected = false;
                isSomeSelected = false;
                isVerySelected = false;
            }
        }

        /**
         * Picks the two-argument getDrawable with a null theme from Lollipop (API 21) on, and the
         * one-argument form below that.
         */
        public Drawable loadDrawable(int resource) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return mContext.getResources().getDrawable(resource, null);
            } else {
                return mContext.getResources().getDrawable(resource);
            }
        }

        /**
         * The order of steps matters. The prompt fade runs first, then the listener is told, then
         * the box look and flags change, and last the DTO rating is updated. Tapping the box that
         * is already selected only spins its upper label and rewrites the same rating-free state.
         */
        @Override
        public void onClick(View view) {
            if (view != null) {
                Log.d("dana ", position+"");
                // Fades the prompt on the first tap of an unrated item, even when the tap is on
                // the expand icon, and marks isFirstTime false. The per-box checks below then skip
                // a second fade.
                if(mCompetenciesList.get(position).getRating() == -1) {
                    tvTitleImages.startAnimation(animShrink);
                    isFirstTime = false;
                }
                // Each rating case follows the same pattern with its own rating value: Not 1,
                // Slightly 2, Somewhat 3, Very 4, Extremely 5.
                switch (view.getId()) {
                    case R.id.rlBoxExtremely:
                        // Runs before setRating below. If the row was rated 2 and the user taps
                        // Extremely, the listener sees a DTO that still says 2.
                        mlistener.onExtremelyClick(getItem(position));
                        if(isFirstTime) {
                            tvTitleImages.startAnimation(animShrink);
                            isFirstTime = false;
                        }
                        // A repeat tap on the selected box keeps the rating at 5. It only replays
                        // the 360 spin and reasserts the filled circle and visible upper label.
                        if (isExtremelySelected) {
                            tvExtrememlyTop.startAnimation(animRotate360);
                            tvExtrememlyTop.setVisibility(View.VISIBLE);
                            ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                        } else {
                            // Clears every box first so that only the newly chosen box is filled.
                            // The upper label then animates in while its lower label animates out.
                            resetButtons();
                            ivExtremely.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                            tvExtrememlyTop.startAnimation(animOpen);
                            tvExtrememly.startAnimation(animClose);

                            isExtremelySelected = true;
                            isNotSelected = false;
                            isSlightlySelected = false;
                            isSomeSelected = false;
                            isVerySelected = false;
                            // This is the only place the Extremely rating is stored. The next
                            // refresh of this item, for example after scrolling away and back,
                            // uses it to call setButtons(5).
                            mCompetenciesList.get(position).setRating(5);
                        }

                        break;

                    // Same flow as the other boxes with rating 1, except that the prompt fade is
                    // left to the check at the top of onClick.
                    case R.id.rlBoxNot:
                        mlistener.onNotClick(getItem(position));
                        if (isNotSelected) {
                            tvNotTop.startAnimation(animRotate360);
                            tvNotTop.setVisibility(View.VISIBLE);
                            ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                        } else {
                            resetButtons();
                            ivNot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                            tvNotTop.startAnimation(animOpen);
                            tvNot.startAnimation(animClose);

                            isExtremelySelected = false;
                            isNotSelected = true;
                            isSlightlySelected = false;
                            isSomeSelected = false;
                            isVerySelected = false;
                            mCompetenciesList.get(position).setRating(1);
                        }

                        break;

                    case R.id.rlBoxSlightly:
                        mlistener.onSlightlyClick(getItem(position));
                        if (isFirstTime) {
                            tvTitleImages.startAnimation(animShrink);
                            isFirstTime = false;
                        }
                        if (isSlightlySelected) {
                            tvSlightTop.startAnimation(animRotate360);
                            tvSlightTop.setVisibility(View.VISIBLE);
                            ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                        } else {
                            resetButtons();
                            ivSligh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                            tvSlightTop.startAnimation(animOpen);
                            tvSlight.startAnimation(animClose);

                            isExtremelySelected = false;
                            isNotSelected = false;
                            isSlightlySelected = true;
                            isSomeSelected = false;
                            isVerySelected = false;
                            mCompetenciesList.get(position).setRating(2);
                        }
                        break;

                    case R.id.rlBoxSomewhat:
                        mlistener.onSomeWhatClick(getItem(position));
                        if (isFirstTime) {
                            tvTitleImages.startAnimation(animShrink);
                            isFirstTime = false;
                        }
                        if (isSomeSelected) {
                            tvSomeTop.startAnimation(animRotate360);
                            tvSomeTop.setVisibility(View.VISIBLE);
                            ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                        } else {
                            resetButtons();
                            ivSome.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                            tvSomeTop.startAnimation(animOpen);
                            tvSome.startAnimation(animClose);

                            isExtremelySelected = false;
                            isNotSelected = false;
                            isSlightlySelected = false;
                            isSomeSelected = true;
                            isVerySelected = false;
                            mCompetenciesList.get(position).setRating(3);
                        }
                        break;

                    case R.id.rlBoxVery:
                        mlistener.onVeryClick(getItem(position));
                        if (isFirstTime) {
                            tvTitleImages.startAnimation(animShrink);
                            isFirstTime = false;
                        }
                        if (isVerySelected) {
                            tvVeryTop.startAnimation(animRotate360);
                            tvVeryTop.setVisibility(View.VISIBLE);
                            ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                        } else {
                            resetButtons();
                            ivVery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_circle));
                            tvVeryTop.startAnimation(animOpen);
                            tvVery.startAnimation(animClose);

                            isExtremelySelected = false;
                            isNotSelected = false;
                            isSlightlySelected = false;
                            isSomeSelected = false;
                            isVerySelected = true;
                            mCompetenciesList.get(position).setRating(4);
                        }
                        break;

                    // The expand toggle is independent of the rating. It uses only isExpanded,
                    // which refresh resets to false on every bind.
                    case R.id.ivExpand:
                        mlistener.onExpandClick(getItem(position));

                        // Stops any rotation still running on the icon, so the new open or close
                        // rotation starts from a clean state after quick repeated taps.
                        ivExpandIcon.clearAnimation();

                        // When expanded: the icon rotates back, the description plays its close
                        // animation, and the flag is cleared at once so a quick second tap takes
                        // the open branch.
                        if (isExpanded) {
                            ivExpandIcon.startAnimation(animClose180);
                            tvTitleDescription.startAnimation(animClose);
                            isExpanded = false;
                            // Hide the description once the close animation has had time to play,
                            // unless the row has been expanded again meanwhile
                            final Handler handler = new Handler();
                            // A Handler made with no arguments posts to the looper of the thread
                            // that handles the click, so the runnable touches the view on that
                            // same thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isExpanded) {
                                        tvTitleDescription.setVisibility(View.GONE);
                                    }
                                }
                            }, 320);
                        } else {
                            // The description is made visible before its open animation starts,
                            // because an animation on a GONE view would not be drawn.
                            tvTitleDescription.setVisibility(View.VISIBLE);
                            ivExpandIcon.startAnimation(animOpen180);
                            tvTitleDescription.startAnimation(animOpen);
                            isExpanded = true;
                        }
                        break;

                }

            }
        }
    }

}
