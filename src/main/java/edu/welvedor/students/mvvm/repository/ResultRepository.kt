package edu.welvedor.students.mvvm.repository

sealed class ResultRepository<out T>{

    data class Success<out T>(val data: T) : ResultRepository<T>()

    /**
     * Typed as Nothing so, through out variance, this fits any ResultRepository<T>.
     */
    data class Error(val error: Exception, val httpErrorCode: Int? = null, val message: String? = null):
        ResultRepository<Nothing>()

    data class Progress(val isLoading:Boolean): ResultRepository<Nothing>()
}
