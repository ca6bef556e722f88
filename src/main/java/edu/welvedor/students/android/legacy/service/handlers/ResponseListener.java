/*
 * Declares callbacks for a request's start, its success or failure with an EntityResponse, and
 * network errors given as an int code.
 */
package edu.welvedor.students.android.legacy.service.handlers;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityResponse;

@Deprecated
public interface ResponseListener {

	void onSuccess(EntityResponse response);

	void onFailure(EntityResponse response);

	void onNetworkError(int errorCode);

	void onStarted();

}
