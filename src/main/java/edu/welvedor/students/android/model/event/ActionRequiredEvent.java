/*
 * Event object holding one boolean flag, set when it is constructed.
 */
package edu.welvedor.students.android.model.event;

public class ActionRequiredEvent {
    private boolean isActionRequired = false;

    public ActionRequiredEvent(boolean isActionRequired) {
        this.isActionRequired = isActionRequired;
    }
}
