package edu.welvedor.students.android.kotlin.lib

import android.util.Log
import edu.welvedor.students.android.utility.threading.Callback
import retrofit2.Response
import java.io.IOException
import ru.gildor.coroutines.retrofit.Result

fun <T> Response<T>.wguObtainBody(): T?{
    // The body counts only if the response succeeded, the body is non-null and its toString() is
    // non-empty. Anything else gives null.
    return if(isSuccessful && body() != null && body().toString().isNotEmpty()) body() else null
}

fun <T> Response<T>.wguCustomLogic(actionCustomLogic: ((T) -> T?)? = null): T?{
    var returnResult = wguObtainBody()

    returnResult?.let{
            actionCustomLogic?.let {
                val result = it(returnResult!!)
                // If the custom logic returns null, the unmodified body is kept rather than
                // replaced.
                returnResult = result ?: returnResult
            }
    }

    return returnResult
}

//This function will be running in the same thread it was called (SYNC)
fun <T> Response<T>.wguCallback(callback:  Callback<T>? = null, actionCustomLogic: ((T)-> T?)? = null){
    val returnResult = wguCustomLogic(actionCustomLogic)
    callback?.also {
        returnResult?.let { result ->
            it.onCallback(result, null)
        }  ?: run {
            // A missing body gives an error only when errorBody() exists. Otherwise, including a
            // successful response with no body, the callback gets (null, null).
            if(errorBody() != null){
                it.onCallback(null, Exception(errorBody()?.string()))
            }else{
                it.onCallback(null, null)
            }
        }
    }
}

fun <T> Throwable.wguCheck(wguCallback:  Callback<T>? = null){
    Log.d("Retrofitlib: ", ""+this.message)
    wguCallback?.also {
        // The callback gets an Exception with this throwable's message, or one wrapping this
        // throwable when it has no message.
        it.onCallback(null, message?.let { Exception(message) } ?: Exception(this))
    }
}

/**
 * Exceptions from the custom logic are logged and swallowed, so the value is still returned or
 * delivered. Its return value is ignored.
 */
fun <T> runCustomLogic(actionCustomLogic: ((T)-> Any?)?, value: T){
    actionCustomLogic?.let {
        try {
            it(value)
        }catch ( e: Exception){
            Log.d("Retrofitlib: ", "" + e.toString())
        }
    }
}

//This function will be running in the same thread it was called (SYNC)
fun <T : Any> Result<T>.getWguRawResult( actionCustomLogic: ((T)-> Any?)? = null) : T? {
    // Error and Exception both map to null, so callers cannot tell them apart from an empty
    // result.
    return when(this) {
        is Result.Ok -> {
            runCustomLogic(actionCustomLogic, this.value)
            this.value
        }
        is Result.Error -> null
        is Result.Exception -> null
    }
}

fun <T : Any> Result<T>.wguCallBack(callback:  Callback<in T>? = null, actionCustomLogic: ((T)-> Any?)? = null){
    when(this) {
        is Result.Ok -> {
            runCustomLogic(actionCustomLogic, this.value)
            callback?.onCallback(this.value, null)
        }
        is Result.Error -> {
            callback?.onCallback(null, this.exception as Exception)
        }
        is Result.Exception -> {
            // The cause is reported. Without one, an I/O failure itself is reported; any other
            // exception, such as the missing body of a successful Void call, gives (null, null).
            // "?: Unit" keeps the let non-null, so the fallback runs only when there is no cause.
            this.exception.cause?.let {
                callback?.onCallback(null, Exception("" + it)) ?: Unit
            } ?: callback?.onCallback(null, (this.exception as? IOException)?.let { Exception(it) })
        }
    }
}

@JvmName("wguCallBackWith")
fun <T : Any> wguCallBack(result: Result<T>, callback: Callback<in T>? = null, actionCustomLogic: ((T) -> Any?)? = null) =
    result.wguCallBack(callback, actionCustomLogic)

//This function will be running in the same thread it was called (SYNC)
@JvmName("wguCallbackWith")
fun <T> wguCallback(response: Response<T>, callback: Callback<T>? = null, actionCustomLogic: ((T) -> T?)? = null) =
    response.wguCallback(callback, actionCustomLogic)

@JvmName("wguCheckWith")
fun <T> wguCheck(throwable: Throwable, callback: Callback<T>? = null) = throwable.wguCheck(callback)
