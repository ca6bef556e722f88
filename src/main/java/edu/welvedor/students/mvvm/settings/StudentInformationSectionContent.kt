/*
 * Stores every argument of a studentInformationSection call so that the section can later be run
 * as a (Composer?, Int) -> Unit function. It matches the form holder but also carries
 * onUpdateImageUri, which is forwarded between the phone callbacks and onUpdateProfile.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState

class StudentInformationSectionContent(
    private val state: StudentInformationUiState,
    private val onNameChanged: (Any?) -> Any?,
    private val onAddressChanged: (Any?) -> Any?,
    private val onCityChanged: (Any?) -> Any?,
    private val onStateChanged: (Any?) -> Any?,
    private val onZipCodeChanged: (Any?) -> Any?,
    private val onCountryChanged: (Any?) -> Any?,
    private val onMobilePhoneChanged: (Any?) -> Any?,
    private val onPrimaryPhoneChanged: (Any?) -> Any?,
    private val onEmailPhoneChanged: (Any?) -> Any?,
    private val onUpdateImageUri: (Any?) -> Any?,
    private val onUpdateProfile: () -> Any?,
    private val onEditable: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Because the parameter shadows the field, this.changed refers to the stored flag. The stored
     * changed and changed1 precede the composer, and the changed value received here is passed
     * last.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = studentInformationSection(state, onNameChanged, onAddressChanged, onCityChanged, onStateChanged, onZipCodeChanged, onCountryChanged, onMobilePhoneChanged, onPrimaryPhoneChanged, onEmailPhoneChanged, onUpdateImageUri, onUpdateProfile, onEditable, this.changed, changed1, composer, changed)
}
