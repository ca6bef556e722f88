/*
 * Contract that judges an auth response and profile pair and returns true when it passes;
 * implementations may throw InvalidUserException instead of returning false.
 */
package edu.welvedor.students.android.utility.session.validators;

import edu.welvedor.students.network.authentication.entities.AuthResponse;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;
import edu.welvedor.students.android.utility.exception.InvalidUserException;

public interface UserValidator {
	boolean isValid(AuthResponse userAuth, StudentProfileEntity profileEntity) throws InvalidUserException;
}
