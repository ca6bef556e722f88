package edu.welvedor.students.mvvm.common.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import edu.welvedor.students.android.theme.WGU_Course_Card

/**
 * A spinner in the middle of all the space it is given, shown while a screen loads.
 */
@Composable
fun CentredCircularProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = WGU_Course_Card)
    }
}
