/*
 * Backs a list of chatter posts, turning each Post into a row that shows the author's avatar, a
 * name line, the body, the latest-activity date and the comment count. Callers feed posts through
 * the set, add and remove methods, each of which refreshes the list view, and the set and add
 * paths re-sort with the optional comparator first. Row views are inflated once and recycled, with
 * an inner Holder kept in each view's tag and re-bound to a new position on every getView. A
 * PostClickListener receives row taps and a lastElement callback raised from getItemId.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.common.ViewHolder;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.chatter.Comment;
import edu.welvedor.students.android.model.entity.chatter.Post;
import edu.welvedor.students.android.network.services.ChatterService;
import edu.welvedor.students.android.view.controls.CircularImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class ChatterAdapter
    extends BaseAdapter
{
    /**
     * Callback pair supplied by the owner: onPostClick gets the tapped row's post, and lastElement
     * is called from getItemId when it is asked for a position not below the item count.
     */
    public interface PostClickListener
    {
        void onPostClick(Post aPost);
        void lastElement();
    }

    /* Properties
    ---------------------------------------------------------------------- */

    private List<Post> mItems;
    /**
     * Null means no sorting, so posts keep the order in which they were added.
     */
    private Comparator<Post> mComparator;
    /**
     * Used for both callbacks: row taps check it for null first, while getItemId calls it
     * directly.
     */
    private PostClickListener mPostClickListener;

    // to call "lastElement()" in "getItemId" method

    int mCachePosition = -1;

    /* Constructor(s)
    ---------------------------------------------------------------------- */

    public ChatterAdapter(PostClickListener aPostClickListener)
    {
        // Starts with no posts and no comparator; posts arrive later through setItems or addItems.
        this(null, null, aPostClickListener);
    }

    public ChatterAdapter(List<Post> aItems, PostClickListener aPostClickListener)
    {
        this(aItems, null, aPostClickListener);
    }

    public ChatterAdapter(List<Post> aItems, Comparator<Post> aComparator, PostClickListener aPostClickListener)
    {
        init();
        setItems(aItems);
        setComparator(aComparator);
        mPostClickListener = aPostClickListener;
    }

    /* Instance Methods
    ---------------------------------------------------------------------- */

    private void init()
    {
        // The adapter fills its own list, so later changes to a list passed to setItems or
        // addItems do not change what is shown.
        mItems = new ArrayList<Post>();
    }

    public void clearItems()
    {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<Post> aItems)
    {
        // A null list is ignored and keeps the current posts, while an empty list clears them.
        if (aItems != null)
        {
            mItems.clear();
            mItems.addAll(aItems);
            // Sorting runs before the change notice so the list view redraws in the final order.
            sort();
            notifyDataSetChanged();
        }
    }

    public void addItem(Post aItem)
    {
        if (aItem != null)
        {
            mItems.add(aItem);
            sort();
            notifyDataSetChanged();
        }
    }

    public void addItems(List<Post> aItems)
    {
        if (aItems != null)
        {
            mItems.addAll(aItems);
            sort();
            notifyDataSetChanged();
        }
    }

    public void removeItem(Post aItem)
    {
        if (aItem != null)
        {
            // Removes only the first post equal to aItem; no re-sort is needed because removal
            // keeps the remaining order.
            mItems.remove(aItem);
            notifyDataSetChanged();
        }
    }

    public void removeItems(List<Post> aItems)
    {
        if (aItems != null)
        {
            // Drops every post equal to any element of aItems.
            mItems.removeAll(aItems);
            notifyDataSetChanged();
        }
    }

    public void sort()
    {
        Comparator<Post> comparator = getComparator();

        if (comparator != null)
        {
            // Collections.sort is stable, so posts the comparator ranks as equal keep their
            // relative order.
            Collections.sort(mItems, comparator);
        }
    }


    /* Property Methods (aka: Getters/Setters)
    ---------------------------------------------------------------------- */

    public Comparator<Post> getComparator()
    {
        return mComparator;
    }

    public void setComparator(Comparator<Post> aComparator)
    {
        mComparator = aComparator;
    }

    /* BaseAdapter <<Overrides>>
    ---------------------------------------------------------------------- */

    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public Post getItem(int i)
    {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one.
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Remembering the last position means repeated calls for the same position skip the check,
        // so lastElement is considered once per change of position.
        if(i != mCachePosition)
        {
            mCachePosition = i;
            // True only when i is at least the item count; with 10 posts that means i of 10 or
            // higher.
            if(i+1 > getCount())
            {
                mPostClickListener.lastElement();
            }
        }
        // The id is just the position, so ids do not follow a post when the list is sorted or
        // items are removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflation happens only when no recycled view is offered; the Holder built here stays
            // in the tag and is reused on later binds.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatter_post, parent, false);
            convertView.setTag (new Holder(convertView));
        }

        ((Holder) convertView.getTag()).bind(position);

        return convertView;
    }

    /* Inner Classes
    ---------------------------------------------------------------------- */

    class Holder
        extends ViewHolder
    {
        CircularImageView civUserPic;
        TextView tvUserName, tvPostBody,tvTimeStamp, tvNumberOfComments;
        ImageView ivCommentIcon;
        public Holder(View aRoot)
        {
            super(aRoot);
        }

        @Override
        protected void findViews(View aRoot)
        {
            civUserPic = (CircularImageView) aRoot.findViewById(R.id.civUserPic);
            tvUserName = (TextView) aRoot.findViewById(R.id.tvUserName);
            tvPostBody = (TextView) aRoot.findViewById(R.id.tvPostBody);
            tvTimeStamp = (TextView) aRoot.findViewById(R.id.tvTimeStamp);
            tvNumberOfComments = (TextView) aRoot.findViewById(R.id.tvNumberOfComments);
            ivCommentIcon = (ImageView) aRoot.findViewById(R.id.ivCommentIcon);
        }

        @Override
        public void bind(final int position)
        {
            this.position = position;

            Post post = getItem(position);

            root.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mPostClickListener != null)
                    {
                        // Looks the post up when the tap happens, so it returns whatever sits at
                        // that position at that moment.
                        mPostClickListener.onPostClick(getItem(position));
                    }
                }
            });

            setImage(post);

            setName(post);

            tvPostBody.setText(post.getBody());

            setTimeStamp(post);

            // A null comment collection shows "0"; otherwise the collection size is shown as text.
            tvNumberOfComments.setText(post.getComments() != null ? post.getComments().size() + "" : "0");
        }

        void setTimeStamp(Post aPost)
        {
            String postedOn = root.getContext().getString(R.string.chatter_posted_on);
            // Starts from the post's own creation date and moves forward to any newer comment
            // date.
            DateTime mostRecent = new DateTime(aPost.getCreatedDate());
            Collection<Comment> comments = aPost.getComments();
            if (aPost.getComments() != null)
            {
                for (Comment comment :  comments)
                {
                    DateTime compareDate = new DateTime(comment.getCreatedDate());
                    // isAfter is strict, so a comment with exactly the post's time keeps the
                    // posted-on label. Example: a post from day 1 with comments from days 3 and 2
                    // ends with the commented-on label and the day-3 date.
                    if (compareDate.isAfter(mostRecent))
                    {
                        postedOn = root.getContext().getString(R.string.chatter_commented_on);
                        mostRecent = compareDate;
                    }
                }
            }

            tvTimeStamp.setText(String.format("%s %s", postedOn, mostRecent.toString("MMM dd, yyyy")));
        }

        void setImage(Post aPost)
        {
            if (aPost.getUser().isStudent())
            {
                // Cancelling any pending load stops a photo requested earlier for this recycled
                // view from replacing the default avatar afterwards.
                ImageLoader.getInstance().cancelDisplayTask(civUserPic);
                civUserPic.setImageResource(R.drawable.default_avatar_v2);
            }
            else
            {
                // The default avatar shows until the mentor photo, fetched by the user's id,
                // arrives.
                civUserPic.setImageResource(R.drawable.default_avatar_v2);

                ImageLoader.getInstance().displayImage(ChatterService.URL_MENTOR_CHATTER_PHOTO(aPost.getUser().getId()), civUserPic, WGUtils.getDefaultImageLoaderOptions());
            }
        }

        void setName(Post aPost)
        {
            String degreeProgramName = aPost.getUser().getDegreeProgramName();
            // Default mentors string
            if (StringUtils.isEmpty(degreeProgramName))
            {
                // StringUtils.isEmpty covers both null and empty program names.
                degreeProgramName = root.getContext().getString(R.string.course_mentor);
            }

            // Builds text of the form first name, last initial, comma, then the program name or
            // the course mentor string.
            String titleText = String.format("%s %s, %s", aPost.getUser().getFirstName(), aPost.getUser().getLastInitial(), degreeProgramName);

            tvUserName.setText(titleText);
        }
    }
}
