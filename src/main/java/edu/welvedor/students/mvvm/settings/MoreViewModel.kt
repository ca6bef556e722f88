/*
 * Backs the More screen. On creation it reads the two link URLs from remote config into a
 * StateFlow. It clears the local database on request and reports Loading, then Completed or Error,
 * as one-shot events. It reads and toggles the call-recording setting through the profile
 * repository and exposes the outcomes as Compose State. It also holds a screen title and loads or
 * saves the cached student profile, building the saved entity from an edit DTO plus the session
 * profile.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.WGUDatabase
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.profile.entities.CallRecordingRequest

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dependencies come in through the constructor so the owner can supply repository, database,
 * dispatchers and remote config.
 */
class MoreViewModel @Inject constructor(
    private val studentProfileRepository: StudentProfileRepository,
    private val wguDatabase: WGUDatabase,
    private val dispatcher: WGUDispatchers,
    private val remoteConfigApi: RemoteConfigApi
) : ViewModel() {

    private val _morePageUrls = MutableStateFlow(MorePageUrls())
    val morePageUrls = _morePageUrls.asStateFlow()

    /**
     * With replay 0 and no buffer, an event sent while nothing collects is lost; with collectors,
     * emit waits until each one takes it.
     */
    private val _clearDataBaseState = MutableSharedFlow<ClearDataBaseState>(
        replay = 0, onBufferOverflow = BufferOverflow.SUSPEND
    )
    val clearDataBaseState: SharedFlow<ClearDataBaseState>
        get() = _clearDataBaseState

    /**
     * Starts as Loading, so the screen shows progress until the first fetch or reset changes it.
     */
    private val _callRecording = mutableStateOf<CallRecordingState>(CallRecordingState.Loading)
    val callRecording: State<CallRecordingState> = _callRecording

    private val _updateCallRecordingStatus = mutableStateOf<UpdateCallRecordingState>(UpdateCallRecordingState.Nothing)
    val updateCallRecordingStatus: State<UpdateCallRecordingState> = _updateCallRecordingStatus

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title

    /**
     * Runs on the IO dispatcher because Room refuses to clear tables on the main thread. It
     * returns the launched Job, and each call emits Loading followed by exactly one terminal
     * state.
     */
    fun clearOutRoomCache() = viewModelScope.launch(dispatcher.io) {
        _clearDataBaseState.emit(ClearDataBaseState.Loading)
        try {
            wguDatabase.clearAllTables()
        } catch (e: Exception) {
            _clearDataBaseState.emit(ClearDataBaseState.Error)
            // Returning here keeps Completed from following an Error.
            return@launch
        }
        _clearDataBaseState.emit(ClearDataBaseState.Completed)
    }

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * declaration of _morePageUrls or it would update an uninitialized flow.
     */
    init {
        loadMorePageUrls()
    }

    private fun loadMorePageUrls() = viewModelScope.launch {
        // update may rerun the lambda if the value changes concurrently, which would read both
        // keys again; other fields of the current value are kept through copy.
        _morePageUrls.update { urls ->
            val contactWgu = remoteConfigApi.getString(MorePageUrls.CONTACT_WGU_URL_KEY)
            val faqs = remoteConfigApi.getString(MorePageUrls.FAQS_URL_KEY)
            urls.copy(
                contactWguUrl = contactWgu,
                faqsUrl = faqs
            )
        }
    }

    fun getCallRecordingStatus(pidm: String) {
        viewModelScope.launch {
            val result = studentProfileRepository.getCallRecordingStatus(pidm)
            // Maps each repository outcome one-to-one onto the call-recording state the UI
            // observes.
            when (result) {
                is ResultRepository.Success -> {
                    _callRecording.value = CallRecordingState.Success(result.data)
                }
                is ResultRepository.Error -> {
                    _callRecording.value = CallRecordingState.Error
                }
                is ResultRepository.Progress -> {
                    _callRecording.value = CallRecordingState.Loading
                }
            }
        }
    }

    fun setCallRecordingState(){
        // Resets to Loading so a previous Success or Error is not shown again before the next
        // fetch.
        _callRecording.value = CallRecordingState.Loading
    }

    fun setUpdateCallRecordingState(){
        // Resets the update status to Loading, clearing an earlier Nothing, Success or Error.
        _updateCallRecordingStatus.value = UpdateCallRecordingState.Loading
    }

    fun updateCallRecordingStatus(isEnabled: Boolean) {
        viewModelScope.launch {
            val pidm = SessionManager.getPidm()
            // A missing first or last name is sent as an empty string instead of failing the
            // request.
            val firstName = SessionManager.getProfileEntity().firstName ?: ""
            val lastName = SessionManager.getProfileEntity().lastName ?: ""
            val requestEntity = CallRecordingRequest(firstName, lastName, isEnabled, null)
            val result = studentProfileRepository.updateCallRecordingStatus(pidm,requestEntity,false)
            when (result) {
                is ResultRepository.Success -> {
                    (_callRecording.value as? CallRecordingState.Success)?.let {
                        _callRecording.value = CallRecordingState.Success(it.success.copy(callRecordingEnabled = isEnabled))
                    }
                    _updateCallRecordingStatus.value = UpdateCallRecordingState.Success("200")
                }
                is ResultRepository.Error -> {
                    _updateCallRecordingStatus.value = UpdateCallRecordingState.Error
                }
                is ResultRepository.Progress -> {
                    _updateCallRecordingStatus.value = UpdateCallRecordingState.Loading
                }
            }
        }
    }

    // Function to set the title
    fun setTitle(title : String) {
        // StateFlow skips equal values, so setting the same title twice notifies collectors only
        // once.
        _title.value = title
    }

    // Empty profile used until a cached one is available
    private val initStudentProfile = StudentProfileEntity(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", false, "", "", "", "", "", false, "", ""
    )

    /**
     * Starts with the blank profile, so collectors always have a non-null value.
     */
    private val _studentProfile = MutableStateFlow<StudentProfileEntity>(initStudentProfile)
    val studentProfile: StateFlow<StudentProfileEntity> = _studentProfile

    fun getStudentProfile(){
        viewModelScope.launch {
            // Looks up the cache by session username. A miss resets to the blank profile and
            // overwrites any profile loaded earlier.
            studentProfileRepository.getProfileFromCache(SessionManager.getUsername())?.let {
                _studentProfile.value = it
            } ?: kotlin.run {
                _studentProfile.value = initStudentProfile
            }

        }
    }

    fun insertStudentProfile(profileDTO: UpdateProfileDTO){
        viewModelScope.launch {
            with(SessionManager.getProfileEntity()){
                // Fields the user can edit come from profileDTO, and pidm also comes from it, not
                // from the session. Identity, academic and status fields come from the session
                // profile.
                val entity = StudentProfileEntity(
                    pidm = profileDTO.pidm,
                    userName = userName,
                    studentId = studentId,
                    firstName = firstName,
                    middleName = middleName,
                    lastName = lastName,
                    primaryPhone = profileDTO.primaryPhone,
                    streetLine1 = profileDTO.streetLine1,
                    streetLine2 = profileDTO.streetLine2,
                    city = profileDTO.city,
                    state = profileDTO.state,
                    zipCode = profileDTO.zipCode,
                    country = profileDTO.country,
                    degreeCode = degreeCode,
                    degreeName = degreeName,
                    studentStatus = studentStatus,
                    personType = personType,
                    lastCareStage = lastCareStage,
                    mobilePhone = profileDTO.mobilePhone,
                    preferredEmail = profileDTO.preferredEmail,
                    isEnrolledInEwb = isEnrolledInEwb,
                    program = program,
                    preferredName = profileDTO.preferredName,
                    timezone = profileDTO.timezone,
                    gradYear = gradYear,
                    wguEmail = wguEmail,
                    isMilitary = isMilitary,
                    aboutMe = profileDTO.aboutMe,
                    college = college
                )
                // Writes the merged entity to the cache; getStudentProfile must be called again
                // for studentProfile to show it.
                studentProfileRepository.insertStudentProfile(entity)
            }
        }
    }
}
