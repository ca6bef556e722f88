package edu.welvedor.students.android.network.services.taskstream

import edu.welvedor.students.android.legacy.util.Utility
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Callers pass the whole Authorization value, including the "Bearer " prefix.
 */
interface TaskStreamServiceAPI {

    /**
     * Retrieves the params for TaskStream usage.
     * @param authenticationHeader The auth header to insert.
     * @return The [Call] object.
     */
    @GET("taskstream/v1/api/taskstream/lti/students/")
    fun getTaskStreamLTI(@Header("Authorization") authenticationHeader: String): Call<ResponseBody>

    companion object {
        // Computed once, when the companion is first initialized, so the environment part of the
        // host is fixed from then on.
        val TASK_STREAM_SERVICE_BASE_URL =
            "https://kernel-api." + Utility.mapEnvModeForUrl() + "university.example/"
    }
}
