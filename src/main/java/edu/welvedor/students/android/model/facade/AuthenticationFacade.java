/*
 * Wraps credential sign-in and token refresh calls to GeneralService. authenticate and
 * refreshToken run on the calling thread and throw any error to it. authenticateAsync runs
 * authenticate on a background Task and reports through a callback.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.network.authentication.entities.AuthResponse;
import edu.welvedor.students.android.network.services.GeneralService;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

public abstract class AuthenticationFacade {
	
	/**
	 * @param username
	 * @param password
	 * @return the authentication response
     * @throws Exception 
	 */
	public static AuthResponse authenticate(String username, String password) throws Exception {
    	// The third argument is always the fixed string "password".
    	AuthResponse response = GeneralService.authenticateWithPing(username, password,"password");
		return response;
	}

	public static AuthResponse refreshToken(String refreshToken) throws Exception {
		AuthResponse response = GeneralService.refreshPingToken(refreshToken);
		return response;
	}
	
	public static void authenticateAsync(final String username, final String password, Callback<AuthResponse> callback) {
		new Task<>(new Task.RunInBackground<AuthResponse>() {

			@Override
			public AuthResponse runInBackground() throws Exception {
				// Delegates to the synchronous authenticate, so both paths send the same request.
				return authenticate(username, password);
			}
		}, callback).execute();
	}
}
