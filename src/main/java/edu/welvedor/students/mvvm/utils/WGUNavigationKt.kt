/*
 * Compose entry point for the login flow. WGUNavigation draws a themed full-screen splash surface
 * and, over it, a nav host that starts on the splash route and can also show the login screen. The
 * login view model's navigation state drives the switch: when it becomes Login, a launched effect
 * navigates to the login route. Back presses on the login screen go to the supplied onBack
 * callback.
 */
@file:JvmName("WGUNavigationKt")

package edu.welvedor.students.mvvm.utils

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.login.LoginScreen
import edu.welvedor.students.mvvm.login.SplashScreen
import edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel
import edu.welvedor.students.mvvm.login.viewmodel.NavigationState

@Composable
fun InitWGUSystemUI() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.surface
    ) {
        SplashScreen()
    }
}

@Composable
fun WGUNavigation(
    navController: NavHostController,
    loginViewModel: LoginViewModel,
    onResetPasswordClicked: () -> Unit,
    onResetUsernameClicked: () -> Unit,
    onBack: () -> Unit
) {
    MobileAndroidTheme {
        // Composed before the NavHost, so a filled splash surface sits beneath whatever screen the
        // host shows.
        InitWGUSystemUI()
        // The host is registered under the Main route and begins on the splash route until the
        // view model asks for login.
        NavHost(
            navController = navController,
            startDestination = Destination.SplashScreen.route,
            route = Destination.Main.route
        ) {
            // Page 1: Splash screen
            composable(Destination.SplashScreen.route) {
                SplashScreen()
            }

            composable(Destination.MainLoginScreen.route) {
                LoginScreen(
                    loginViewModel = loginViewModel,
                    onResetPasswordClicked = onResetPasswordClicked,
                    onResetUsernameClicked = onResetUsernameClicked
                )
                // Enabled without condition, so while the login screen is composed, Back is handed
                // to onBack.
                BackHandler(true, onBack)
            }
        }
    }

    // collectAsState recomposes on each new state. Keying LaunchedEffect on that value reruns the
    // navigation only when the state actually changes.
    val navigationState = loginViewModel.navigationState.collectAsState().value
    LaunchedEffect(navigationState) {
        when (navigationState) {
            NavigationState.Login -> {
                // launchSingleTop stops a repeated Login state from stacking a second login
                // screen. Every other state is ignored here.
                navController.navigate(Destination.MainLoginScreen.route) { launchSingleTop = true }
            }
            else -> {
            }
        }
    }
}
