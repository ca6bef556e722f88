/*
 * Builds the Compose screen where a student views and edits profile details: a photo header, a
 * form of address, phone and email fields, and one button that either unlocks editing or saves.
 * StudentInformationScreen gets the Hilt view model, collects its StudentInformationUiState and
 * passes the model's handlers down as plain lambdas. Everything below it is stateless: each field
 * shows a value from the state, and each edit goes back through a callback, so the screen changes
 * only when the view model sends a new state. Validation results, button styling and the lists of
 * states and countries all come from the state object.
 */
package edu.welvedor.students.mvvm.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_Border_State_Red
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_60
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_DIMEN_96
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.AvatarInitialsComponent
import edu.welvedor.students.mvvm.extensions.showToast
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import edu.welvedor.students.mvvm.settings.state.Country
import edu.welvedor.students.mvvm.settings.state.State
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState
import edu.welvedor.students.mvvm.utils.DropDownMenu
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

/**
 * Entry point for the screen. It lets hiltViewModel() supply the model and hands each handler on
 * as a function reference, so StudentInformation stays free of the view model and can be driven
 * with any state, as the preview does.
 */
@Composable
fun StudentInformationScreen(
    model: StudentInformationViewModel = hiltViewModel()
) {
    // The flow is collected only while the lifecycle is at least STARTED. Each new
    // StudentInformationUiState recomposes the tree below with the latest field values, flags and
    // validation results.
    val uiState by
        model.studentInformationUiState.collectAsStateWithLifecycle()

    // Every callback maps one to one onto a view model method. The email handler is passed under
    // the name onEmailPhoneChanged, so look for it under that parameter name further down.
    StudentInformation(
        uiState = uiState,
        onNameChanged = model::onNameChanged,
        onAddressChanged = model::onAddressChanged,
        onCityChanged = model::onCityChanged,
        onStateChanged = model::onStateChanged,
        onZipCodeChanged = model::onZipCodeChanged,
        onCountryChanged = model::onCountryChanged,
        onMobilePhoneChanged = model::onMobilePhoneChanged,
        onPrimaryPhoneChanged = model::onPrimaryPhoneChanged,
        onEmailPhoneChanged = model::onEmailChanged,
        onUpdateImageUri = model::onUpdateImageUri,
        onUpdateProfile = model::onUpdateProfile,
        onEditable = model::onEditable,
    )
}

/**
 * Lays the header and form out in one scrolling column and draws the loading or error feedback on
 * top of it. The outer Box stacks its children, so the progress indicator appears centred over the
 * form instead of pushing it down.
 */
@Composable
fun StudentInformation(
    uiState: StudentInformationUiState,
    onNameChanged: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onStateChanged:  (State) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onCountryChanged: (Country) -> Unit,
    onMobilePhoneChanged: (String) -> Unit,
    onPrimaryPhoneChanged: (String) -> Unit,
    onEmailPhoneChanged: (String) -> Unit,
    onUpdateImageUri: (Uri) -> Unit,
    onUpdateProfile: () -> Unit,
    onEditable: (Boolean) -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.degree_plan_background)),
        contentAlignment = Alignment.Center,
    ) {
        // The column scrolls on its own, so a long form on a small screen or with the keyboard
        // open can still be scrolled. The horizontal padding sets the side margins for both the
        // header and the form.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .background(colorResource(R.color.degree_plan_background))
                .padding(horizontal = WGU_DIMEN_24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StudentInformationHeader(uiState = uiState, onUpdateImageUri = onUpdateImageUri)
            StudentInformationForm(
                uiState = uiState,
                onNameChanged = onNameChanged,
                onAddressChanged = onAddressChanged,
                onCityChanged = onCityChanged,
                onStateChanged = onStateChanged,
                onZipCodeChanged = onZipCodeChanged,
                onCountryChanged = onCountryChanged,
                onMobilePhoneChanged = onMobilePhoneChanged,
                onPrimaryPhoneChanged = onPrimaryPhoneChanged,
                onEmailPhoneChanged = onEmailPhoneChanged,
                onUpdateProfile = onUpdateProfile,
                onEditable = onEditable
            )
            // Adds blank space after the form so the save button can be scrolled clear of the
            // bottom edge.
            Spacer(modifier = Modifier.height(WGU_DIMEN_60))
        }

        when {
            // The when checks loading first, so if isLoading and isError are both true only the
            // spinner shows and no toast is raised until loading ends.
            uiState.isLoading -> {
                // The indicator is centred by the outer Box's contentAlignment and carries a test
                // tag so UI tests can check for the loading state.
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTag("student_info_loading")
                )
            }
            uiState.isError -> {
                val context = LocalContext.current
                // The toast is raised from an effect, so it is shown once each time this branch is
                // entered rather than on every recomposition while isError stays true.
                LaunchedEffect(Unit) {
                    context.showToast(R.string.common_error)
                }
            }
        }
    }
}

/**
 * Shows the avatar with an edit badge, plus the student's name, ID and degree. A picked image is
 * sent up through onUpdateImageUri; the new URI comes back in uiState.imageUri and is then what
 * gets painted.
 */
@Composable
fun StudentInformationHeader(
    uiState: StudentInformationUiState,
    onUpdateImageUri: (Uri) -> Unit
) {
    // GetContent opens the system content picker and returns null when the user cancels. The null
    // check keeps a cancelled pick from clearing or replacing the current image.
    val launcher = rememberLauncherForActivityResult(contract =  ActivityResultContracts.GetContent())
    { if (it != null) onUpdateImageUri(it) }
    // A URI the user has just picked wins over the stored profile request because of the elvis
    // operator. The profile image is shown only until a local choice exists.
    val painter = rememberAsyncImagePainter(uiState.imageUri ?: uiState.imageRequestProfile)
    // The painter's state changes as the image loads, so this flag and the one below are worked
    // out again on each recomposition, and the view can switch between initials and the photo
    // after loading succeeds or fails.
    val isError = painter.state is AsyncImagePainter.State.Error
    // Fall back to the initials avatar when there is no profile image to show
    val isAvatarDisplay = isError || painter.state is AsyncImagePainter.State.Empty || (uiState.imageUri == null && uiState.imageRequestProfile == null)

    Row(
        modifier = Modifier.padding(top = WGU_DIMEN_24),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The initials avatar is built from fullName, so it still shows something meaningful
            // while the photo is missing, empty or broken.
            if (isAvatarDisplay) {
                AvatarInitialsComponent(
                    instructorName = uiState.fullName,
                    modifier = Modifier
                        .testTag("student_info_avatar_initials")
                        .width(WGU_DIMEN_96)
                        .height(WGU_DIMEN_96)
                )
            } else {
                // The photo is cropped to fill a 96 dp square and then clipped to a circle, which
                // keeps it the same size as the initials avatar.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("student_info_avatar_profile")
                        .size(WGU_DIMEN_96)
                        .testTag("avatar")
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            // This badge is drawn after the avatar in the same Box, so it sits on top of the
            // avatar's bottom-right corner. The white fill and circular border keep it readable
            // over any photo.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clip(CircleShape)
                    .background(color = WGU_Color_White)
                    .border(
                        width = WGU_DIMEN_2,
                        color = WGU_Course_Card,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { launcher.launch("image/*") }
                        .padding(WGU_DIMEN_8)
                        .size(WGU_DIMEN_24)
                )
            }
        }
        // The start padding keeps the text away from the avatar. The three lines share size, line
        // height and colour and differ only in font family and weight, with the name set semibold.
        Column(modifier = Modifier.padding(start = WGU_DIMEN_32)) {
            Text(
                text = uiState.fullName,
                modifier = Modifier
                    .testTag("student_info_full_name"),
                style = TextStyle(
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    lineHeight = WGU_GORDILOCK,
                    fontFamily = LocalWGUFont.current.semiBold,
                    fontWeight = FontWeight(600),
                    color = WGU_Text_Jet,
                    letterSpacing = 0.5.sp
                ),
            )
            Text(
                text = uiState.studentId,
                modifier = Modifier
                    .testTag("student_info_student_id"),
                style = TextStyle(
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    lineHeight = WGU_GORDILOCK,
                    fontFamily = LocalWGUFont.current.regular,
                    fontWeight = FontWeight(400),
                    color = WGU_Text_Jet,
                    letterSpacing = 0.5.sp
                ),
            )
            Text(
                text = uiState.degreeName,
                modifier = Modifier
                    .testTag("student_info_degree_name"),
                style = TextStyle(
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    lineHeight = WGU_GORDILOCK,
                    fontFamily = LocalWGUFont.current.regular,
                    fontWeight = FontWeight(400),
                    color = WGU_Text_Jet,
                    letterSpacing = 0.5.sp
                ),
            )
        }
    }
}

/**
 * Renders the editable fields and the action button. Every field is enabled only while
 * uiState.isEditable is true, and each field's error flag comes from a matching check method on
 * the state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StudentInformationForm(
    uiState: StudentInformationUiState,
    onNameChanged: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onStateChanged: (State) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onCountryChanged: (Country) -> Unit,
    onMobilePhoneChanged: (String) -> Unit,
    onPrimaryPhoneChanged: (String) -> Unit,
    onEmailPhoneChanged: (String) -> Unit,
    onUpdateProfile: () -> Unit,
    onEditable: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = WGU_DIMEN_32), horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The first fields use ImeAction.Next and an empty onDoneClicked. The Done handler never
        // fires for them, and the keyboard's Next key moves focus to the following field.
        StudentInfoInputField(
            modifier = Modifier
                .testTag("student_info_preferred_first_name")
                .padding(top = WGU_DIMEN_12),
            value = uiState.preferredFirstName,
            label = stringResource(id = R.string.preferred_name),
            enabled = uiState.isEditable,
            isError = uiState.isNameError(),
            visualTransformation = VisualTransformation.None,
            onFieldChange = onNameChanged,
            errorMessage = stringResource(id = R.string.global_invalid_name),
            onDoneClicked = {  }, imeAction = ImeAction.Next
        )

        StudentInfoInputField(
            modifier = Modifier
                .testTag("student_info_address_line")
                .padding(top = WGU_DIMEN_16),
            value = uiState.address,
            label = stringResource(id = R.string.address_line),
            enabled = uiState.isEditable,
            isError = uiState.isAddressError(),
            visualTransformation = VisualTransformation.None,
            onFieldChange = onAddressChanged,
            errorMessage = stringResource(id = R.string.global_invalid_address),
            onDoneClicked = {  }, imeAction = ImeAction.Next
        )

        StudentInfoInputField(
            modifier = Modifier
                .testTag("student_info_city")
                .padding(top = WGU_DIMEN_16),
            value = uiState.city,
            label = stringResource(id = R.string.city),
            enabled = uiState.isEditable,
            isError = uiState.isCityError(),
            visualTransformation = VisualTransformation.None,
            onFieldChange = onCityChanged,
            errorMessage = stringResource(id = R.string.global_invalid_city),
            onDoneClicked = {  }, imeAction = ImeAction.Next
        )

        // Each item is shown by its name in upper case, so an item named "tx" appears as "TX". The
        // chosen value goes straight to onStateChanged without any filtering.
        DropDownMenu<State>(
            modifier = Modifier
                .testTag("student_info_state")
                .padding(top = WGU_DIMEN_16)
                .fillMaxSize(),
            label = stringResource(id = R.string.state),
            items  = uiState.states,
            selectedItem = uiState.state,
            enabled = uiState.isEditable,
            selectedItemToString = {
                it.name.uppercase()
            },
            onSelectedItem = onStateChanged
        )

        // Zip code and country share one row. Each has weight 1f, so they split the width equally
        // after the 24 dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = WGU_DIMEN_16),
            horizontalArrangement = Arrangement.spacedBy(WGU_DIMEN_24),
            verticalAlignment = Alignment.Top
        ) {
            StudentInfoInputField(
                modifier = Modifier
                    .testTag("student_info_zipcode")
                    .weight(1f),
                value = uiState.zipcode,
                label = stringResource(id = R.string.zip_code),
                enabled = uiState.isEditable,
                isError = uiState.isZipCodeError(),
                visualTransformation = VisualTransformation.None,
                onFieldChange = { if(it.length <= 5) onZipCodeChanged(it) },
                errorMessage = stringResource(id = R.string.global_invalid_zip_code),
                onDoneClicked = {  }, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number
            )

            DropDownMenu<Country>(
                modifier = Modifier
                    .testTag("student_info_country")
                    .weight(1f)
                    .fillMaxSize(),
                label = stringResource(id = R.string.global_country),
                items  = uiState.countries,
                selectedItem = uiState.country,
                enabled = uiState.isEditable,
                selectedItemToString = {
                    it.name.uppercase()
                },
                onSelectedItem = onCountryChanged
            )
        }

        // KeyboardType.Number only changes which keyboard is offered; it does not stop other
        // characters from arriving, for example by paste. Any checking beyond length is left to
        // isMobilePhoneError.
        StudentInfoInputField(
            modifier = Modifier
                .testTag("student_info_mobile_phone")
                .padding(top = WGU_DIMEN_16),
            value = uiState.mobilePhone,
            label = stringResource(id = R.string.mobile_phone),
            enabled = uiState.isEditable,
            isError = uiState.isMobilePhoneError(),
            visualTransformation = VisualTransformation.None,
            onFieldChange = { if(it.length <= 10) onMobilePhoneChanged(it) },
            errorMessage = stringResource(id = R.string.global_invalid_phone),
            onDoneClicked = {  }, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number
        )

        StudentInfoInputField(
            modifier = Modifier
                .testTag("student_info_primary_phone")
                .padding(top = WGU_DIMEN_16),
            value = uiState.primaryPhone,
            label = stringResource(id = R.string.primary_phone),
            enabled = uiState.isEditable,
            isError = uiState.isPrimaryPhoneError(),
            visualTransformation = VisualTransformation.None,
            onFieldChange = { if(it.length <= 10) onPrimaryPhoneChanged(it) },
            errorMessage = stringResource(id = R.string.global_invalid_phone),
            onDoneClicked = {  }, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number
        )

        // Read here, during composition, because CompositionLocals cannot be read inside the
        // onDone lambda. It can be null, hence the safe call below.
        val controller = LocalSoftwareKeyboardController.current
        // Email is the last field, so it uses ImeAction.Done, and pressing Done hides the soft
        // keyboard instead of moving focus.
        StudentInfoInputField(
            modifier = Modifier
                .testTag("student_info_alternative_email")
                .padding(top = WGU_DIMEN_16),
            value = uiState.alternativeEmail,
            label = stringResource(id = R.string.alt_email),
            enabled = uiState.isEditable,
            isError = uiState.isEmailErrorError(),
            visualTransformation = VisualTransformation.None,
            onFieldChange = onEmailPhoneChanged,
            errorMessage = stringResource(id = R.string.global_invalid_email),
            onDoneClicked = { controller?.hide() }, imeAction = ImeAction.Done
        )

        // The label, colours, border and enabled state all come from helper methods on the state,
        // so the button's look follows isEditable and validation without any branching here.
        GenericWGUButton(
            modifier = Modifier
                .testTag("student_info_save_button")
                .padding(
                    top = WGU_DIMEN_32,
                    bottom = WGU_DIMEN_24
                ),
            label = stringResource(id = uiState.getButtonLabel()),
            contentColor = uiState.getButtonTextColor(),
            backgroundColor = uiState.getButtonBackground(),
            border = uiState.getButtonBorderLine(),
            enabled = uiState.isButtonEnable(),
        ) {
            // The same button has two jobs. While the form is locked, a press only unlocks editing
            // through onEditable(true); once it is editable, a press submits through
            // onUpdateProfile. The form must be unlocked before a save can happen.
            if(uiState.isEditable) onUpdateProfile() else onEditable(true)
        }
    }
}

/**
 * A single-line outlined text field with a label and an optional animated error line below it. It
 * keeps no text of its own: it shows value and reports each edit through onFieldChange, and the
 * caller decides whether to accept it.
 */
@Composable
fun StudentInfoInputField(
    modifier: Modifier = Modifier,
    value: String,
    onFieldChange: (String) -> Unit,
    label: String,
    enabled: Boolean,
    isError: Boolean = false,
    errorMessage: String? = null,
    onDoneClicked: KeyboardActionScope.() -> Unit,
    visualTransformation: VisualTransformation,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Autocorrect is turned off, and the keyboard type and IME action come from the caller.
        // Only the onDone action is wired, so the other IME actions keep their default behaviour.
        OutlinedTextField(
            value = value,
            onValueChange = onFieldChange,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = enabled,
            label = {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = WGU_TICKER,
                        lineHeight = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.regular,
                        fontWeight = FontWeight(400),
                        color = if(isError) WGU_Border_State_Red else WGU_Course_Card,
                        letterSpacing = 0.4.sp
                    )
                )
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false, keyboardType = keyboardType, imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = onDoneClicked ),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(R.color.focused_border_color),
                unfocusedBorderColor = colorResource(R.color.secondary_500)
            )
        )

        // The error line appears only when a message was passed and the field is in error. A field
        // with isError set but no errorMessage turns red without any text. The let below unwraps
        // the nullable message for Text.
        AnimatedVisibility(visible = errorMessage != null && isError) {
            errorMessage?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = WGU_DIMEN_16),
                    color = WGU_Border_State_Red,
                    fontSize = WGU_TICKER,
                    fontFamily = LocalWGUFont.current.regular
                )
            }
        }
    }
}

/**
 * Renders the stateless screen in the IDE preview with fixed header data, three states and two
 * countries. Every callback is a no-op, so typing, picking or pressing the button changes nothing,
 * and any state field not set here keeps its default value.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun StudentInfoScreenPreview() {
    MobileAndroidTheme {
        StudentInformation(
            uiState = StudentInformationUiState(
                fullName = "Sam Sample",
                studentId = "A00000000",
                degreeName = "Bachelor of Science Health Information Mgmt",
                states = listOf(
                    State.KS,
                    State.SC,
                    State.TX
                ),
                countries = listOf(
                    Country.US,
                    Country.CA
                ),
            ),
            onNameChanged = {}, onAddressChanged = {}, onCityChanged = {}, onZipCodeChanged = {},
            onMobilePhoneChanged = {}, onPrimaryPhoneChanged = {},
            onStateChanged =  {},
            onCountryChanged = {},
            onEmailPhoneChanged = {}, onUpdateProfile = {},
            onUpdateImageUri = {}, onEditable = {}
        )
    }
}
