package edu.welvedor.students.mvvm.utils

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import edu.welvedor.students.mvvm.extensions.emptyString

/**
 *  A utility extension function that will navigate from one screen to another
 */
fun NavHostController.navigateTo(screenRoute: String, returnToScreen: String = emptyString()) {
    // Pops back to returnToScreen when one is given, otherwise to the graph's start destination.
    // popUpTo keeps that target and saves the popped screens' state for restoreState.
    navigate(screenRoute) {
        if(returnToScreen.isNotEmpty()){
            popUpTo(returnToScreen) {
                saveState = true
            }
        } else {
            popUpTo(graph.findStartDestination().id) {
                saveState = true
            }
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 *  A utility extension function that returns navigation to the previous screen
 */
fun NavHostController.goBack() {
    popBackStack()
}
