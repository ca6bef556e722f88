/*
 * Starts from one valid edited state with padded strings. Each check breaks a single field to show
 * that it alone turns Save off, then maps the state to the profile request.
 */
package edu.welvedor.students.mvvm.settings

import edu.welvedor.students.mvvm.settings.state.Country
import edu.welvedor.students.mvvm.settings.state.State
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState
import edu.welvedor.students.network.profile.entities.UpdateProfileRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Editing student information: Save is enabled only when every field passes its rule, and the
 * profile update sends the edited fields, trimmed, under the request's names.
 */
class StudentInformationUiStateTest {

    /**
     * The spaces around the name, address and city show the trimming. State and country are enums,
     * sent as their names.
     */
    private val edited = StudentInformationUiState(
        preferredFirstName = " Sam ", address = " 1 Main St ", streetLine2 = "Apt 2", city = " Salt Lake City ",
        state = State.TX, zipcode = "84101", country = Country.CA, mobilePhone = "8015551234",
        primaryPhone = "8015554321", alternativeEmail = "sam@example.com", timezone = "MST", isEditable = true
    )

    @Test
    fun saveIsEnabledOnlyWhenEveryFieldPassesItsRule() {
        assertTrue(edited.isButtonEnable())
        // A four-digit zip fails.
        assertFalse(edited.copy(zipcode = "8410").isButtonEnable())
        // Dashes fail the phone rule.
        assertFalse(edited.copy(mobilePhone = "801-555-1234").isButtonEnable())
        assertFalse(edited.copy(alternativeEmail = "").isButtonEnable())
        assertFalse(edited.copy(city = "").isButtonEnable())
        // When not editable, Save stays enabled despite an empty zip that fails while editing.
        assertTrue(edited.copy(zipcode = "", isEditable = false).isButtonEnable())
    }

    @Test
    fun updateSendsTheTrimmedFieldsUnderTheRequestNames() {
        // The address goes out as streetLine1 and alternativeEmail as preferredEmail; TX and CA go
        // out as strings.
        assertEquals(
            UpdateProfileRequest(
                primaryPhone = "8015554321", preferredName = "Sam", mobilePhone = "8015551234",
                streetLine1 = "1 Main St", streetLine2 = "Apt 2", city = "Salt Lake City", state = "TX",
                country = "CA", preferredEmail = "sam@example.com", zipCode = "84101", timezone = "MST"
            ),
            edited.getUpdateProfileRequest()
        )
    }
}
