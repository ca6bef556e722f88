/*
 * Declares callbacks for positive and negative button presses, multi-choice item toggles and a
 * don't-show-again checkbox.
 */
package edu.welvedor.students.android.legacy.service.handlers;

@Deprecated
public interface AlertDialogHandler {

	void onPositiveButtonClicked();

	void onNegativeButtonClicked();

	void onMultiChoiceClicked(int which, boolean isChecked);

	void onDontShowDialogAgainClicked(boolean isChecked);

}
