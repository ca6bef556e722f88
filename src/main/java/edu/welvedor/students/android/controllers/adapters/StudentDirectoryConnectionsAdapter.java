/*
 * Shows saved student connections in a RecyclerView, one card per connection with name, program,
 * city and state, and photo. The list passed to the constructor is kept by reference, so the
 * adapter and its caller share it and removeItem edits it in place. A row layout may hold separate
 * delete and email buttons or an overflow button, and binding wires whichever of these the
 * inflated layout contains. Actions go to OnRowCLickListener, which also receives the list size
 * each time the count is queried or an item is removed. Photos load through Universal Image
 * Loader, and ids whose load failed are remembered so they show the default avatar without another
 * request.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.StudentConnection;
import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.GmailHelper;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.view.controls.CircularImageView;

import java.util.HashSet;
import java.util.List;

public class StudentDirectoryConnectionsAdapter extends RecyclerView.Adapter<StudentDirectoryConnectionsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Same list object the caller passed; getItemCount treats null as empty.
     */
    private final List<StudentConnection> mData;
    /**
     * Ids whose photo failed to load; never cleared here, so they keep the default avatar for the
     * adapter's life.
     */
    private HashSet<String> mHasNoImageMap;
    private final OnRowCLickListener mOnViewClickListener;
    /**
     * Subject used for every email sent from this list.
     */
    private static final String WGU_EMAIL_TITLE = "Campus Connection";

    public interface OnRowCLickListener {
        void openProfile(String pidm, int position);
        void deleteConnection(int position, String pidm);
        /**
         * Called with the current size from getItemCount and removeItem, so it can fire many times
         * during one layout pass.
         */
        void rowsChangeSizeListener(int size);
    }

    public StudentDirectoryConnectionsAdapter(Context context, List<StudentConnection> data, OnRowCLickListener onItemClickListener) {

        mContext = context;
        mOnViewClickListener = onItemClickListener;

        // The loader singleton must be configured before onBindViewHolder calls displayImage.
        if (!ImageLoader.getInstance().isInited()) {
            WGUMobileApplication.Companion.initImageLoader();
        }

        mData = data;

        mHasNoImageMap = new HashSet<>();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_connections_student, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Click listeners below capture the position from this bind, so they act on the position
        // the row had when it was last bound.
        final StudentConnection studentConnection = mData.get(position);

        holder.tvName.setText(String.format("%s %s", studentConnection.getFirstName(), studentConnection.getLastName()));
        holder.tvInfo.setText(studentConnection.getProgram());
        holder.tvCityStateConn.setText(String.format("%s, %s",studentConnection.getCity(),studentConnection.getState()));

        holder.cvRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.openProfile(studentConnection.getPidm(), position);
            }
        });

        // Null checks pick the wiring for whichever buttons this layout has; both run if both are
        // present.
        if (holder.ivDeleteConnection != null) {
            setTabletBtn(holder, position, studentConnection);
        }
        if (holder.ivMoreConn != null){
            setHandSetBtn(holder, position, studentConnection);
        }

        if (!mHasNoImageMap.contains(studentConnection.getPidm())) {
            // Cancels any load still tied to this recycled image view so an earlier row's photo
            // cannot replace this one.
            ImageLoader.getInstance().cancelDisplayTask(holder.civPhotoConn);

            String imgUri = String.format("https://api.school.example/dev/studentprofile/v1/students/profile/pidm/%s/photo/small", studentConnection.getPidm());

            Log.d("Max", "ImageLoader url = " + imgUri);

            ImageLoader.getInstance().displayImage(imgUri, holder.civPhotoConn, WGUtils.getDefaultImageLoaderOptions(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load shows the default avatar and records the id so later binds
                    // skip the request.
                    holder.civPhotoConn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_avatar_v2));
                    mHasNoImageMap.add(studentConnection.getPidm());
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Redraws the view once the bitmap is set.
                    view.invalidate();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // A cancelled load shows the default avatar but is not recorded, so the photo
                    // is tried again on the next bind.
                    holder.civPhotoConn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_avatar_v2));
                }
            });
        } else {
            // For a known missing photo, any pending load is still cancelled so it cannot
            // overwrite the default avatar.
            ImageLoader.getInstance().cancelDisplayTask(holder.civPhotoConn);
            holder.civPhotoConn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_avatar_v2));
        }
    }

    /**
     * Overflow menu offering delete and email; the email address is read from mData at the
     * captured position, not from the captured connection.
     */
    private void setHandSetBtn(final ViewHolder holder, final int position, final StudentConnection studentConnection) {

        holder.ivMoreConn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popupMenuWindow = new PopupMenu(holder.ivMoreConn.getContext(), holder.ivMoreConn);
                popupMenuWindow.inflate(R.menu.menu_student_directory_connection_item);
                popupMenuWindow.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.student_directory_connection_menu_delete_connection:

                                mOnViewClickListener.deleteConnection(position, studentConnection.getPidm());

                                break;

                            case R.id.student_directory_connection_menu_send_email:

                                String fromEmail = String.format("%s%s", SessionManager.getUsername(), "@school.example");
                                String toEmail = mData.get(position).getEmail();
                                String emailSubject = WGU_EMAIL_TITLE;
                                String text = "";

                                GmailHelper.composeEmail((Activity) Globals.getContext(), fromEmail, toEmail, emailSubject, text);

                                break;

                            default:
                                // Unknown items return false so the menu treats them as unhandled.
                                return false;
                        }

                        return true;
                    }
                });
                popupMenuWindow.show();
            }
        });
    }

    /**
     * Separate delete and email buttons; the email icon is used without a check, so a layout with
     * the delete button must also have it.
     */
    private void setTabletBtn(ViewHolder holder ,final int position, final StudentConnection studentConnection) {

        holder.ivDeleteConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.deleteConnection(position, studentConnection.getPidm());
            }
        });
        holder.ivIconEmailItemCardConn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fromEmail = String.format("%s%s", SessionManager.getUsername(), "@school.example");
                String toEmail = mData.get(position).getEmail();
                String emailSubject = WGU_EMAIL_TITLE;
                String text = "";
                GmailHelper.composeEmail((Activity) Globals.getContext(), fromEmail, toEmail, emailSubject, text);
            }
        });  //Open Email
    }

    /**
     * Removes from the shared list in place, then rebinds the rows from that position on so their
     * click listeners capture their new positions, and reports the new size to the listener.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size());
        mOnViewClickListener.rowsChangeSizeListener(mData.size());
    }

    @Override
    public int getItemCount() {
        // Each count query also reports the size to the listener.
        if (this.mData != null) {
            mOnViewClickListener.rowsChangeSizeListener(mData.size());
            return this.mData.size();
        } else {
            return 0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.ivDeleteConnection)
        ImageView ivDeleteConnection;
        @Nullable
        @BindView(R.id.ivIconEmailItemCardConn)
        ImageView ivIconEmailItemCardConn;
        @Nullable
        @BindView(R.id.ivMoreConn)
        ImageView ivMoreConn;
        @Nullable
        @BindView(R.id.tvCityStateConn)
        TextView tvCityStateConn;
        @BindView(R.id.tvNameConn)
        TextView tvName;
        @BindView(R.id.tvInfoConn)
        TextView tvInfo;
        @Nullable
        @BindView(R.id.id_cardview_rowConn)
        CardView cvRow;
        @BindView(R.id.civPhotoConn)
        CircularImageView civPhotoConn;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
