/*
 * Backs a list of comments on a post, reusing the post row layout with the comment icon and count
 * hidden and the body allowed to span many lines. Comments are managed through set, add and remove
 * methods that refresh the list view, with the set and add paths re-sorting by the optional
 * comparator. Rows are recycled, each holding an inner Holder in its tag that is re-bound to a
 * position in getView. Unlike the post list, it raises no tap or end-of-list callbacks.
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
import edu.welvedor.students.android.network.services.ChatterService;
import edu.welvedor.students.android.view.controls.CircularImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class ChatterCommentsAdapter
    extends BaseAdapter
{
    /* Properties
    ---------------------------------------------------------------------- */

    private List<Comment> mItems;
    /**
     * Null leaves comments in insertion order.
     */
    private Comparator<Comment> mComparator;

    /* Constructor(s)
    ---------------------------------------------------------------------- */

    public ChatterCommentsAdapter()
    {
        // Starts with an empty list and no comparator.
        this(null, null);
    }

    public ChatterCommentsAdapter(List<Comment> aItems)
    {
        this(aItems, null);
    }

    public ChatterCommentsAdapter(List<Comment> aItems, Comparator<Comment> aComparator)
    {
        init();
        setItems(aItems);
        setComparator(aComparator);
    }

    /* Instance Methods
    ---------------------------------------------------------------------- */

    private void init()
    {
        // The adapter fills its own list, so the caller's list can change later without affecting
        // the rows.
        mItems = new ArrayList<Comment>();
    }

    public void clearItems()
    {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<Comment> aItems)
    {
        // Null is ignored and keeps the current comments, while an empty list clears them.
        if (aItems != null)
        {
            mItems.clear();
            mItems.addAll(aItems);
            // Sorted before the change notice so the redraw sees the final order.
            sort();
            notifyDataSetChanged();
        }
    }

    public void addItem(Comment aItem)
    {
        if (aItem != null)
        {
            mItems.add(aItem);
            sort();
            notifyDataSetChanged();
        }
    }

    public void addItems(List<Comment> aItems)
    {
        if (aItems != null)
        {
            mItems.addAll(aItems);
            sort();
            notifyDataSetChanged();
        }
    }

    public void removeItem(Comment aItem)
    {
        if (aItem != null)
        {
            // Removes only the first equal comment; the rest keep their order, so no sort is
            // needed.
            mItems.remove(aItem);
            notifyDataSetChanged();
        }
    }

    public void removeItems(List<Comment> aItems)
    {
        if (aItems != null)
        {
            // Removes every comment equal to any element of aItems.
            mItems.removeAll(aItems);
            notifyDataSetChanged();
        }
    }

    public void sort()
    {
        Comparator<Comment> comparator = getComparator();

        if (comparator != null)
        {
            // Collections.sort is stable, so comments ranked equal keep their relative order.
            Collections.sort(mItems, comparator);
        }
    }


    /* Property Methods (aka: Getters/Setters)
    ---------------------------------------------------------------------- */

    public Comparator<Comment> getComparator()
    {
        return mComparator;
    }

    public void setComparator(Comparator<Comment> aComparator)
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
    public Comment getItem(int i)
    {
        // Throws IndexOutOfBoundsException outside 0 to getCount() minus one.
        return mItems.get(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Uses the post row layout, which is why Holder looks up the post-row view ids,
            // including the comment count and icon.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatter_post, parent, false);
            convertView.setTag (new Holder(convertView));
        }

        ((Holder) convertView.getTag()).bind(position);

        return convertView;
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids change when comments are sorted or removed.
        return i;
    }

    /* Inner Classes
    ---------------------------------------------------------------------- */

    class Holder
        extends ViewHolder
    {
        CircularImageView civUserPic;
        TextView tvUserName, tvPostBody,tvTimeStamp, tvNumberOfComments;
        ImageView ivCommentIcon;
        Holder(View aRoot)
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
        public void bind(final int aPosition)
        {
            position = aPosition;

            Comment comment = getItem(aPosition);

            setImage(comment);

            setName(comment);

            setTimeStamp(comment);

            tvPostBody.setText(comment.getBody());
            // Lifting the single-line setting lets the whole comment wrap; 9999 lines acts as no
            // practical cap.
            tvPostBody.setSingleLine(false);
            tvPostBody.setMaxLines(9999);
            // Hides the post-only icon and count; since this adapter binds only comments, recycled
            // rows never need them shown again.
            ivCommentIcon.setVisibility(View.GONE);
            tvNumberOfComments.setVisibility(View.GONE);
        }

        void setTimeStamp(Comment aComment)
        {
            DateTime mostRecent = new DateTime(aComment.getCreatedDate());
            // Shows only the comment's own creation date, with no label, as abbreviated month,
            // two-digit day and four-digit year.
            tvTimeStamp.setText(mostRecent.toString("MMM dd, yyyy"));
        }

        void setImage(Comment aComment)
        {
            if (aComment.getUser().isStudent())
            {
                // Cancelling stops a mentor photo still loading for this recycled view from
                // covering the default avatar.
                ImageLoader.getInstance().cancelDisplayTask(civUserPic);
                civUserPic.setImageResource(R.drawable.default_avatar_v2);
            }
            else
            {
                // The placeholder shows until the mentor photo for this user id loads.
                civUserPic.setImageResource(R.drawable.default_avatar_v2);

                ImageLoader.getInstance().displayImage(ChatterService.URL_MENTOR_CHATTER_PHOTO(aComment.getUser().getId()), civUserPic, WGUtils.getDefaultImageLoaderOptions());
            }
        }

        void setName(Comment aComment)
        {
            String degreeProgramName = aComment.getUser().getDegreeProgramName();
            // Default mentors string
            if (StringUtils.isEmpty(degreeProgramName))
            {
                // Null or empty program names fall back to the course mentor string.
                degreeProgramName = root.getContext().getString(R.string.course_mentor);
            }

            // Produces first name, last initial, a comma, then the program text.
            String titleText = String.format("%s %s, %s", aComment.getUser().getFirstName(), aComment.getUser().getLastInitial(), degreeProgramName);

            tvUserName.setText(titleText);
        }
    }
}
