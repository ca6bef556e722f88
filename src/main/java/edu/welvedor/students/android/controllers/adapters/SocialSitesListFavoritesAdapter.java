/*
 * Binds a list of social-site entries to reusable rows for a BaseAdapter-backed list, each row
 * showing a platform icon, a name and a favorite toggle. The constructor copies the given entries
 * into the adapter's own list, and getView inflates a row once and keeps a ViewHolder in its tag,
 * which refresh then fills for the current position. Favorite state is not kept in the entities:
 * each bind looks it up through SocialSiteFavoriteDAO for the session's user. Taps on the toggle
 * or the row go to OnSocialSiteActionListener, and locally the only change is swapping the toggle
 * for a spinner until the row is bound again.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.dao.SocialSiteFavoriteDAO;
import edu.welvedor.students.android.model.entity.SocialSitesEntity;
import edu.welvedor.students.android.utility.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SocialSitesListFavoritesAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;

    /**
     * The adapter owns this copy, so later changes to a caller's list are not seen until setItems
     * is called.
     */
    private List<SocialSitesEntity> mItems = new ArrayList<>();

    /**
     * Must not be null, since onClick calls it directly for every handled tap.
     */
    private OnSocialSiteActionListener mListener;

    /**
     * Used only to show the connectivity toast.
     */
    private Context context;

    public SocialSitesListFavoritesAdapter(final Context context,
                                           final List<SocialSitesEntity> socialSiteFavorites,
                                           final LayoutInflater layoutInflater,
                                           final OnSocialSiteActionListener listener) {
        mItems.addAll(socialSiteFavorites);

        mLayoutInflater = layoutInflater;

        mListener = listener;

        this.context = context;
    }

    /**
     * The adapter does not change favorites itself, so the spinner shown after a toggle tap stays
     * until the row is bound again, for example after refresh or setItems.
     */
    public interface OnSocialSiteActionListener {
        void onAddFavorite(SocialSitesEntity socialSite);

        void onRemoveFavorite(SocialSitesEntity socialSite);

        void onSocialSiteClick(SocialSitesEntity socialSite);
    }

    /**
     * Rebuilds the list with the same entries and notifies, so every visible row is rebound and
     * rereads its favorite state from the DAO.
     */
    public void refresh() {
        List<SocialSitesEntity> items = new ArrayList<>(mItems);
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents with a copy of the given list; a null list throws from addAll.
     */
    public void setItems(List<SocialSitesEntity> socialSites) {
        mItems.clear();
        mItems.addAll(socialSites);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SocialSitesEntity getItem(final int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A row is inflated only when the list has no view to recycle; a recycled view already
        // carries its ViewHolder in its tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_social_site, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.refresh(position);

        return view;
    }

    /**
     * Caches a row's child views and the position it was last bound to; onClick reads that
     * position, so a recycled row acts on the item it shows now.
     */
    class ViewHolder implements View.OnClickListener {
        public View root;
        public int position;
        private ImageView ivIcon;
        private TextView tvName;
        private ImageButton ivFavoriteAction;
        private ProgressBar pbAction;

        /**
         * Set on each bind from the DAO, and decides whether a toggle tap removes or adds.
         */
        private boolean isFavorited =false;

        public ViewHolder(View root) {

            this.root = root;

            this.ivIcon = (ImageView) root.findViewById(R.id.ivIcon);
            this.tvName = (TextView) root.findViewById(R.id.tvName);
            this.ivFavoriteAction = (ImageButton) root.findViewById(R.id.ivFavoriteAction);
            this.pbAction = (ProgressBar) root.findViewById(R.id.pbAction);

            // The holder listens to both the toggle and the whole row; onClick tells them apart by
            // comparing view identity.
            this.ivFavoriteAction.setOnClickListener(this);
            this.root.setOnClickListener(this);

        }

        public void refresh(final int position) {
            this.position = position;
            // Resets the toggle and spinner, since a recycled row may still show the spinner from
            // an earlier tap.
            this.ivFavoriteAction.setVisibility(View.VISIBLE);
            this.pbAction.setVisibility(View.GONE);

            SocialSitesEntity siteEntity = getItem(position);

            // A non-null DAO record for the session user and this site id means favorited, giving
            // the solid icon with one tint; otherwise the hollow icon with another.
            if (SocialSiteFavoriteDAO.instance().getBySocialSiteId(SessionManager.getPidm(), siteEntity.getId()) != null) {
                isFavorited = true;
                this.ivFavoriteAction.setImageResource(R.drawable.ic_rated_solid_white);
                this.ivFavoriteAction.clearColorFilter();
                this.ivFavoriteAction.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_text_on_liberty));
            } else {
                isFavorited = false;
                this.ivFavoriteAction.setImageResource(R.drawable.ic_rated_hollow_white);
                this.ivFavoriteAction.clearColorFilter();
                this.ivFavoriteAction.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_default_text_off_steel));
            }

            Log.d("Sam", String.format("SocialTypeId at[%d] is[%S]", position, siteEntity.getPlatformDesc()));

            //////////////// Set SocialSite Icon //////////////////////////////////////////////
            switch (siteEntity.getPlatformDesc()) {
                // Cases match the platform description exactly and by case, so any other spelling,
                // such as one with a trailing space, falls to the default icon; a null description
                // would throw from the string switch.
                case "Twitter":
                    ivIcon.setImageResource(R.drawable.social_site_twitter);
                    break;

                case "Facebook":
                    ivIcon.setImageResource(R.drawable.social_site_facebook);
                    break;

                case "LinkedIn":
                    ivIcon.setImageResource(R.drawable.social_site_in);
                    break;

                case "YouTube":
                    ivIcon.setImageResource(R.drawable.social_site_youtube);
                    break;

                case "Google-Plus":
                    ivIcon.setImageResource(R.drawable.social_site_google);
                    break;


                case "Instagram":
                    ivIcon.setImageResource(R.drawable.social_site_instagram);
                    break;

                case "Pinterest":
                    ivIcon.setImageResource(R.drawable.social_site_pinterest);
                    break;

                case "Flickr":
                    ivIcon.setImageResource(R.drawable.social_site_flicker);
                    break;

                default:
                    ivIcon.setImageResource(R.drawable.social_site_wgu);
                    break;
            }

            this.tvName.setText(siteEntity.getSocialSiteDesc());
        }

        @Override
        public void onClick(View v) {
            // Without network, no tap does anything beyond the toast, so the toggle is not swapped
            // for the spinner.
            if (WGUtils.isNetworkAvailable()) {
                if (v == ivFavoriteAction) {
                    // Hiding the toggle blocks repeated taps until the row is rebound.
                    this.ivFavoriteAction.setVisibility(View.GONE);
                    this.pbAction.setVisibility(View.VISIBLE);

                    if (isFavorited) {
                        mListener.onRemoveFavorite(getItem(position));
                    } else {
                        mListener.onAddFavorite(getItem(position));
                    }
                } else if (v == root) {
                    mListener.onSocialSiteClick(getItem(position));

                }
            }else {
                Toast.makeText(context, context.getResources().getString(R.string.common_connectivity_error), Toast.LENGTH_LONG).show();
            }
        }


    }

}
