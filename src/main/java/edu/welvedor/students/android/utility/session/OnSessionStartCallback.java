/*
 * Single-method listener that receives a StudentProfileEntity through onSessionStarting.
 */
package edu.welvedor.students.android.utility.session;

import edu.welvedor.students.android.model.entity.StudentProfileEntity;

public interface OnSessionStartCallback {
	void onSessionStarting(StudentProfileEntity studentProfile);
}
