/*
 * Loads the student's person record, derives an email provider parameter and a secondary inbox
 * link from its provider field, then fetches the student email data and attaches that link. The
 * person lookup runs first, so if it fails the profile API is never called. Both failure paths
 * emit the same error message.
 */
package edu.welvedor.students.mvvm.repository.email

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.mvvm.repository.person.PersonRepository
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.profile.ProfileApi
import edu.welvedor.students.network.profile.entities.StudentEmailResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class EmailRepository @Inject constructor(
        private val personRepository: PersonRepository,
        private val profileApi: ProfileApi,
        private val dispatcher: WGUDispatchers) {

    /**
     * Runs on the io dispatcher and emits exactly one Success or one Error for each collection.
     */
    fun getEmailResponse(userName: String) : Flow<ResultRepository<StudentEmailResponse>> {
            return repositoryFlow(dispatcher.io) {
                val result = personRepository.getOrFetchPerson(userName)

                if (result is ResultRepository.Success) {
                    val emailProvider = result.data.emailProvider
                    val emailParameter = getEmailProviderParam(emailProvider)
                    val secondaryInboxUrl = getSecondaryInboxUrl(emailProvider)

                    when(val apiResponse = profileApi.getStudentEmail(emailParameter,userName)) {
                        is ResultNetwork.Success ->  emit(ResultRepository.Success(apiResponse.data.apply {
                            // The url is a non-null String, so this always overwrites the
                            // response's secondaryInboxUrl.
                            secondaryInboxUrl.let { this.secondaryInboxUrl = secondaryInboxUrl }
                        }))
                        else -> emit(ResultRepository.Error(NullPointerException(), message = "Unable to Fetch Email Data"))
                    }
                } else {
                    emit(ResultRepository.Error(NullPointerException(), message = "Unable to Fetch Email Data"))
                }
            }
    }

    /**
     * "Google" in any letter case maps to "gmail"; null or any other provider maps to "email".
     */
    private fun getEmailProviderParam(emailProvider: String?): String {
        return emailProvider?.let {
            if (it.equals("Google", true)) {
                "gmail"
            } else "email"
        } ?: "email"
    }

    /**
     * Only "Microsoft" in any letter case gives the Outlook link; null, empty or any other value
     * falls back to the school mail link.
     */
    private fun getSecondaryInboxUrl(emailProvider: String?): String {
        return emailProvider?.let {
            if (it.isEmpty().not() && it.equals("Microsoft", true)) {
                "https://outlook.office.com"
            } else "https://mail.school.example"
        } ?: "https://mail.school.example"
    }
}
