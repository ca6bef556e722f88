/*
 * Shows one chatter post, loaded from the local cache by the id in the fragment arguments, with
 * its comments listed underneath. onViewCreated finds the list and sets toolbar focus, and
 * onActivityCreated starts the cache lookup. A found post is rendered by populateUi as two header
 * rows, the post itself through HeaderViewHolder and a label row, above a comments adapter. A
 * missing post gives an error toast and a back navigation. The list takes focus on resume and
 * after population, but only once an adapter is set.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.ChatterCommentsAdapter;
import edu.welvedor.students.android.controllers.adapters.common.ViewHolder;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.chatter.Post;
import edu.welvedor.students.android.model.facade.ChatterFacade;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.controls.CircularImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class FragmentChatterPost extends BaseFragment {

    /**
     * Public argument key for the post id that newInstance stores and getChatterPostId reads.
     */
    public static final String KEY_CHATTER_POST_ID = "KEY_CHATTER_POST_ID";

    private HeaderViewHolder mPostHeaderHolder;
    public ListView lvChatterPost;
    private View mNoCommentHeader;

    public static FragmentChatterPost newInstance(String chatterPostId) {
        FragmentChatterPost chatterFragment = new FragmentChatterPost();
        Bundle args = new Bundle();
        args.putString(KEY_CHATTER_POST_ID, chatterPostId);
        chatterFragment.setArguments(args);
        return chatterFragment;

    }

    @Override
    void bindViews() {

    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_chatter_post;
    }

    @Override
    public void onResume() {
        super.onResume();
        initFocus(lvChatterPost);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvChatterPost = (ListView) view.findViewById(R.id.lvChatterPost);
        initToolBar();
    }

    private void initToolBar() {
        FragmentActivity activity = getActivity();
        Toolbar tb = (Toolbar) activity.findViewById(R.id.toolbar);
        tb.setTitle("");
        tb.setNextFocusDownId(R.id.lvChatterPost);
        tb.setNextFocusRightId(R.id.lvChatterPost);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getChatterPost();
    }

    private void getChatterPost() {

        // The post is read only from the cache; no network request is made here.
        ChatterFacade.retrieveChatterPostFromCache(getChatterPostId(), new Callback<Post>() {
            @Override
            public void onCallback(Post data, Exception exception) {

                if (isAlive()) {

                    if (data != null) {
                        populateUi(data);
                    } else {

                        // A null result shows an error toast and leaves the screen by triggering
                        // the activity's back handling.
                        Toast.makeText(getContext(), R.string.toast_there_was_an_error_processing_the_request, Toast.LENGTH_LONG).show();
                        getActivity().onBackPressed();
                    }
                }
            }
        });
    }

    private void populateUi(Post post) {

        ChatterCommentsAdapter adapter = new ChatterCommentsAdapter();
        // Headers are added while the list has no adapter and the adapter is set after them, the
        // order ListView required before API 19.
        lvChatterPost.setAdapter(null);
        lvChatterPost.addHeaderView(generatePostHeaderView(post));
        mNoCommentHeader = generateNoCommentsHeaderView();
        lvChatterPost.addHeaderView(mNoCommentHeader);
        lvChatterPost.setAdapter(adapter);

        // A non-empty comment collection is copied into a new ArrayList for the adapter and the
        // label reads "comments"; a null or empty one leaves the adapter empty and the label says
        // the post has no comments.
        if (post.getComments() != null && post.getComments().size() > 0) {
            adapter.setItems(new ArrayList<>(post.getComments()));
            TextView tvNoComments = (TextView) mNoCommentHeader.findViewById(R.id.tvText);
            tvNoComments.setText(R.string.global_comments);
        } else {

            TextView tvNoComments = (TextView) mNoCommentHeader.findViewById(R.id.tvText);
            tvNoComments.setText(R.string.chatter_this_chatter_posting_has_no_comments);
        }

        initFocus(lvChatterPost);
    }

    private View generatePostHeaderView(Post post) {
        // Inflated against the list so its layout params resolve, but not attached; addHeaderView
        // attaches it.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_chatter_post, lvChatterPost, false);
        mPostHeaderHolder = new HeaderViewHolder(rowView, post);
        // The header row is not an adapter item, so it is bound with position 0.
        mPostHeaderHolder.bind(0);
        return rowView;
    }

    private View generateNoCommentsHeaderView() {

        // Builds the label row between the post and its comments; populateUi sets its final text.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.header_papa_textview, lvChatterPost, false);
        TextView tvNoComments = (TextView) rowView.findViewById(R.id.tvText);
        tvNoComments.setBackgroundColor(getResources().getColor(R.color.wgu_sand));
        tvNoComments.setText(R.string.global_comments);

        return rowView;
    }

    public String getChatterPostId() {

        String chatterPostId = getArguments().getString(KEY_CHATTER_POST_ID);

        if (StringUtils.isEmpty(chatterPostId)) {
            throw new UnsupportedOperationException("Null or empty chatter post ID in the supplied fragment arguments.");
        }

        return chatterPostId;
    }

    /**
     * Requests focus only when an adapter is set, so focus does not go to an empty list.
     */
    private void initFocus(ListView listView){
        // assure that the listview has something to focus on and is focused
        if (listView.getAdapter() != null) {
            listView.requestFocus();
        }
    }

    /**
     * Non-static inner class so setName can call the fragment's getString; it binds the single
     * post passed to its constructor, whatever position it is given.
     */
    class HeaderViewHolder extends ViewHolder {
        CircularImageView civUserPic;
        TextView tvUserName;
        TextView tvTimeStamp;
        TextView tvPostBody;
        TextView tvNumberOfComments;
        ImageView ivCommentIcon;
        private final Post post;

        public HeaderViewHolder(View itemView, Post post) {
            super(itemView);
            this.post = post;
        }

        @Override
        protected void findViews(View itemView) {
            // Looks up the child views of the item_chatter_post layout that bind fills.
            civUserPic = (CircularImageView) itemView.findViewById(R.id.civUserPic);
            tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
            tvPostBody = (TextView) itemView.findViewById(R.id.tvPostBody);
            tvTimeStamp = (TextView) itemView.findViewById(R.id.tvTimeStamp);
            tvNumberOfComments = (TextView) itemView.findViewById(R.id.tvNumberOfComments);
            ivCommentIcon = (ImageView) itemView.findViewById(R.id.ivCommentIcon);
        }

        @Override
        public void bind(int position) {
            this.position = position;

            setImage(post);
            setName(post);
            tvPostBody.setText(post.getBody());
            // Turning off single-line mode with a very high line limit lets the post body wrap
            // over as many lines as it needs.
            tvPostBody.setSingleLine(false);
            tvPostBody.setMaxLines(9999);
            setTimeStamp(post);
            // Shows the comment count, or "0" when the post has no comment collection.
            tvNumberOfComments.setText(post.getComments() != null ? post.getComments().size() + "" : "0");
        }

        void setTimeStamp(Post post) {
            // Formats the created date as abbreviated month, two-digit day and four-digit year,
            // using Joda's default time zone and locale.
            DateTime dt = new DateTime(post.getCreatedDate());
            String timeStamp = dt.toString("MMM dd, yyyy");
            tvTimeStamp.setText(timeStamp);
        }

        /**
         * Both branches set the default avatar first; for non-student users ImageLoader then loads
         * a photo by user id into the same view, with the default image staying in place until
         * that load replaces it.
         */
        void setImage(Post post) {
            if (post.getUser().isStudent()) {
                int defaultAvatar = R.drawable.default_avatar_v2;
                civUserPic.setImageResource(defaultAvatar);
            } else {
                int defaultAvatar = R.drawable.default_avatar_v2;
                civUserPic.setImageResource(defaultAvatar);

                String mentorPhotoUrl = "https://mentor-api.example/mentor/v1/mentorPhotoHiRes/recordid/"
                        + post.getUser().getId();
                ImageLoader.getInstance().displayImage(
                        mentorPhotoUrl,
                        civUserPic,
                        WGUtils.getDefaultImageLoaderOptions());
            }
        }

        /**
         * Builds "First L, Program" from the first name, last initial and degree program, using
         * the default degree string when the program name is null or empty.
         */
        void setName(Post post) {
            String degreeProgramName = post.getUser().getDegreeProgramName();
            degreeProgramName = StringUtils.isEmpty(degreeProgramName) ? getString(R.string.chatter_default_degree) : degreeProgramName;
            String name = String.format("%s %s, %s",
                    post.getUser().getFirstName(),
                    post.getUser().getLastInitial(),
                    degreeProgramName);
            tvUserName.setText(name);
        }
    }


}
