/*
 * Holds typed references to the views of the item_topic layout, whose root is a CardView. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each required
 * descendant by id and reuses the root for topicCardView. It either returns a populated instance
 * or throws naming the first id it could not find. All references are final, so an instance never
 * changes after bind.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemTopicBinding implements ViewBinding {
  /**
   * Same object as topicCardView, because bind uses the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final AppCompatImageView ivArrowRightItemTopic;

  @NonNull
  public final AppCompatImageView ivBookMark;

  @NonNull
  public final LinearLayoutCompat llActivityContainer;

  @NonNull
  public final RelativeLayout rlTopics;

  @NonNull
  public final CardView topicCardView;

  @NonNull
  public final AppCompatTextView tvTopicDescription;

  @NonNull
  public final AppCompatTextView tvTopicProgress;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  private ItemTopicBinding(@NonNull CardView rootView, @NonNull RecyclerView childRecycler,
      @NonNull AppCompatImageView ivArrowRightItemTopic, @NonNull AppCompatImageView ivBookMark,
      @NonNull LinearLayoutCompat llActivityContainer, @NonNull RelativeLayout rlTopics,
      @NonNull CardView topicCardView, @NonNull AppCompatTextView tvTopicDescription,
      @NonNull AppCompatTextView tvTopicProgress, @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
    this.ivArrowRightItemTopic = ivArrowRightItemTopic;
    this.ivBookMark = ivBookMark;
    this.llActivityContainer = llActivityContainer;
    this.rlTopics = rlTopics;
    this.topicCardView = topicCardView;
    this.tvTopicDescription = tvTopicDescription;
    this.tvTopicProgress = tvTopicProgress;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; the parent,
    // if any, only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed.
    missingId: {
      id = R.id.child_recycler;
      // The variable's type sets the generic result, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.ivArrowRightItemTopic;
      AppCompatImageView ivArrowRightItemTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightItemTopic == null) {
        break missingId;
      }

      id = R.id.ivBookMark;
      AppCompatImageView ivBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.llActivityContainer;
      LinearLayoutCompat llActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivityContainer == null) {
        break missingId;
      }

      id = R.id.rlTopics;
      RelativeLayout rlTopics = ViewBindings.findChildViewById(rootView, id);
      if (rlTopics == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root's own view is cast rather than
      // looked up; a root that is not a CardView throws ClassCastException.
      CardView topicCardView = (CardView) rootView;

      id = R.id.tvTopicDescription;
      AppCompatTextView tvTopicDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDescription == null) {
        break missingId;
      }

      id = R.id.tvTopicProgress;
      AppCompatTextView tvTopicProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicProgress == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      AppCompatTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      return new ItemTopicBinding((CardView) rootView, childRecycler, ivArrowRightItemTopic,
          ivBookMark, llActivityContainer, rlTopics, topicCardView, tvTopicDescription,
          tvTopicProgress, tvTopicTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported, the first missing in lookup order, even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
