/*
 * The two screens login can show: splash or the login form.
 */
package edu.welvedor.students.mvvm.login.viewmodel

sealed class NavigationState {
    object Login: NavigationState()
    object Splash: NavigationState()
}
