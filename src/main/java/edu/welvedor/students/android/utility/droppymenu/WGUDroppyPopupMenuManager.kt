/*
 * Wraps a WGUDroppyMenuPopup builder anchored to one view. Callers add items, an optional fade-in
 * animation and a click callback, then call show(), which builds the popup. Those calls only
 * configure the builder, so they must come before show() to affect the popup it builds. The
 * listener posts ActionRequiredEvent(true) on open and ActionRequiredEvent(false) on dismiss over
 * the default EventBus. A PopupMenuCloseEvent arriving through EventBus goes down the same close
 * path as the listener's close callback, but only while this object is registered as a subscriber.
 */
package edu.welvedor.students.android.utility.droppymenu

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.shehabic.droppy.DroppyClickCallbackInterface
import com.shehabic.droppy.animations.DroppyFadeInAnimation

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.event.ActionRequiredEvent
import edu.welvedor.students.android.model.event.PopupMenuCloseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class WGUDroppyPopupMenuManager(view: View) {
    private var mDroppyMenuPopup: WGUDroppyMenuPopup? = null
    private val mContext: Context = view.context
    private val droppyMenuPopupBuilder = WGUDroppyMenuPopup.Builder(mContext, view)
    /**
     * Set to true in show() and back to false only in popUpMenuDismissed.
     */
    var isShowed = false
    private val TAG = javaClass.simpleName

    //<editor-fold desc="popUpMenuManagerListener">
    private val mPopupMenuListener: WGUDroppyMenuPopup.PopupMenuListener = object : WGUDroppyMenuPopup.PopupMenuListener {
        override fun popUpMenuOpen() {
            Log.w(TAG, "popUpMenuOpen() PopupMenu Open")
            EventBus.getDefault()
                .post(ActionRequiredEvent(true))
        }

        override fun popUpMenuClose() {
            Log.w(TAG, "popUpMenuClose() PopupMenu Close")
            // This callback neither clears isShowed nor posts an event; both happen only in
            // popUpMenuDismissed.
            dismissByRotationOrOnBackPress()
        }

        override fun popUpMenuDismissed() {
            Log.w(TAG, "popUpMenuDismissed() PopupMenu Dismissed")
            isShowed = false
            EventBus.getDefault()
                .post(ActionRequiredEvent(false))
        }
    }

    fun setOnclickMenuOption(onclickMenuOption: DroppyClickCallbackInterface){
        droppyMenuPopupBuilder.setOnClick(onclickMenuOption)
    }

    init {
        // This init block must stay below the mPopupMenuListener declaration, because Kotlin runs
        // initializers in order and an earlier block would pass a null listener.
        droppyMenuPopupBuilder.setPopupMenuListener(mPopupMenuListener)
    }
    //</editor-fold>

    //<editor-fold desc="Init Fade In Animation">
    fun initFadeInAnimation() {
        droppyMenuPopupBuilder.setPopupAnimation(DroppyFadeInAnimation())
    }
    //</editor-fold>

    //<editor-fold desc="Show Clicker Menu Popup ">
    fun show() {
        isShowed = true
        // Every show() builds a new popup from the accumulated builder state and replaces
        // mDroppyMenuPopup, so the close path always acts on the latest popup.
        val popup = droppyMenuPopupBuilder.build()
        mDroppyMenuPopup = popup
        popup?.show()
    }
    //</editor-fold>

    //<editor-fold desc="Droppy Menu Popup">
    fun addContactWGUMenuItem(text: String, drawableResource: Int, viewId: Int) {
        // getDrawable can return null; the item is then built with a null drawable and no tint is
        // applied.
        val drawable = ContextCompat.getDrawable(mContext, drawableResource)
        // Tint the icon with the same color as the item text
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.wgu_liberty))
        }
        val item = WGUDroppyItem.Builder(mContext, text)
            .withDrawable(drawable)
            .withTextColorResource(R.color.wgu_liberty)
            .build()

        // The id lets a selected item be told apart by the viewId the caller supplied.
        item.id = viewId
        droppyMenuPopupBuilder.addMenuItem(item)
    }
    //</editor-fold>

    //<editor-fold desc="Dismiss PopupMenu when the Rotate or Backbutton press">
    private fun dismissByRotationOrOnBackPress() {
        // Exceptions from hiding are logged and sent to Timber instead of reaching the caller.
        try {
            Log.w(TAG, "dismissByRotationAndOnBack(.) Try to Dismiss PopupMenu")
            // Before the first show(), mDroppyMenuPopup is null and this does nothing.
            mDroppyMenuPopup?.hideAnimationCompleted(false)
        } catch (ex: Exception) {
            Log.w(TAG, "dismissByRotationAndOnBack(.) Catch Exception: " + ex.message)
            Timber.e(ex)
        }
    }
    //</editor-fold>

    //<editor-fold desc="onEvent Main Activity fires onBackPressed()">
    @Subscribe
    fun onBackPressClosePopupEvent(event: PopupMenuCloseEvent? = null) {
        mPopupMenuListener.popUpMenuClose()
    }
    //</editor-fold>
}
