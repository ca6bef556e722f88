/*
 * Fetches one person's record by user name through a Retrofit-built endpoint. The call runs on the
 * injected io dispatcher, and its response is wrapped by getResult.
 */
package edu.welvedor.students.network.person

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class PersonApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: WGUDispatchers
) {
    /**
     * Built once, on first use, from the injected Retrofit instance, so every call shares that
     * client's configuration.
     */
    private val personEndpoints: PersonEndpoints by lazy {
        retrofitClient.create(PersonEndpoints::class.java)
    }

    /**
     * Suspends the caller while the request runs on the io dispatcher; the user name goes straight
     * into the URL path.
     */
    suspend fun getPersonEntity(userName: String): ResultNetwork<PersonResponse> =
        withContext(dispatcher.io) {
            getResult { personEndpoints.getPerson(userName) }
        }
}
