/*
 * Carries one popup status code from whoever posts it to whoever handles it. The codes defined
 * here are 0 to close, 1 to open and -1 for no action, but the constructor stores any int it is
 * given.
 */
package edu.welvedor.students.android.model.event;

/**
 * This event is to control the state of a popup menu
 */
public class PopupMenuCloseEvent {

    // ============================================================================================
    // Codes
    // ============================================================================================

    public static int CLOSE_POPUP = 0;
    public static int OPEN_POPUP = 1;
    public static int NO_ACTION_POPUP = -1;

    // ============================================================================================
    // Members
    // ============================================================================================

    private final int mPopupStatus;

    // ============================================================================================
    // Constructor
    // ============================================================================================

    public PopupMenuCloseEvent(final int popupStatus){
        // The status is final and has no setter, so every receiver sees exactly the value the
        // sender passed in.
        this.mPopupStatus = popupStatus;
    }

    // ============================================================================================
    // Getters + Setters
    // ============================================================================================

    public int getPopupStatus() {
        return mPopupStatus;
    }
}
