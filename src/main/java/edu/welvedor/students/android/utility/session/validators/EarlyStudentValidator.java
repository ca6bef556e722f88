/*
 * Accepts a profile only when it exists, its status equals "IN" ignoring case, the enrollment flag
 * is set and the last care stage equals "CLRD" ignoring case. The auth response is not consulted.
 */
package edu.welvedor.students.android.utility.session.validators;

import edu.welvedor.students.network.authentication.entities.AuthResponse;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;

public class EarlyStudentValidator implements UserValidator {

	@Override
	public boolean isValid(AuthResponse userAuth, StudentProfileEntity studentProfile) {
		return studentProfile != null
				&& (studentProfile.getStudentStatus() != null
				&& studentProfile.getStudentStatus().equalsIgnoreCase("IN")
				&& studentProfile.getIsEnrolledInEwb()
				&& "CLRD".equalsIgnoreCase(studentProfile.getLastCareStage()));
	}
}
