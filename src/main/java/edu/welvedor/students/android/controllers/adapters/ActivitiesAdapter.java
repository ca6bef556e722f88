package edu.welvedor.students.android.controllers.adapters;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity;
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.view.webview.WebViewComponent;
import edu.welvedor.students.android.view.webview.WebViewData;
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private final ActivitiesAdapterEventListener mListener;
    private final Map<String, V2SkipOrCompleteEntity> mSkipOrCompleteMap = new HashMap<>();
    private final List<DataHolder> mItems = new ArrayList<>();
    private final Activity mActivity;

    private final AcademicActivityService service;

    public ActivitiesAdapter(Activity mActivity,
                             List<V2ActivityEntity> activities,
                             List<V2SkipOrCompleteEntity> skipOrCompleteEntities,
                             LayoutInflater layoutInflater,
                             ActivitiesAdapterEventListener listener,
                             AcademicActivityService service) {
        setItems(activities, skipOrCompleteEntities);
        this.mLayoutInflater = layoutInflater;
        this.mListener = listener;
        this.mActivity = mActivity;
        this.service = service;
    }

    public void setItems(List<V2ActivityEntity> activities, List<V2SkipOrCompleteEntity> skipOrCompleteEntities) {
        mSkipOrCompleteMap.clear();

        if (skipOrCompleteEntities != null && skipOrCompleteEntities.isEmpty() == false) {
            for (V2SkipOrCompleteEntity skipCompleteEntity : skipOrCompleteEntities) {
                mSkipOrCompleteMap.put(skipCompleteEntity.getActivityId(), skipCompleteEntity);
            }
        }

        mItems.clear();

        for (V2ActivityEntity activityEntity : activities) {
            mItems.add(new DataHolder(activityEntity));
        }

        notifyDataSetChanged();
    }

    private boolean isActivitySkipped(V2ActivityEntity activityEntity) {
        V2SkipOrCompleteEntity skipOrCompleteEntity = mSkipOrCompleteMap.get(activityEntity.getId());
        if (skipOrCompleteEntity == null) {
            return false;
        }

        return skipOrCompleteEntity.isActivitySkipped();
    }

    private boolean isActivityCompleted(V2ActivityEntity activityEntity) {
        V2SkipOrCompleteEntity skipOrCompleteEntity = mSkipOrCompleteMap.get(activityEntity.getId());
        if (skipOrCompleteEntity == null) {
            return false;
        }

        return skipOrCompleteEntity.isActivityCompleted();
    }

    private boolean isActivitySkippedOrCompleted(V2ActivityEntity activityEntity) {
        V2SkipOrCompleteEntity skipOrCompleteEntity = mSkipOrCompleteMap.get(activityEntity.getId());
        if (skipOrCompleteEntity == null) {
            return false;
        }

        return skipOrCompleteEntity.isActivityCompletedOrSkipped();
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public DataHolder getItem(int position) {
        return mItems == null ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_activity, parent, false);
            convertView.setTag(new ActivityViewHolder(convertView, position));
        }

        ((ActivityViewHolder) convertView.getTag()).refresh(position);

        return convertView;
    }

    class DataHolder {
        V2ActivityEntity activityEntity;
        boolean isExpanded = true;

        public DataHolder(V2ActivityEntity activityEntity) {
            this.activityEntity = activityEntity;
        }
    }

    class ActivityViewHolder implements View.OnClickListener {
        public final View root;
        public CardView activityCardView;
        public TextView tvActivityTitle;
        public LinearLayoutCompat llOuterButtonsHolder;
        public TextView tvMarkedAs;
        public LinearLayoutCompat llInnerButtonsHolder;
        public Button bMarkAsCompleted;
        public Button bMarkAsSkipped;
        public LinearLayoutCompat llCardViewLayout;
        private final ImageView ivExpandCollapse;
        private final ImageView ivCheckByTitle;

        private final WebView wvContent;
        public int position;

        public ActivityViewHolder(View root, int position) {
            this.root = root;
            this.position = position;
            activityCardView = root.findViewById(R.id.activityCardView);
            tvActivityTitle = root.findViewById(R.id.tvActivityTitle);
            llOuterButtonsHolder = root.findViewById(R.id.llOuterButtonsHolder);
            tvMarkedAs = root.findViewById(R.id.tvMarkedAs);
            llInnerButtonsHolder = root.findViewById(R.id.llInnerButtonsHolder);
            bMarkAsCompleted = root.findViewById(R.id.bMarkAsCompleted);
            bMarkAsSkipped = root.findViewById(R.id.bMarkAsSkipped);
            llCardViewLayout = root.findViewById(R.id.llCardViewLayout);
            ivExpandCollapse = root.findViewById(R.id.ivExpandCollapse);
            ivCheckByTitle = root.findViewById(R.id.ivCheckByTitleItemActivity);
            wvContent = root.findViewById(R.id.wvContent);

            bMarkAsCompleted.setOnClickListener(this);
            bMarkAsSkipped.setOnClickListener(this);

            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
            llCardViewLayout.setLayoutTransition(layoutTransition);

            setExpansion(true);
        }

        private void refresh(int position) {
            this.position = position;
            DataHolder currentItem = getItem(position);
            V2ActivityEntity activityEntity = currentItem.activityEntity;

            tvActivityTitle.setText(WGUtils.replaceAsciiChars(activityEntity.getTitle()));
            tvActivityTitle.setOnClickListener(this);
            ivExpandCollapse.setOnClickListener(this);

            bMarkAsCompleted.setOnClickListener(this);
            bMarkAsSkipped.setOnClickListener(this);

            if (isActivityCompleted(activityEntity)) {
                bMarkAsCompleted.setSelected(true);
                bMarkAsSkipped.setVisibility(View.GONE);
                bMarkAsCompleted.setText(R.string.global_completed);
                bMarkAsCompleted.setTextColor(root.getResources().getColor(R.color.wgu_white));
            } else {
                bMarkAsCompleted.setSelected(false);
                bMarkAsSkipped.setVisibility(View.VISIBLE);
                bMarkAsCompleted.setText(R.string.global_completed);
                bMarkAsCompleted.setTextColor(root.getResources().getColor(R.color.wgu_navy));
            }

            if (isActivitySkipped(activityEntity)) {
                bMarkAsSkipped.setSelected(true);
                bMarkAsCompleted.setVisibility(View.GONE);
                bMarkAsSkipped.setText(R.string.global_skipped);
                bMarkAsSkipped.setTextColor(root.getResources().getColor(R.color.wgu_white));
            } else {
                bMarkAsSkipped.setSelected(false);
                bMarkAsCompleted.setVisibility(View.VISIBLE);
                bMarkAsSkipped.setText(R.string.global_skip);
                bMarkAsSkipped.setTextColor(root.getResources().getColor(R.color.wgu_navy));
            }

            if (isActivitySkippedOrCompleted(activityEntity)) {
                tvMarkedAs.setText(root.getResources().getString(R.string.skip_complete_marked_as));

                Drawable[] drawables = tvActivityTitle.getCompoundDrawables();

                Drawable drawable = loadDrawable(R.drawable.ic_outline_check_white);
                drawable.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_sea), PorterDuff.Mode.SRC_ATOP);

                ivCheckByTitle.setVisibility(View.INVISIBLE);
                ivCheckByTitle.setImageDrawable(drawable);
                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);

            } else {
                tvMarkedAs.setText(root.getResources().getString(R.string.skip_complete_mark_as));

                ivCheckByTitle.setVisibility(View.INVISIBLE);

                Drawable[] drawables = tvActivityTitle.getCompoundDrawables();
                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
            }

            String htmlContent = activityEntity.getInstruction();

            htmlContent = CourseStudyPlanFacadeV2.insertMobileFriendlyRatings(root.getContext(), htmlContent);

            if (htmlContent != null) {
                WebViewData webViewData = new WebViewData(
                        (activityEntity.getTopicEntity().getSubjectEntity() == null ? activityEntity.getTopicEntity().getCourseEntity()
                                : activityEntity.getTopicEntity().getSubjectEntity().getCourseEntity()).getCode(),
                        activityEntity.getTitle(), null, null, activityEntity.getTitle()
                );

                htmlContent = CourseStudyPlanFacadeV2.removeHtmlIFrameTag(htmlContent);
                wvContent.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
                new WebViewComponent(mActivity, wvContent, webViewData, service);
            }
        }

        public Drawable loadDrawable(int drawableId) {
            Drawable drawable = root.getResources().getDrawable(drawableId, null);
            return drawable;
        }

        public void setExpansion(boolean expanded) {

            if (!expanded) {
                Drawable[] drawables = tvActivityTitle.getCompoundDrawables();
                Drawable ic_collapse_v2 = loadDrawable(R.drawable.ic_collapse_v2);
                ic_collapse_v2.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);


                ivExpandCollapse.setImageDrawable(ic_collapse_v2);
                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawables[1], drawables[2], drawables[3]);
                tvActivityTitle.setSingleLine(true);
                llOuterButtonsHolder.setVisibility(View.GONE);
                wvContent.setVisibility(View.GONE);

                getItem(position).isExpanded = false;

            } else {
                Drawable[] drawables = tvActivityTitle.getCompoundDrawables();
                Drawable ic_expand_v2 = loadDrawable(R.drawable.ic_expand_v2);
                ic_expand_v2.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);


                ivExpandCollapse.setImageDrawable(ic_expand_v2);
                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawables[1], drawables[2], drawables[3]);
                tvActivityTitle.setSingleLine(false);
                llOuterButtonsHolder.setVisibility(View.VISIBLE);
                wvContent.setVisibility(View.VISIBLE);

                getItem(position).isExpanded = true;
            }
        }

        private void toggleExpansion() {
            boolean currentState = getItem(position).isExpanded;
            setExpansion(!currentState);
        }

        @Override
        public void onClick(View v) {
            if (v == tvActivityTitle || v == ivExpandCollapse) {
                toggleExpansion();
            } else if (v == bMarkAsCompleted) {
                if (mListener != null) {
                    DataHolder currentItem = getItem(position);
                    if (isActivityCompleted(currentItem.activityEntity)) {
                        mListener.onSetAsIncomplete(currentItem.activityEntity);
                    } else {
                        mListener.onSetAsComplete(currentItem.activityEntity);
                    }
                    refresh(position);
                }
            } else if (v == bMarkAsSkipped) {
                if (mListener != null) {
                    DataHolder currentItem = getItem(position);
                    if (isActivitySkipped(currentItem.activityEntity)) {
                        mListener.onSetAsUnSkipped(currentItem.activityEntity);
                    } else {
                        mListener.onSetAsSkipped(currentItem.activityEntity);
                    }
                    refresh(position);
                }
            }
        }
    }

    public interface ActivitiesAdapterEventListener {
        void onSetAsSkipped(V2ActivityEntity activityEntity);

        void onSetAsUnSkipped(V2ActivityEntity activityEntity);

        void onSetAsComplete(V2ActivityEntity activityEntity);

        void onSetAsIncomplete(V2ActivityEntity activityEntity);
    }
}
