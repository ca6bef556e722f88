/*
 * Generic load outcome; because T is covariant, the Nothing-typed Loading and Error fit any
 * LandingState.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

sealed class LandingState<out T : Any> {
    data class Success<out T : Any>(val value: T) : LandingState<T>()
    data object Loading : LandingState<Nothing>()
    data object Error : LandingState<Nothing>()
}
