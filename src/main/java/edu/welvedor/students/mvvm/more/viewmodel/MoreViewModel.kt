/*
 * Holds the student profile as a StateFlow that starts as a blank entity. getStudentProfile fills
 * it from the repository's cache for the session username. insertStudentProfile merges edited
 * fields from an UpdateProfileDTO with the session's stored profile and writes the result through
 * the repository. The insert never updates the state flow, so observers see the change only after
 * getStudentProfile is called again. The two methods launch separate coroutines, and nothing
 * orders one after the other.
 */
package edu.welvedor.students.mvvm.more.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MoreViewModel @Inject constructor(
    private val studentProfileRepository: StudentProfileRepository
) : ViewModel(){

    // Empty profile used until a cached one is available
    private val initStudentProfile = StudentProfileEntity(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", false, "", "", "", "", "", false, "", ""
    )

    /**
     * Collectors always receive the blank profile first, before any cache read completes.
     */
    private val _studentProfile = MutableStateFlow<StudentProfileEntity>(initStudentProfile)
    val studentProfile: StateFlow<StudentProfileEntity> = _studentProfile

    /**
     * A fresh cache read happens on every call. A null result resets the state to the blank
     * profile, which clears any profile loaded earlier.
     */
    fun getStudentProfile(){
        viewModelScope.launch {
            studentProfileRepository.getProfileFromCache(SessionManager.getUsername())?.let {
                _studentProfile.value = it
            } ?: kotlin.run {
                _studentProfile.value = initStudentProfile
            }

        }
    }

    /**
     * The fields the user can edit come from the DTO: pidm, phones, address, preferred email and
     * name, timezone and aboutMe. Identity, degree, status and program fields are copied from the
     * session profile.
     */
    fun insertStudentProfile(profileDTO: UpdateProfileDTO){
        viewModelScope.launch {
            // Inside this block, unqualified names such as userName resolve to properties of the
            // session profile.
            with(SessionManager.getProfileEntity()){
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
                // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // before it finishes.
                studentProfileRepository.insertStudentProfile(entity)
            }
        }
    }

}
