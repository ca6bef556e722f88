/*
 * Feeds student records into a RecyclerView, one card per student with name, program, photo and an
 * overflow menu. The adapter owns its list and changes it only through setItems, clearItems and
 * the add and remove methods, each of which sends the matching RecyclerView notification. Binding
 * a row wires a card tap to open the profile and the overflow menu to add a connection or compose
 * an email, through OnRowCLickListener or a mail helper. Photos are fetched by student id with
 * Universal Image Loader, and ids whose fetch failed are remembered so later binds skip the
 * request and show the default avatar.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.dto.student.directory.StudentDTO;
import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.GmailHelper;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.view.controls.CircularImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StudentDirectoryAdapter extends RecyclerView.Adapter<StudentDirectoryAdapter.ViewHolder> {

    private final Activity mActivity;

    private List<StudentDTO> mItems = new ArrayList<>();
    /**
     * Ids whose photo load failed; cleared whenever the whole list is replaced or cleared, so
     * those photos are tried again.
     */
    private HashSet<String> mHasNoImageMap;

    private OnRowCLickListener mOnItemClickListener;

    public interface OnRowCLickListener {
        void addConnection(StudentDTO studentDTO);
        void openProfile(StudentDTO studentDTO);
    }

    public StudentDirectoryAdapter(Activity activity, List<StudentDTO> items, OnRowCLickListener onItemClickListener) {

        mActivity = activity;

        mOnItemClickListener = onItemClickListener;

        // The loader singleton must be configured before onBindViewHolder calls displayImage.
        if (!ImageLoader.getInstance().isInited()) {
            WGUMobileApplication.Companion.initImageLoader();
        }

        mHasNoImageMap = new HashSet<>();

        init();

        // setItems copies the given list into the adapter's own list, so later changes to the
        // caller's list do not reach the adapter.
        setItems(items);
    }

    private void init() {
        mItems = new ArrayList<>();
    }

    public void clearItems() {
        mItems.clear();
        mHasNoImageMap.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<StudentDTO> items) {
        mItems.clear();
        mHasNoImageMap.clear();

        // A null list leaves the adapter empty instead of throwing.
        if (items != null) {
            mItems.addAll(items);
        }

        notifyDataSetChanged();
    }

    public void addItem(StudentDTO item) {
        if (item != null) {
            mItems.add(item);
            notifyItemInserted(mItems.size() - 1);
        }
    }

    public void addItems(List<StudentDTO> items) {
        if (items != null) {
            mItems.addAll(items);
            // The range start is computed after adding: with 10 items and 5 new ones the size is
            // 15, giving start 10 and count 5.
            notifyItemRangeInserted(mItems.size() - items.size(), items.size());
        }
    }

    public void removeItem(StudentDTO item) {
        if (item != null) {
            // The index is taken before removal because notifyItemRemoved needs the old position;
            // indexOf and remove both use equals, so only the first equal entry goes.
            int i = mItems.indexOf(item);
            if (mItems.remove(item)) {
                notifyItemRemoved(i);
            }
        }
    }

    public void removeItems(List<StudentDTO> students) {
        if (students != null) {
            // Removing and notifying one at a time keeps each index correct after every earlier
            // removal.
            for (StudentDTO student : students) {
                removeItem(student);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_directory_student, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final StudentDTO studentDTO = mItems.get(position);

        // Listeners are set on every bind so a recycled holder acts on the student it shows now.
        holder.cvDirectoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.openProfile(studentDTO);
            }
        });
        holder.tvName.setText(studentDTO.getFirstName() + " " + studentDTO.getLastName());
        holder.tvInfo.setText(studentDTO.getProgram());

        //region Student Context
        holder.ivMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popupMenuWindow = new PopupMenu(holder.ivMore.getContext(), holder.ivMore);
                popupMenuWindow.inflate(R.menu.menu_student_directory_result_item);
                popupMenuWindow.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.student_directory_menu_add_connection:

                                mOnItemClickListener.addConnection(studentDTO);

                                break;

                            case R.id.student_directory_menu_email:

                                // The sender is the session user name plus a fixed domain suffix;
                                // subject and body are left empty.
                                String fromEmail = String.format("%s%s", SessionManager.getUsername(), "@school.example");
                                String toEmail = studentDTO.getEmail();
                                String emailSubject = "";
                                String text = "";

                                // Requires the global context to be an Activity at this moment, or
                                // the cast throws.
                                GmailHelper.composeEmail((Activity) Globals.getContext(), fromEmail, toEmail, emailSubject, text);

                                break;

                                default:
                                break;

                        }
                        return true;
                    }
                });
                popupMenuWindow.show();
            }
        });
        //endregion

        if (!mHasNoImageMap.contains(studentDTO.getPidm())) {
            // Cancels any load still tied to this recycled image view before starting one for this
            // student, so an earlier row's photo cannot land here.
            ImageLoader.getInstance().cancelDisplayTask(holder.civPhoto);

            String imgUri = String.format("https://api.school.example/dev/studentprofile/v1/students/profile/pidm/%s/photo/small", studentDTO.getPidm());

            // The photo is requested by the student's id.
            ImageLoader.getInstance().displayImage(imgUri, holder.civPhoto, WGUtils.getDefaultImageLoaderOptions(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load shows the default avatar and records the id, so later binds
                    // take the else branch without a request.
                    holder.civPhoto.setImageResource(R.drawable.default_avatar_v2);
                    mHasNoImageMap.add(studentDTO.getPidm());
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // A cancelled load shows the default avatar but is not recorded, so the photo
                    // is tried again on the next bind.
                    holder.civPhoto.setImageResource(R.drawable.default_avatar_v2);
                }
            });
        } else {
            // For a known missing photo, any pending load on this view is still cancelled so it
            // cannot overwrite the default avatar.
            ImageLoader.getInstance().cancelDisplayTask(holder.civPhoto);
            holder.civPhoto.setImageResource(R.drawable.default_avatar_v2);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Holds a row's views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircularImageView civPhoto;
        ImageView ivMore;
        private TextView tvName;
        TextView tvInfo;
        CardView cvDirectoryContainer;

        ViewHolder(View itemView) {
            super(itemView);

            civPhoto = itemView.findViewById(R.id.civPhoto);
            ivMore = itemView.findViewById(R.id.ivMore);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            cvDirectoryContainer = itemView.findViewById(R.id.cvDirectoryContainer);

        }

    }
}
