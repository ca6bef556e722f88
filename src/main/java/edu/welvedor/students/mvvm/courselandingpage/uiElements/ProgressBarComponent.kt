/*
 * Shows a centred circular spinner filling the available area while isLoading is true, and emits
 * nothing when it is false.
 */
package edu.welvedor.students.mvvm.courselandingpage.uiElements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun ProgressBarComponent(isLoading: Boolean) {
    if (isLoading) {
        // The test tag lets UI tests find this spinner box, and the transparent background adds no
        // visible fill.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .testTag("loading_data"),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
