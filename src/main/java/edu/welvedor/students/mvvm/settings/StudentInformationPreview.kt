/*
 * Builds a design-time preview of StudentInformation from a fixed sample StudentInformationUiState
 * and empty callbacks, so the screen renders from literal data alone.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import edu.welvedor.students.mvvm.settings.state.Country
import edu.welvedor.students.mvvm.settings.state.State
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState

@Composable
@Preview
fun StudentInformationPreview() {
    // Any StudentInformationUiState parameters not passed here fall back to their declared
    // defaults. Every handler is an empty lambda, so typing, opening menus or selecting items in
    // the preview never changes the shown state.
    StudentInformation(
        uiState = StudentInformationUiState(
            profileImage = null,
            firstName = "QA12345",
            lastName = "Bachelor of Arts, Elementary Education",
            preferredName = "demo7",
            legalName = "Demo Learner Account",
            addressLine1 = "100 SAMPLE ROAD",
            city = "LAKEVIEW",
            state = State.UT,
            zip = "99999",
            country = Country.US,
            phone = "1234567890",
            mobile = "1234567890",
            email = " demo7@school.example"
        ),
        onPreferredNameTextChange = {},
        onAddressLine1TextChange = {},
        onAddressLine2TextChange = {},
        onCityTextChange = {},
        onZipCodeTextChange = {},
        onPhoneTextChange = {},
        onMobileTextChange = {},
        onCountryMenuExpanded = {},
        onResetStudentInformation = {},
        onDismissClickMenu = {},
        onStudentsInformationClicked = {},
        onCountryItemSelected = {},
        onStateItemSelected = {}
    )
}
