/*
 * Supplies the UI with the student's faculty list, their mentor, a mentor's open time blocks and
 * the result of booking an appointment. Each public method takes the student from the session,
 * launches a coroutine in viewModelScope, collects a repository flow and writes the Success data
 * or a fallback into one holder. Lists and the mentor are published through SingleLiveData, and
 * the booking outcome through a StateFlow. Booking takes a time block of the type that
 * getMentorAvailability publishes.
 */
package edu.welvedor.students.mvvm.faculty.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.extensions.millis
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import edu.welvedor.students.mvvm.repository.faculty.FacultyRepository
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.SingleLiveData
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.faculty.entities.AppointmentAnswerRequest
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockRequest
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentRequest
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse
import edu.welvedor.students.network.faculty.entities.appointmentDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FacultyViewModel @Inject constructor(private val sessionRepository: SessionRepository, private val facultyRepository: FacultyRepository) : ViewModel() {

    private val _faculties = SingleLiveData<List<FacultyModel>>()
    val faculties: LiveData<List<FacultyModel>>
        get() = _faculties

    private val _mentor = SingleLiveData<FacultyModel>()
    val mentor: LiveData<FacultyModel>
        get() = _mentor

    private val _timeBlocks = SingleLiveData<List<FacultyTimeBlockResponse>>()
    val timeBlocks: LiveData<List<FacultyTimeBlockResponse>>
        get() = _timeBlocks

    /**
     * Starts at Processing and is never set back to it here, so a second booking shows the
     * previous outcome until its own result arrives.
     */
    private val _bookingResponse = MutableStateFlow<BookingState>(BookingState.Processing)
    val bookingResponse: StateFlow<BookingState>
        get() = _bookingResponse

    fun getFaculties(forceRefresh: Boolean = false) {
        // With no loaded student profile the method returns before launching, so observers receive
        // nothing and keep any earlier list.
        val studentId = sessionRepository.studentProfileEntity?.userName ?: return
        viewModelScope.launch {
            // Only Success and Error emissions change the value, and every emission of the flow is
            // handled in turn.
            facultyRepository.getFaculties(studentId, forceRefresh).collect { result ->
                if (result is ResultRepository.Success) {
                    // Unchecked cast: the repository's Success payload is trusted to be a faculty
                    // list.
                    _faculties.value = result.data as List<FacultyModel>
                } else if (result is ResultRepository.Error) {
                    // A failure publishes an empty list, so observers get a value but cannot tell
                    // a failure from having no faculties.
                    _faculties.value = emptyList()
                }
            }
        }
    }


    /**
     * Unlike getFaculties, this refreshes by default.
     */
    fun getMentor(forceRefresh: Boolean = true) {
        val studentId = sessionRepository.studentProfileEntity?.userName ?: return
        viewModelScope.launch {
            facultyRepository.getMentor(studentId, forceRefresh).collect { result ->
                if (result is ResultRepository.Success) {
                    // Error emissions are ignored, so on failure mentor observers receive no value
                    // at all.
                    _mentor.value = result.data as FacultyModel
                } else if (result is ResultRepository.Error) {
                }
            }
        }
    }

    fun getMentorAvailability(locationId: String, mentorPidm: String, programId: String, lengthInMinutes: Int) {
        // Availability is requested for the next 28 days, in epoch seconds
        val now = ZonedDateTime.now()
        // The window runs from now to 28 days later in epoch seconds, so it normally spans
        // 2,419,200 seconds. mentorPidm.toLong() runs before the coroutine, so a non-numeric id
        // throws to the caller.
        val request = FacultyTimeBlockRequest(
                locationId = locationId,
                programId = programId,
                duration = lengthInMinutes,
                SessionManager.getPidm().toLong(),
                mentorPidm.toLong(),
                now.millis / 1000,
                now.plusDays(28).millis / 1000,
                ZoneId.systemDefault().toString()
        )
        viewModelScope.launch {
            facultyRepository.getMentorAvailability(request).collect { result ->
                if (result is ResultRepository.Success) {
                    _timeBlocks.value = result.data as List<FacultyTimeBlockResponse>
                } else if (result is ResultRepository.Error) {
                    _timeBlocks.value = emptyList()
                }
            }
        }

    }

    fun bookAppointment(timeBlock: FacultyTimeBlockResponse, helpText: String, phoneNumber: String, locationId: String, courseCode: String, programId: String) {
        // Integer division turns milliseconds into whole epoch seconds, dropping any sub-second
        // part.
        val date = timeBlock.appointmentDateTime.millis / 1000
        // The two answers are keyed HOW_CAN_I_HELP and COURSE_CODE, carrying the free text and the
        // course code.
        val request = ScheduleAppointmentRequest(locationId = locationId,
                programId = programId,
                timeBlock.lengthInMin,
                SessionManager.getPidm().toInt(),
                date.toLong(),
                SessionManager.getUserId(),
                timeBlock.firstResourceId,
                phoneNumber,
                appointmentAnswers = mutableListOf(AppointmentAnswerRequest("HOW_CAN_I_HELP", helpText), AppointmentAnswerRequest("COURSE_CODE", courseCode)))
        viewModelScope.launch {
            facultyRepository.bookAppointment(request).collect {
                if (it is ResultRepository.Success) {
                    // On success the response text is logged to UxCam before the state changes.
                    // The time block is then passed along with the response so the UI can show
                    // which slot was booked.
                    val data = it.data as ScheduleAppointmentResponse
                    val dataMap: HashMap<String, Any> = HashMap()
                    dataMap.put("response", data.toString())
                    uxCamSaveEvent(UxCamEvent.TAG_SCREEN_NAME_EVENT, AnalyticsEvent.APPOINTMENT_IS_SUCCESS.value, dataMap)
                    _bookingResponse.value = BookingState.Success(timeBlock, data)
                } else if (it is ResultRepository.Error) {
                    val errorMap = HashMap<String, Any>()
                    // A null localized message is logged as an empty string.
                    errorMap.put("error", it.error.localizedMessage?.toString() ?: "")
                    uxCamSaveEvent(UxCamEvent.TAG_SCREEN_NAME_EVENT, AnalyticsEvent.MENTOR_SCHEDULE_FAILURE.value, errorMap)
                    // The Error state carries the throwable itself, not the message that was
                    // logged.
                    _bookingResponse.value = BookingState.Error(it.error)


                }
            }

        }
    }
}
