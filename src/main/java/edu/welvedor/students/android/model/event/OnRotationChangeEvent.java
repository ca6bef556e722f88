/*
 * Event carrying one rotation position int, fixed when it is constructed.
 */
package edu.welvedor.students.android.model.event;

public class OnRotationChangeEvent {
    private final int rotationPosition;

    public int getRotationPosition() {
        return rotationPosition;
    }

    public OnRotationChangeEvent(int rotationPosition) {
        this.rotationPosition = rotationPosition;
    }
}
