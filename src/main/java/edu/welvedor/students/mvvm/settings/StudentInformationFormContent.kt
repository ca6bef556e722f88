/*
 * Stores every argument of a studentInformationForm call so that the form can later be run as a
 * (Composer?, Int) -> Unit function. invoke forwards all stored values unchanged and adds only the
 * composer and the change flags it receives at call time.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState

class StudentInformationFormContent(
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
    private val onUpdateProfile: () -> Any?,
    private val onEditable: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The parameter named changed shadows the field, so this.changed picks the stored value. The
     * stored changed and changed1 are passed ahead of the composer, and the invoke argument goes
     * last.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = studentInformationForm(state, onNameChanged, onAddressChanged, onCityChanged, onStateChanged, onZipCodeChanged, onCountryChanged, onMobilePhoneChanged, onPrimaryPhoneChanged, onEmailPhoneChanged, onUpdateProfile, onEditable, this.changed, changed1, composer, changed)
}
