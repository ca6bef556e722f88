package edu.welvedor.students.network.dtc

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.dtc.entities.DtcResponse
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * This class is responsible for making the network call and returning data.
 * Retrofit + coroutine, the result is wrapped in ResultNetwork.
 */
class DtcApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Built on first use, so creating the Retrofit proxy is deferred until a request is made.
     */
    private val dtcEndPoints by lazy {
        retrofitClient.create(DtcEndPoints::class.java)
    }

    /**
     * Runs on the injected dispatcher, IO unless another is given, so callers can invoke this from
     * the main thread.
     */
    suspend fun getDtc(dtc: String): ResultNetwork<DtcResponse> =
        withContext(dispatcher) {
            getResult {
                dtcEndPoints.getDtc(dtc)
            }
        }
}
