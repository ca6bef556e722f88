/*
 * Calls createDesignElements on the measurer before it emits the content, each time this function
 * composes.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

@Composable
fun MeasurerContent(
    measurer: Measurer,
    content: @Composable () -> Unit
) {
    measurer.createDesignElements()
    content()
}
