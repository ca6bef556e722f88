package edu.welvedor.students.android.kotlin.lib

import edu.welvedor.students.android.utility.threading.Callback
import ru.gildor.coroutines.retrofit.Result
import timber.log.Timber
import java.io.IOException

fun <T> Result<T>.wguCallBack(wguCallback: Callback<T>?= null, actionCustomLogic: ((T) -> Any)? = null) {
    when (this) {
        is Result.Ok -> {
            // Custom logic runs before the callback, and its exceptions are only logged, so the
            // callback still fires.
            runCustomLogic(actionCustomLogic, value)
            wguCallback?.onCallback(value, null)
        }
        is Result.Error -> wguCallback?.onCallback(
            null,
            exception as Exception
        )
        is Result.Exception -> {
            // Without a cause, an I/O failure itself is passed on as the error; any other
            // exception, such as the missing body of a successful Void call, gives (null, null).
            if(exception.cause != null) {
                wguCallback?.onCallback(null, Exception(exception.cause.toString()))
            } else if (exception is IOException) {
                wguCallback?.onCallback(null, Exception(exception.toString(), exception))
            } else {
                wguCallback?.onCallback(null, null)
            }
        }
    }
}

fun <T>runCustomLogic(actionCustomLogic: ((T) -> Any)?, value: T) {
    try {
        actionCustomLogic?.invoke(value)
    } catch (e: Exception) {
        Timber.d("RetrofitLib: %s", e.toString())
    }
}
