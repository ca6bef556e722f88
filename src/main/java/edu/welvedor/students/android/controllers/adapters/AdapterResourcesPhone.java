/*
 * Feeds a RecyclerView one header row, then one row for each resource entity in the order given.
 * Each row is wrapped in a ListDataHolder. getItemViewType turns the header flag into a ViewType
 * ordinal, onCreateViewHolder maps that ordinal back to a layout and a holder class, and
 * onBindViewHolder passes the wrapped data to that holder's own onBind. Taps on item rows and on
 * the header's three controls go to one optional OnClickListener, and item taps also log analytics
 * events first.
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

public class AdapterResourcesPhone extends RecyclerView.Adapter<AdapterResourcesPhone.ViewHolder> {

    /**
     * Declaration order matters: ordinals 0 and 1 are what getItemViewType returns and what the
     * switch in onCreateViewHolder matches, so reordering the constants would pair layouts with
     * the wrong holders.
     */
    enum ViewType {
        ITEM_HEADER_VIEW(R.layout.header_resources),
        ITEM_VIEW(R.layout.item_resources_phone),
        ITEM_FOOTER_VIEW(0),;

        /**
         * Layout resource inflated for this type; the footer entry carries 0.
         */
        final int viewId;

        ViewType(int viewId) {
            this.viewId = viewId;
        }
    }

    private final List<ListDataHolder<?>> mItems;
    private final OnClickListener mOnClickListener;

    /**
     * Builds its own list, so later changes to the caller's list are not seen. An empty list still
     * yields one row, the header. For example, three entities give four rows: the header at
     * position 0 and the entities at 1 to 3.
     */
    public AdapterResourcesPhone(@NonNull List<ResourcesSuccessCenterEntity> items, @Nullable OnClickListener onClickListener) {
        mOnClickListener = onClickListener;

        mItems = new ArrayList<>();
        // The header wraps no entity and sits at position 0, so every entity is shifted down one
        // position.
        mItems.add(new ListDataHolder<>(null).setAsHeader(true));

        for (ResourcesSuccessCenterEntity item : items) {
            mItems.add(new ListDataHolder<>(item));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates before the type is checked, using the view type as an index into
        // ViewType.values().
        View view = LayoutInflater.from(parent.getContext()).inflate(ViewType.values()[viewType].viewId, parent, false);
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(view);
            case 1:
                return new ItemViewHolder(view);
            default:
                throw new UnsupportedOperationException("Footer type not supported in this adapter");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is tested first; a holder with neither flag is treated as an item row.
        if (mItems.get(position).isHeader()) {
            return ViewType.ITEM_HEADER_VIEW.ordinal();
        } else if (mItems.get(position).isFooter()) {
            throw new UnsupportedOperationException("Footer type not supported in this adapter");
        } else {
            return ViewType.ITEM_VIEW.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Common base so that onBindViewHolder can bind header and item rows through one call without
     * knowing which one it has.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

         public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void onBind(ListDataHolder<?> data);
    }

    public class ItemViewHolder extends ViewHolder implements View.OnClickListener {

        public TextView tvTitle;
        public ImageView ivBackgroundImage;
        public ImageView ivIconImage;
        public TextView tvCarrotDescription;
        /**
         * Entity last bound to this holder. onClick reads it, so a recycled holder reports the row
         * it currently shows.
         */
        private ResourcesSuccessCenterEntity item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvResourcesTitle);
            ivBackgroundImage = (ImageView) itemView.findViewById(R.id.ivResourcesBackgroundImage);
            ivIconImage = (ImageView) itemView.findViewById(R.id.ivResourcesIconImage);
            tvCarrotDescription = (TextView) itemView.findViewById(R.id.tvResourcesCarrotDescription);
        }

        @Override
        void onBind(ListDataHolder<?> data) {
            // Casts to ResourcesSuccessCenterEntity, which every non-header row built by the
            // constructor wraps.
            item = (ResourcesSuccessCenterEntity) data.getItem();
            // The holder itself handles the tap and reads the stored entity, so it can be set
            // again on every bind.
            itemView.setOnClickListener(this);
            tvTitle.setText(item.getTitle());
            ImageLoader.getInstance().displayImage(item.getFullimageurl(), ivBackgroundImage, WGUtils.getDefaultImageLoaderOptions());
            ImageLoader.getInstance().displayImage(item.getMobileiconurl(), ivIconImage, WGUtils.getDefaultImageLoaderOptions());
            // Case-insensitive title match picks the link label: "LIBRARY" or "library" gets the
            // library text, and every other title gets the center text.
            if(item.getTitle().equalsIgnoreCase("Library")){
                tvCarrotDescription.setText(R.string.go_to_library);
            }else{
                tvCarrotDescription.setText(R.string.go_to_center);
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener, a tap does nothing, and no events are logged either.
            if (mOnClickListener != null) {
                if (item.getTitle().equalsIgnoreCase("Personal Learning Guide")) {
                    EventLogger.logEvent("PLG - Success Center", new HashMap<>());

                }
                // Event name is the open-action string and the title, joined by the two-string
                // format resource. A Personal Learning Guide tap therefore logs two events before
                // the listener runs.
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
            // One holder object handles all three controls, and onClick tells them apart.
            ivResourcesContactWGU.setOnClickListener(this);
            ivResourcesStudentSupport.setOnClickListener(this);
            rlSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnClickListener != null) {
                // Compares references, so only the exact views looked up in the constructor match;
                // any other view is ignored.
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
     * Callbacks for a row tap, which carries the tapped entity, and for the three header controls,
     * which carry nothing.
     */
    public interface OnClickListener {
        void onItemClick(ResourcesSuccessCenterEntity entity);

        void onContactWGUClick();

        void onStudentSupportClick();

        void onSearchClick();
    }
}
