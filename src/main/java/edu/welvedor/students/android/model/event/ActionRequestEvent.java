/*
 * Carries one boolean flag, set only through the constructor.
 */
package edu.welvedor.students.android.model.event;

public class ActionRequestEvent {
    private boolean isUpdate = false;

    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * The argument named add becomes the isUpdate flag.
     */
    public ActionRequestEvent(boolean add) {
        isUpdate = add;
    }
}
