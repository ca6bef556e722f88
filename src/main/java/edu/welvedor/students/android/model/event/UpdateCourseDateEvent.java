package edu.welvedor.students.android.model.event;

/** This event denotes that the course dates have been updated */
public class UpdateCourseDateEvent {

}
