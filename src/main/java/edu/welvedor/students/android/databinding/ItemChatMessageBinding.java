/*
 * Wraps a RelativeLayout chat message item from R.layout.item_chat_message and holds typed
 * references to its card and two text views. The inflate overloads produce the root and hand it to
 * bind, which looks up each child in turn and either builds the holder or throws naming the first
 * absent ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvChatBubble;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private ItemChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvChatBubble, @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cvChatBubble = cvChatBubble;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false keeps the parent's layout params on the
    // root and returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // The label lets any failed lookup skip the return, and id still holds the ID last tried: if
    // tvName is absent the message names tvName, even when tvText is absent too.
    missingId: {
      id = R.id.cvChatBubble;
      CardView cvChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (cvChatBubble == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemChatMessageBinding((RelativeLayout) rootView, cvChatBubble, tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
