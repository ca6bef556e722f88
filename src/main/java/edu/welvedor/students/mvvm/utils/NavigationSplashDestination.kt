/*
 * Adapts SplashScreen to a navigation destination signature; both scope and entry are ignored, so
 * the splash reads no route arguments.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import edu.welvedor.students.mvvm.login.SplashScreen

object NavigationSplashDestination {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SplashScreen()
    }
}
