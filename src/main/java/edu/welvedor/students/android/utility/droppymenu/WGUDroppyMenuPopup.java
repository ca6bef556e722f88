/*
 * Extends the Droppy popup menu so a PopupMenuListener is told when the menu is shown and when its
 * hide animation has finished. The Builder adds a listener setter and passes the listener,
 * together with its offsets and animation, into the popup it builds. Items are added with view ids
 * and click handlers so each click reports a stable id to the superclass callback. A listener must
 * be set before build, since show and hideAnimationCompleted call it directly.
 */
package edu.welvedor.students.android.utility.droppymenu;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuItemInterface;
import com.shehabic.droppy.DroppyMenuPopup;

import java.util.List;

public class WGUDroppyMenuPopup extends DroppyMenuPopup {

    public static class Builder extends DroppyMenuPopup.Builder {

        /**
         * Returns this subclass's Builder so chained calls keep access to build returning
         * WGUDroppyMenuPopup.
         */
        public WGUDroppyMenuPopup.Builder setPopupMenuListener(PopupMenuListener popupMenuListener) {
            this.popupMenuListener = popupMenuListener;
            return this;
        }

        protected PopupMenuListener popupMenuListener;

        public Builder(@NonNull Context ctx, @NonNull View parentMenuItem) {
            super(ctx, parentMenuItem);
        }

        @Override
        public WGUDroppyMenuPopup build() {
            // -1 is passed as the layout resource id; offsets and animation are copied from the
            // builder after construction.
            WGUDroppyMenuPopup wquDroppyMenuPopup = new WGUDroppyMenuPopup(ctx, parentMenuItem, menuItems, callbackInterface, triggerOnAnchorClick, -1, onDismissCallback, popupMenuListener);
            wquDroppyMenuPopup.setOffsetX(this.offsetX);
            wquDroppyMenuPopup.setOffsetY(this.offsetY);
            wquDroppyMenuPopup.setPopupAnimation(this.droppyAnimation);
            return wquDroppyMenuPopup;
        }
    }

    public interface PopupMenuListener {
        void popUpMenuOpen();

        void popUpMenuClose();

        void popUpMenuDismissed();
    }

    private final PopupMenuListener popupMenuListener;

    protected WGUDroppyMenuPopup(Context context, View parentMenuItem, List<DroppyMenuItemInterface> menuItem, DroppyClickCallbackInterface droppyClickCallbackInterface, boolean addTriggerOnAnchorClick, int popupMenuLayoutResourceId, OnDismissCallback onDismissCallback, final PopupMenuListener popupMenuListener) {
        super(context, parentMenuItem, menuItem, droppyClickCallbackInterface, addTriggerOnAnchorClick, popupMenuLayoutResourceId, onDismissCallback);
        this.popupMenuListener = popupMenuListener;
    }

    @Override
    protected void addMenuItemView(@NonNull DroppyMenuItemInterface menuItemInterface, int id) {
        View menuItemView = menuItemInterface.render(mContext);
        if (menuItemInterface.isClickable()) {
            final int _id = id;
            if (menuItemInterface.getId() > -1) {
                menuItemView.setId(menuItemInterface.getId());
            } else {
                menuItemView.setId(_id);
            }
            int clickableItemId;
            if (menuItemInterface.getId() == -1) {
                menuItemInterface.setId(_id);
            }

            clickableItemId = menuItemInterface.getId();
            final int finalClickableItemId = clickableItemId;
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callOnClick(v, finalClickableItemId);
                }
            });
        }
        // Every item, clickable or not, is appended to the container in the order this method is
        // called; non-clickable items get no id or click listener.
        droppyMenuContainer.addView(menuItemView);
    }

    @Override
    public void show() {
        // The listener hears about the opening before the superclass shows the popup.
        popupMenuListener.popUpMenuOpen();
        super.show();
    }

    @Override
    public void hideAnimationCompleted(boolean itemSelected) {
        super.hideAnimationCompleted(itemSelected);
        // Dismissal is reported only after the superclass has finished its own hide handling.
        popupMenuListener.popUpMenuDismissed();
    }
}
