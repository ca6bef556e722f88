/*
 * Runs a Retrofit suspend call and maps its outcome to one of three results. Success carries the
 * body. Error carries the HTTP code, the status message and the server's error text. FatalError
 * carries any thrown exception and is flagged as a time-out for socket time-outs or unknown hosts.
 * getErrorMessage pulls the error text from the error JSON by trying three keys in a fixed order.
 */
package edu.welvedor.students.network

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

sealed class ResultNetwork<out T> {
    data class Success<T>(val data: T) : ResultNetwork<T>()
    data class Error(val error: WGUError) : ResultNetwork<Nothing>()
    /**
     * isTimeOutException is also true for UnknownHostException, so it covers "no network" as well
     * as slow replies.
     */
    data class FatalError(val error: Exception, val isTimeOutException: Boolean = false) : ResultNetwork<Nothing>()
}

/**
 * Function to handle the Try/Catch of APIs
 * */
suspend fun <T> getResult(callBlock: suspend () -> Response<T>): ResultNetwork<T> {
    try {
        // Exceptions thrown by the call itself, such as connection failures, skip the inner block
        // and reach the outer catch.
        val response = callBlock()

        // Failures while reading the response, such as malformed error JSON, are caught here and
        // returned as a FatalError.
        return try {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    ResultNetwork.Success(responseBody)
                } else {
                    // A successful call without a body, such as a 204 reply, succeeds with no data;
                    // one with an error body is reported from it
                    @Suppress("UNCHECKED_CAST")
                    val error = response.errorBody()?.charStream()?.readText() ?: return ResultNetwork.Success(Unit as T)
                    val jsonObject = JSONObject(error)
                    ResultNetwork.Error(
                        WGUError(
                            httpErrorCode = response.code(),
                            message = response.message(),
                            exception = Exception(getErrorMessage(jsonObj = jsonObject))
                        )
                    )
                }
            } else {
                // If there is no error body, the message is the empty string. If the body is not
                // JSON, JSONObject throws and the result becomes a FatalError. For example, a 401
                // reply with {"error":"invalid_token"} gives Error(401) with the message
                // "invalid_token".
                val errorMessage = response.errorBody()?.charStream()?.readText()?.let {
                    getErrorMessage(jsonObj = JSONObject(it))
                }
                ResultNetwork.Error(
                    WGUError(
                        httpErrorCode = response.code(),
                        message = response.message(),
                        exception = Exception(errorMessage ?: "")
                    )
                )
            }
        } catch (ex: Exception) {
            ResultNetwork.FatalError(
                error = ex,
                isTimeOutException = ((ex is SocketTimeoutException) or (ex is UnknownHostException))
            )
        }
    } catch (ex: Exception) {
        return ResultNetwork.FatalError(
            error = ex,
            isTimeOutException = ((ex is SocketTimeoutException) or (ex is UnknownHostException))
        )
    }
}

@Throws(JSONException::class)
fun getErrorMessage(jsonObj: JSONObject): String {
    // The list order sets priority: {"error":"x","error_description":"y"} yields "y".
    val keyList = listOf("error_description", "error", "message")

    for (key in keyList) {
        if (jsonObj.has(key)) {
            return jsonObj.getString(key)
        }
    }
    // An error object with none of the three keys gives an empty message rather than an exception.
    return ""
}
