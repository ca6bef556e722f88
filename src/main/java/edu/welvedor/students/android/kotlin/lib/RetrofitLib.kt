package edu.welvedor.students.android.kotlin.lib

import edu.welvedor.students.android.utility.threading.Callback
import ru.gildor.coroutines.retrofit.Result
import timber.log.Timber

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
            // Without a cause, both arguments are null, so callers see neither value nor error.
            if(exception.cause != null) {
                wguCallback?.onCallback(null, Exception(exception.cause.toString()))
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
