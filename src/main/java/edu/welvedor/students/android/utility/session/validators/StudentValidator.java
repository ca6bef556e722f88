/*
 * Accepts a profile only when it is non-null and its student status equals "AS" ignoring case, so
 * a null status or profile yields false.
 */
package edu.welvedor.students.android.utility.session.validators;

import edu.welvedor.students.network.authentication.entities.AuthResponse;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;

public class StudentValidator implements UserValidator {

	@Override
	public boolean isValid(AuthResponse userAuth, StudentProfileEntity studentProfile) {
		return studentProfile != null
				&& (studentProfile.getStudentStatus() != null
				&& studentProfile.getStudentStatus().equalsIgnoreCase("AS"));
	}
}
