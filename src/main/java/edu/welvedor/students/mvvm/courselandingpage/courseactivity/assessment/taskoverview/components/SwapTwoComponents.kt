/*
 * Shows the first composable for SWAPPING_TIME, then swaps to the second one and stays on it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * Milliseconds, since it is passed to delay, so 3.5 seconds.
 */
const val SWAPPING_TIME = 3500L

@Composable
fun SwapTwoComponents(firstComposable: @Composable () -> Unit, secondComposable: @Composable () -> Unit){

    var showFirstComposable by remember {
        mutableStateOf(true)
    }

    // Keyed on Unit, so recomposition does not restart the timer, and leaving composition cancels
    // it.
    LaunchedEffect(Unit) {
        delay(SWAPPING_TIME)
        showFirstComposable = false
    }

    if(showFirstComposable){
        firstComposable()
    }else{
        secondComposable()
    }


}
