/*
 * Accepts a profile whose person type contains "Employee" ignoring case and whose student status
 * is null or empty; the auth response is unused.
 */
package edu.welvedor.students.android.utility.session.validators;

import edu.welvedor.students.network.authentication.entities.AuthResponse;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;

import org.apache.commons.lang3.StringUtils;

public class EmployeeValidator implements UserValidator {

	@Override
	public boolean isValid(AuthResponse userAuth, StudentProfileEntity profileEntity) {
		// StringUtils treats a null person type as not containing the text.
		return (StringUtils.containsIgnoreCase(profileEntity.getPersonType(), "Employee")
				&& StringUtils.isEmpty(profileEntity.getStudentStatus()));
	}
}
