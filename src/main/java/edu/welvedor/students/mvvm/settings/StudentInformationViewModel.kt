/*
 * Holds the student profile form as one StateFlow of StudentInformationUiState, fills it from the
 * local cache when created, and sends edits and a new photo through StudentProfileRepository. The
 * field handlers each copy one value into the state. onUpdateProfile sends the whole current state
 * as an update request. On success it leaves edit mode and reloads the full profile; on error it
 * reloads the cached profile. onUpdateImageUri uploads the picked image as JPEG and, on success,
 * builds a fresh avatar request. displayProgressBar and displayError are the shared helpers that
 * set the loading and error flags for both the profile update and the photo upload.
 */
package edu.welvedor.students.mvvm.settings

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.extensions.toByteArray
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import edu.welvedor.students.mvvm.settings.state.Country
import edu.welvedor.students.mvvm.settings.state.State
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.profile.ProfileEndpoints
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class StudentInformationViewModel @Inject constructor(
    private val studentProfileRepository: StudentProfileRepository,
    private val wguDispatchers: WGUDispatchers,
    @ApplicationContext
    private val context: Context
) : ViewModel() {
    /**
     * Mutable backing flow written only inside this class; screens read it through the read-only
     * view below.
     */
    private val _studentInformationUiState = MutableStateFlow(StudentInformationUiState())
    val studentInformationUiState: StateFlow<StudentInformationUiState> = _studentInformationUiState

    init {
        // Starts the cache load at creation, so until that coroutine finishes, collectors see the
        // default StudentInformationUiState.
        getProfileFromCache()
    }

    /**
     * Runs for the current SessionManager.username. A null result, when nothing is cached, still
     * goes through updateProfileInformation, which turns it into empty strings with the UT and US
     * defaults.
     */
    private fun getProfileFromCache() = viewModelScope.launch {
        val profile = studentProfileRepository.getProfileFromCache(SessionManager.username)
        updateProfileInformation(profile)
    }

    /**
     * Built on the io dispatcher with memory and disk caches disabled, so every request fetches
     * the photo again and a just-uploaded picture replaces any earlier copy. The bearer token is
     * read when the request is built, so a request kept in state carries the token that was
     * current at that moment.
     */
    private suspend fun getStudentAvatarRequest() = withContext(wguDispatchers.io) {
        val img =
            ProfileEndpoints.photoUrl(SessionManager.pidm)

        ImageRequest
            .Builder(context)
            .data(img)
            .size(Size.ORIGINAL)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .addHeader("Authorization", String.format("Bearer %s", SessionManager.accessToken))
            .build()
    }

    /**
     * Each on...Changed handler replaces one field through update, which applies the copy
     * atomically against concurrent writers. onEmailChanged writes alternativeEmail, the same
     * field that updateProfileInformation fills from preferredEmail.
     */
    fun onNameChanged(name: String) = _studentInformationUiState.update { state ->
        state.copy(preferredFirstName = name)
    }

    fun onAddressChanged(address: String) = _studentInformationUiState.update { state ->
        state.copy(address = address)
    }

    fun onCityChanged(city: String) = _studentInformationUiState.update { state ->
        state.copy(city = city)
    }

    fun onStateChanged(state: State) = _studentInformationUiState.update { studentInformationUiState ->
        studentInformationUiState.copy(state = state)
    }

    fun onZipCodeChanged(zipcode: String) = _studentInformationUiState.update { state ->
        state.copy(zipcode = zipcode)
    }

    fun onCountryChanged(country: Country) = _studentInformationUiState.update { state ->
        state.copy(country = country)
    }

    fun onMobilePhoneChanged(mobilePhone: String) =
        _studentInformationUiState.update { state ->
            state.copy(mobilePhone = mobilePhone)
        }

    fun onPrimaryPhoneChanged(primaryPhone: String) =
        _studentInformationUiState.update { state ->
            state.copy(primaryPhone = primaryPhone)
        }

    fun onEmailChanged(email: String) = _studentInformationUiState.update { state ->
        state.copy(alternativeEmail = email)
    }

    /**
     * If the Uri cannot be read into bytes, nothing is sent and only the error flag is set.
     * Otherwise Progress emissions show the progress bar and Error emissions show the error.
     */
    fun onUpdateImageUri(uri: Uri) = viewModelScope.launch {
        uri.toByteArray()?.let {
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            val requestBody =
                it.toRequestBody(mediaType)

            studentProfileRepository.postProfilePhotoPing(
                SessionManager.pidm,
                requestBody,
                uploadPictureHeaders()
            ).collectLatest { response ->
                when (response) {
                    is ResultRepository.Success -> {
                        // Rebuilt only after the server accepts the upload, so the displayed
                        // avatar is reloaded from the photo URL rather than kept from before.
                        val imageRequest = getStudentAvatarRequest()

                        _studentInformationUiState.update { state ->
                            state.copy(
                                imageRequestProfile = imageRequest,
                                imageUri = uri,
                                isLoading = false,
                                isError = false
                            )
                        }
                    }
                    is ResultRepository.Progress -> displayProgressBar()
                    is ResultRepository.Error -> {
                        displayError()
                    }
                }
            }
        } ?: displayError()
    }

    /**
     * Sends a snapshot of the state at call time, so edits made while the request runs are not
     * included. collectLatest cancels the handling of an earlier emission when a newer one
     * arrives.
     */
    fun onUpdateProfile() = viewModelScope.launch {
        studentProfileRepository.putUpdateStudentProfile(
            SessionManager.pidm,
            studentInformationUiState.value.getUpdateProfileRequest()
        ).collectLatest {
            when(it) {
                is ResultRepository.Success -> {
                    // Edit mode is closed before the refetch, so the form is read-only while the
                    // server copy loads.
                    onEditable(false)
                    getFullProfile()
                }
                is ResultRepository.Progress -> displayProgressBar()
                is ResultRepository.Error -> {
                    // After flagging the error, reloading from cache overwrites the unsent edits
                    // with the last cached values. That reload runs in its own coroutine, so it
                    // may finish after this collector moves on.
                    displayError()
                    getProfileFromCache()
                }
            }
        }
    }

    fun onEditable(isEditable: Boolean) = _studentInformationUiState.update { state ->
        state.copy(isEditable = isEditable)
    }

    /**
     * Only Success clears loading and applies the server profile. Every other result, including
     * Progress, falls to the error branch.
     */
    private suspend fun getFullProfile() = withContext(wguDispatchers.io) {
        when (val result = studentProfileRepository.getFullProfile(SessionManager.username)) {
            is ResultRepository.Success -> {
                _studentInformationUiState.update { state ->
                    state.copy(isLoading = false)
                }

                updateProfileInformation(result.data)
            }

            else -> {
                displayError()
            }
        }
    }

    /**
     * Headers sent alongside the JPEG body in postProfilePhotoPing.
     */
    private fun uploadPictureHeaders() = HashMap<String, String>().apply {
        put("Content-Type", "image/jpeg")
        put("Cache-Control", "no-cache")
    }

    /**
     * Error and progress helpers each set isLoading and isError to opposite values, so the two
     * flags are never both true after either call.
     */
    private fun displayError() =
        _studentInformationUiState.update { state ->
            state.copy(
                isLoading = false,
                isError = true
            )
        }

    private fun displayProgressBar() =
        _studentInformationUiState.update { state ->
            state.copy(
                isLoading = true,
                isError = false
            )
        }

    /**
     * Copies the entity into the form fields, with null entities or null fields becoming empty
     * strings. It leaves isLoading, isError, isEditable and imageUri untouched, so getFullProfile
     * clears loading separately.
     */
    private suspend fun updateProfileInformation(
        studentProfileEntity: StudentProfileEntity?
    ) = withContext(wguDispatchers.io) {
        val imageRequest = getStudentAvatarRequest()

        val studentId = studentProfileEntity?.studentId ?: ""

        val degreeName = studentProfileEntity?.degreeName ?: ""

        val preferredFirstName = studentProfileEntity?.preferredFirstName ?: ""

        val fullName = studentProfileEntity?.fullName ?: ""

        val streetLine1 = studentProfileEntity?.streetLine1 ?: ""

        val city = studentProfileEntity?.city ?: ""

        // Unknown or missing values fall back to UT / US
        val state = studentProfileEntity?.state?.let { value ->
            State.values()
                .firstOrNull { it.name.equals(value, true) }
        } ?: State.UT

        val zipCode = studentProfileEntity?.zipCode ?: ""

        // The name match ignores case, so a stored "us" maps to Country.US.
        val country =
            studentProfileEntity?.country?.let { value ->
                Country.values()
                    .firstOrNull { it.name.equals(value, true) }
            } ?: Country.US

        val mobilePhone = studentProfileEntity?.mobilePhone ?: ""

        val primaryPhone = studentProfileEntity?.primaryPhone ?: ""

        val preferredEmail = studentProfileEntity?.preferredEmail ?: ""

        val streetLine2 = studentProfileEntity?.streetLine2 ?: ""

        val timezone = studentProfileEntity?.timezone ?: ""

        // All fields are written in one update, so collectors see the whole profile change at once
        // and never a half-filled form.
        _studentInformationUiState.update { studentInformationUiState ->
            studentInformationUiState.copy(
                imageRequestProfile = imageRequest,
                studentId = studentId,
                degreeName = degreeName,
                preferredFirstName = preferredFirstName,
                fullName = fullName,
                address = streetLine1,
                streetLine2 = streetLine2,
                city = city,
                state = state,
                zipcode = zipCode,
                country = country,
                mobilePhone = mobilePhone,
                primaryPhone = primaryPhone,
                alternativeEmail = preferredEmail,
                timezone = timezone
            )
        }
    }
}
