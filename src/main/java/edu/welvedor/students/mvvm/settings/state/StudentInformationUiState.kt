/*
 * Holds the immutable state of a student profile form, validates its fields and maps it to a
 * profile update request and to button styling. The isEditable flag switches the button between
 * edit and save modes, changing its label, colours and border. In save mode the button is enabled
 * only when every field check passes. Validation reads the raw strings, while the request trims
 * the name, street, city and email.
 */
package edu.welvedor.students.mvvm.settings.state

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import coil.request.ImageRequest
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_Degree_Plan_Background
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.isValidEmail
import edu.welvedor.students.network.profile.entities.UpdateProfileRequest

data class StudentInformationUiState(
    val imageRequestProfile: ImageRequest? = null,
    val imageUri: Uri? = null,
    val studentId: String = emptyString(),
    val degreeName: String = emptyString(),
    val preferredFirstName: String = emptyString(),
    val fullName: String = emptyString(),
    val address: String = emptyString(),

    val streetLine2: String = emptyString(),
    val city: String = emptyString(),
    val state: State = State.UT,
    val states: List<State> = State.values().toList().sortedBy { it.stateName },
    val zipcode: String = emptyString(),
    val country: Country = Country.US,
    val countries: List<Country> = Country.values().toList().sortedBy { it.countryName },

    val mobilePhone: String = emptyString(),
    val primaryPhone: String = emptyString(),

    val alternativeEmail: String = emptyString(),
    val timezone: String = emptyString(),

    val isLoading: Boolean = false,
    val isError: Boolean = false,

    val isEditable: Boolean = false,
) {

    fun isNameError(): Boolean {
        return preferredFirstName.isEmpty()
    }

    fun isAddressError(): Boolean {
        return address.isEmpty()
    }

    fun isCityError(): Boolean {
        return city.isEmpty()
    }

    // The check needs exactly five digits with nothing around them, since zipcode is not trimmed:
    // "84101" passes, but "84101-1234" and " 84101" fail.
    fun isZipCodeError(): Boolean {
        return !"^[0-9]{5}\$".toRegex().matches(input = zipcode)
    }

    // The number must be ten digits with no separators or prefix: "8015550100" passes and
    // "801-555-0100" fails.
    fun isMobilePhoneError(): Boolean {
        return !"^[0-9]{10}\$".toRegex().matches(input = mobilePhone)
    }

    fun isPrimaryPhoneError(): Boolean {
        return !"^[0-9]{10}\$".toRegex().matches(input = primaryPhone)
    }

    fun isEmailErrorError(): Boolean {
        return alternativeEmail.isEmpty() || !alternativeEmail.isValidEmail()
    }

    // The form is valid only when all seven checks pass; streetLine2, state, country and timezone
    // are never checked.
    private fun isInputFormValid(): Boolean {
        return !isNameError() && !isAddressError() && !isCityError() && !isZipCodeError() && !isMobilePhoneError() && !isPrimaryPhoneError() && !isEmailErrorError()
    }

    // State and country go out as enum constant names such as "UT" and "US", not as display names.
    fun getUpdateProfileRequest(): UpdateProfileRequest {
        return UpdateProfileRequest(
            primaryPhone = primaryPhone,
            preferredName = preferredFirstName.trim(),
            mobilePhone = mobilePhone,
            streetLine1 = address.trim(),
            streetLine2 = streetLine2,
            city = city.trim(),
            state = state.name,
            country = country.name,
            preferredEmail = alternativeEmail.trim(),
            zipCode = zipcode,
            timezone = timezone
        )
    }

    @StringRes
    fun getButtonLabel(): Int {
        return if (isEditable) R.string.global_save else R.string.global_edit
    }

    fun getButtonTextColor(): Color {
        return if (isEditable) Color.White else WGU_Principal_Color
    }

    fun getButtonBackground(): Color {
        return if (isEditable) WGU_Course_Card else WGU_Degree_Plan_Background
    }

    fun getButtonBorderLine(): BorderStroke {
        return if (isEditable) BorderStroke(WGU_DIMEN_0, Color.Transparent) else BorderStroke(
            WGU_DIMEN_2, WGU_Principal_Color
        )
    }

    // In view mode the button stays enabled so the user can start editing.
    fun isButtonEnable(): Boolean {
        return if (isEditable) {
            isInputFormValid()
        } else true
    }

}
