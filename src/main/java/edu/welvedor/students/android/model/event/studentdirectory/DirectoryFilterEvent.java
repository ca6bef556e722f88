/*
 * Event pairing a TagDTO with what to do to it (ADD or REMOVE) and where it applies (FILTER or
 * SEARCH). All three values are set by the constructor and can be replaced through setters.
 */
package edu.welvedor.students.android.model.event.studentdirectory;

import edu.welvedor.students.android.model.dto.student.directory.TagDTO;

public class DirectoryFilterEvent {
    private TagDTO mTag;
    private Action mAction;
    private Type mType;

    /**
     * The two nested enums are independent, so any Action can be combined with any Type.
     */
    public enum Action {ADD, REMOVE}
    public enum Type {FILTER, SEARCH}

    public DirectoryFilterEvent(TagDTO tag, Action action, Type type) {
        mTag = tag;
        mAction = action;
        mType = type;
    }

    public Action getAction() {
        return mAction;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public TagDTO getTag() {
        return mTag;
    }

    public void setTag(TagDTO tag) {
        mTag = tag;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        this.mType = type;
    }
}
