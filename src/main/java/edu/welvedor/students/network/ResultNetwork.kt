package edu.welvedor.students.network

sealed class ResultNetwork<out T> {
    data class Success<T>(val data: T) : ResultNetwork<T>()
    data class Error(val error: WGUError) : ResultNetwork<Nothing>()
    /**
     * FatalError wraps a thrown exception; Error carries a WGUError.
     */
    data class FatalError(val error: Exception, val isTimeOutException: Boolean = false) : ResultNetwork<Nothing>()
}
