/*
 * Holds a live chat transcript for a RecyclerView and keeps an optional agent typing indicator as
 * its last row. Messages are appended through addChatMessage. setAgentTyping inserts or removes
 * the indicator, and mAgentTypingPosition records its index. Every appended message re-runs
 * resetAgentTypingIndicator, so an indicator that was present moves below the new message. Each
 * ItemType ordinal is a view type: onCreateViewHolder positions and colours the bubble once for
 * its side, and onBindViewHolder only fills in text and name.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveAgentChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by all three holders so that onBindViewHolder can fill any of them after one cast.
     */
    interface ChatBubble {
        void setText(String text);

        void setName(String name);
    }

    /**
     * One row of the transcript. The field default for type is replaced by either constructor.
     */
    public class DataHolder {
        public String name;
        public String text;
        public ItemType type = ItemType.CENTER_MESSAGE;
        public boolean isATypingIndicator = false;

        public DataHolder(String name, String text, ItemType type) {
            this.name = name;
            this.text = text;
            this.type = type;
        }

        /**
         * Used for the typing indicator row, which removeAgentTypingIndicator identifies by the
         * flag set here.
         */
        public DataHolder(boolean isATypingIndicator, String name, String text, ItemType type) {
            this.isATypingIndicator = isATypingIndicator;
            this.name = name;
            this.text = text;
            this.type = type;
        }
    }

    public enum ItemType {
        LEFT_MESSAGE,
        CENTER_MESSAGE,
        RIGHT_MESSAGE
    }

    private final Context mContext;
    private final List<DataHolder> mList;
    private static final int NO_CURRENT_TYPING_INDICATOR = -1;
    /**
     * Index of the typing indicator row in mList, or -1 when none is shown.
     */
    private int mAgentTypingPosition = NO_CURRENT_TYPING_INDICATOR;

    public List<DataHolder> getItems() {
        // Returns a new list, so callers cannot add or remove rows behind the adapter's
        // notifications; the DataHolder objects themselves are shared.
        return new ArrayList<>(mList);
    }

    public LiveAgentChatAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public void addChatMessage(String name, String text, ItemType type) {
        mList.add(new DataHolder(name, text, type));
        // The new message is appended after any typing indicator, so the reset below is needed to
        // move the indicator back to the end.
        notifyItemInserted(mList.size() - 1);
        resetAgentTypingIndicator();
    }

    /**
     * Shows or hides the agent typing indicator at the end of the list.
     */
    public void setAgentTyping(boolean agentTyping) {

        if (agentTyping)
            addAgentTypingIndicator();
        else
            removeAgentTypingIndicator();
    }

    /**
     * Re-adds the typing indicator in case an agent message has been added after it.
     */
    private void resetAgentTypingIndicator() {
        // Only acts when an indicator exists. Example: rows [A, typing] with position 1; adding B
        // gives [A, typing, B], the reset removes index 1 to give [A, B], then re-adds, giving [A,
        // B, typing] with position 2.
        if (mAgentTypingPosition != NO_CURRENT_TYPING_INDICATOR) {
            removeAgentTypingIndicator();
            addAgentTypingIndicator();
        }
    }

    private void addAgentTypingIndicator() {
        // If the indicator is already the last row, nothing changes. Otherwise the old one is
        // removed first, so at most one indicator row exists.
        if (mAgentTypingPosition != NO_CURRENT_TYPING_INDICATOR) {
            if (mAgentTypingPosition == mList.size() - 1)
                return;

            removeAgentTypingIndicator();
        }

        // The indicator is a left-side row with an empty name, styled like an agent message.
        mList.add(new DataHolder(true, "", mContext.getString(R.string.live_agent_typing), ItemType.LEFT_MESSAGE));
        mAgentTypingPosition = mList.size() - 1;
        notifyItemInserted(mAgentTypingPosition);
    }

    private void removeAgentTypingIndicator() {
        // Removes only if the recorded index still holds an indicator row, which guards against
        // removing a real message.
        if ((mAgentTypingPosition != NO_CURRENT_TYPING_INDICATOR)
                && mAgentTypingPosition >= 0
                && mList.get(mAgentTypingPosition).isATypingIndicator) {

            {
                mList.remove(mAgentTypingPosition);
                notifyItemRemoved(mAgentTypingPosition);
            }
        }

        // Cleared even when nothing was removed, so the adapter never keeps a stale index.
        mAgentTypingPosition = NO_CURRENT_TYPING_INDICATOR;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ItemType ordinal, which onCreateViewHolder maps back through
        // ItemType.values().
        return mList.get(position).type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemType itemType = ItemType.values()[viewType];

        // Every side inflates the same layout; the differences come only from the layout
        // parameters and colours set below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);

        CardView cvChatBubble = (CardView) view.findViewById(R.id.cvChatBubble);
        TextView titleView = (TextView) view.findViewById(R.id.tvName);
        TextView chatTextView = (TextView) view.findViewById(R.id.tvText);

        RelativeLayout.LayoutParams chatBubbleLayoutParams = (RelativeLayout.LayoutParams) cvChatBubble.getLayoutParams();
        RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();

        // Inset in pixels equal to 100dp. It keeps left bubbles away from the right edge and right
        // bubbles away from the left edge.
        int PADDING = WGUtils.dpToPx(parent.getContext(), 100);

        // Styling is applied once per created holder. RecyclerView only reuses a holder for the
        // same view type, so the side-specific settings stay valid across rebinds.
        switch (itemType) {
            // Falls through into the center case, so an unexpected type is drawn as a center
            // message.
            default:
            case CENTER_MESSAGE:

                // Center rows get no inset and are anchored to both edges, stretching across the
                // width.
                chatBubbleLayoutParams.setMargins(0, 0, 0, 0);
                chatBubbleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                chatBubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                chatBubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


                cvChatBubble.setLayoutParams(chatBubbleLayoutParams);
                cvChatBubble.setCardBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.wgu_orange));
                chatTextView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));

                return new ViewHolderCenterMessage(view);
            case LEFT_MESSAGE:

                chatBubbleLayoutParams.setMargins(0, 0, PADDING, 0);
                chatBubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                cvChatBubble.setLayoutParams(chatBubbleLayoutParams);
                cvChatBubble.setCardBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.wgu_bondi));

                nameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                titleView.setLayoutParams(nameLayoutParams);

                chatTextView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));

                return new ViewHolderLeftMessage(view);

            case RIGHT_MESSAGE:

                // Right rows keep the layout's own text colour; only the bubble background is set
                // to white.
                chatBubbleLayoutParams.setMargins(PADDING, 0, 0, 0);
                chatBubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                cvChatBubble.setLayoutParams(chatBubbleLayoutParams);
                cvChatBubble.setCardBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.white));

                nameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                titleView.setLayoutParams(nameLayoutParams);

                return new ViewHolderRightMessage(view);
        }
    }

    class ViewHolderLeftMessage extends RecyclerView.ViewHolder implements ChatBubble {

        public TextView tvText;
        public TextView tvName;

        public ViewHolderLeftMessage(View itemView) {
            super(itemView);

            tvText = (TextView) itemView.findViewById(R.id.tvText);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }

        @Override
        public void setText(String text) {
            tvText.setText(text);
        }

        @Override
        public void setName(String name) {
            tvName.setText(name);
        }
    }

    class ViewHolderRightMessage extends RecyclerView.ViewHolder implements ChatBubble {

        public TextView tvText;
        public TextView tvName;

        public ViewHolderRightMessage(View itemView) {
            super(itemView);

            tvText = (TextView) itemView.findViewById(R.id.tvText);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }

        @Override
        public void setText(String text) {
            tvText.setText(text);
        }

        @Override
        public void setName(String name) {
            tvName.setText(name);
        }
    }

    class ViewHolderCenterMessage extends RecyclerView.ViewHolder implements ChatBubble {

        public TextView tvText;
        public TextView tvName;

        public ViewHolderCenterMessage(View itemView) {
            super(itemView);

            tvText = (TextView) itemView.findViewById(R.id.tvText);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }

        @Override
        public void setText(String text) {
            tvText.setText(text);
        }

        @Override
        public void setName(String name) {
            tvName.setText(name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataHolder data = mList.get(position);
        // Safe to cast because all three holder classes built by onCreateViewHolder implement
        // ChatBubble.
        ChatBubble bubble = (ChatBubble) holder;
        bubble.setText(data.text);
        bubble.setName(data.name);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
