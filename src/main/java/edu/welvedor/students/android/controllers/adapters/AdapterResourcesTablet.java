/*
 * Shows one header row with three controls, followed by one card for each resource entity, in a
 * RecyclerView. The constructor wraps everything in ListDataHolders and flags position 0 as the
 * header. getItemViewType reports a ViewType ordinal from that flag, and onCreateViewHolder uses
 * the same ordinal to choose both the layout and the holder class. Binding is delegated to each
 * holder's onBind. Taps are reported through an optional OnClickListener, and card taps are logged
 * to EventLogger before the callback runs.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.ResourcesSuccessCenterEntity;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.view.controls.ListDataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterResourcesTablet extends RecyclerView.Adapter<AdapterResourcesTablet.ViewHolder> {
    /**
     * Ordinals double as RecyclerView view types: 0 is the header, 1 an entity card, and 2 the
     * footer, which the switch below rejects. Keep this order in step with the case labels.
     */
    enum ViewType {
        ITEM_HEADER_VIEW(R.layout.header_resources),
        ITEM_VIEW(R.layout.item_resources_tablet),
        ITEM_FOOTER_VIEW(0),;

        /**
         * Layout resource inflated for rows of this type.
         */
        final int viewId;

        ViewType(int viewId) {
            this.viewId = viewId;
        }
    }

    private final List<ListDataHolder<?>> mItems;
    private final OnClickListener mOnClickListener;

    /**
     * The passed list is copied into holders here, so the adapter does not track later edits to
     * it. With n entities, getItemCount returns n + 1 because of the header.
     */
    public AdapterResourcesTablet(@NonNull List<ResourcesSuccessCenterEntity> items, @Nullable OnClickListener onClickListener) {
        mOnClickListener = onClickListener;

        mItems = new ArrayList<>();
        // Header holder has no entity; the header holder never reads one.
        mItems.add(new ListDataHolder<>(null).setAsHeader(true));

        for (ResourcesSuccessCenterEntity item : items) {
            mItems.add(new ListDataHolder<>(item));
        }
    }

    @NonNull
    @Override
    public AdapterResourcesTablet.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewType.values()[viewType] depends on viewType being an ordinal produced by
        // getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(ViewType.values()[viewType].viewId, parent, false);
        switch (viewType) {
            case 0:
                return new AdapterResourcesTablet.HeaderViewHolder(view);
            case 1:
                return new AdapterResourcesTablet.ItemViewHolder(view);
            default:
                throw new UnsupportedOperationException("Footer type not supported in this adapter");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order, so a holder flagged as the header is never treated as an item or
        // a footer.
        if (mItems.get(position).isHeader()) {
            return ViewType.ITEM_HEADER_VIEW.ordinal();
        } else if (mItems.get(position).isFooter()) {
            throw new UnsupportedOperationException("Footer type not supported in this adapter");
        } else {
            return ViewType.ITEM_VIEW.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterResourcesTablet.ViewHolder holder, int position) {
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Lets onBindViewHolder call onBind on either row kind through the same reference.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void onBind(ListDataHolder<?> data);
    }

    public class ItemViewHolder extends ViewHolder implements View.OnClickListener {

        public TextView tvTitle;
        public TextView tvTitleDiscription;
        public ImageView ivBackgroundImage;
        public ImageView ivIconImage;
        public TextView tvCarrotDescription;
        /**
         * Kept from the latest bind so that a later tap reports this row's entity rather than the
         * one the holder showed earlier.
         */
        private ResourcesSuccessCenterEntity item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvResourcesTitle);
            tvTitleDiscription = (TextView) itemView.findViewById(R.id.tvResourcesTitleDescription);
            ivBackgroundImage = (ImageView) itemView.findViewById(R.id.ivResourcesBackgroundImage);
            ivIconImage = (ImageView) itemView.findViewById(R.id.ivResourcesIconImage);
            tvCarrotDescription = (TextView) itemView.findViewById(R.id.tvResourcesCarrotDescription);
        }

        @Override
        void onBind(ListDataHolder<?> data) {
            // Only non-header rows reach this holder, and each wraps a
            // ResourcesSuccessCenterEntity.
            item = (ResourcesSuccessCenterEntity) data.getItem();
            itemView.setOnClickListener(this);
            tvTitle.setText(item.getTitle());
            // Both images load through the same shared ImageLoader with the same default options;
            // only the URL and the target view differ.
            ImageLoader.getInstance().displayImage(item.getFullimageurl(), ivBackgroundImage, WGUtils.getDefaultImageLoaderOptions());
            ImageLoader.getInstance().displayImage(item.getMobileiconurl(), ivIconImage, WGUtils.getDefaultImageLoaderOptions());
            // Title comparison ignores case: "Library" in any casing selects the library label,
            // and any other title selects the center label.
            if(item.getTitle().equalsIgnoreCase("Library")){
                tvCarrotDescription.setText(R.string.go_to_library);
            }else{
                tvCarrotDescription.setText(R.string.go_to_center);
            }
            // The short description fills the second text line under the title.
            tvTitleDiscription.setText(item.getShortdesc());
        }

        @Override
        public void onClick(View v) {
            // No listener means no logging and no callback for this tap.
            if (mOnClickListener != null) {
                // Personal Learning Guide taps log an extra dedicated event on top of the general
                // open event below.
                if (item.getTitle().equalsIgnoreCase("Personal Learning Guide")) {
                    EventLogger.logEvent("PLG - Success Center", new HashMap<>());
                }
                // Builds the event name by filling the two-string format resource with the
                // open-action text and the entity title.
                EventLogger.logEvent(String.format(v.getContext().getString(R.string.format_two_string_spaces), v.getContext().getString(R.string.call_action_open), item.getTitle()), new HashMap<>());

                mOnClickListener.onItemClick(item);
            }
        }
    }

    public class HeaderViewHolder extends ViewHolder implements View.OnClickListener {

        public ImageView ivResourcesContactWGU;
        public ImageView ivResourcesStudentSupport;
        public RelativeLayout rlSearch;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ivResourcesContactWGU = (ImageView) itemView.findViewById(R.id.ivResourcesContactWGU);
            ivResourcesStudentSupport = (ImageView) itemView.findViewById(R.id.ivResourcesStudentSupport);
            rlSearch = (RelativeLayout) itemView.findViewById(R.id.rlSearch);
        }

        @Override
        void onBind(ListDataHolder<?> data) {
            // All three controls share this holder as their listener, so the routing happens in
            // onClick.
            ivResourcesContactWGU.setOnClickListener(this);
            ivResourcesStudentSupport.setOnClickListener(this);
            rlSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnClickListener != null) {
                // Routed by reference equality against the views found in the constructor; an
                // unmatched view triggers no callback.
                if (v == ivResourcesContactWGU) {
                    mOnClickListener.onContactWGUClick();
                } else if (v == ivResourcesStudentSupport) {
                    mOnClickListener.onStudentSupportClick();
                } else if (v == rlSearch) {
                    mOnClickListener.onSearchClick();
                }
            }
        }
    }

    /**
     * One callback per tappable target: an entity card, or one of the header's three controls.
     */
    public interface OnClickListener {
        void onItemClick(ResourcesSuccessCenterEntity entity);

        void onContactWGUClick();

        void onStudentSupportClick();

        void onSearchClick();
    }
}
