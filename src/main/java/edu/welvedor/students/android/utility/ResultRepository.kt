/*
 * Carries an outcome as either Success with its data or Error with the exception.
 */
package edu.welvedor.students.android.utility

sealed class ResultRepository<out T> {
    data class Success<out T>(val data: T) : ResultRepository<T>()
    data class Error(val error: java.lang.Exception) : ResultRepository<Nothing>()
}
