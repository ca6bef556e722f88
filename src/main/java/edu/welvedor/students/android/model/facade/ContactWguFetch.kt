/*
 * Loads contact information, saves a successful response through LiveAgentFacadeV2.updateDB and
 * wraps the outcome in a ResultRepository instead of reporting it through a callback.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.ResultRepository
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

internal suspend fun fetchContactWgu(): ResultRepository<ContactWguEntity>{
    return try {
        when (val result = ServiceProvider.liveAgentServiceAPI.getContactInfo().awaitResult()) {
            is Result.Ok -> {
                LiveAgentFacadeV2.updateDB(result.value)
                ResultRepository.Success(result.value)
            }
            is Result.Error -> {
                // Error responses and failures inside awaitResult both become the same user-facing
                // message. An exception thrown past the when, for example from updateDB, is caught
                // below and wrapped as it is.
                ResultRepository.Error(Exception("Uh-oh! Looks like something went wrong. Please try again later."))
            }
            is Result.Exception -> {
                ResultRepository.Error(Exception("Uh-oh! Looks like something went wrong. Please try again later."))
            }
        }
    } catch (e: Exception) {
    ResultRepository.Error(e)
}
}
