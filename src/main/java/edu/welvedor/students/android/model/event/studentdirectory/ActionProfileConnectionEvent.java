/*
 * Event holding a student id, an add-or-remove flag and an optional list position. The flag is
 * fixed at construction, while the id and position can be changed later through setters.
 */
package edu.welvedor.students.android.model.event.studentdirectory;

public class ActionProfileConnectionEvent {

    private boolean addConnection = false;
    private int position;
    private String connectionPidm;

    public ActionProfileConnectionEvent(int position, String studentId, boolean add) {
        addConnection = add;
        this.position = position;
        connectionPidm = studentId;
    }

    /**
     * Without a position argument, position keeps the int default of 0, so receivers cannot tell
     * index 0 from "not given".
     */
    public ActionProfileConnectionEvent(String studentId, boolean add) {
        addConnection = add;
        connectionPidm = studentId;
    }

    public boolean isAddConnection() {
        return addConnection;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getConnectionPidm() {
        return connectionPidm;
    }

    public void setConnectionPidm(String connectionPidm) {
        this.connectionPidm = connectionPidm;
    }
}
