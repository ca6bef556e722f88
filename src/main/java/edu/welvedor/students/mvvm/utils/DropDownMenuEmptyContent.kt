package edu.welvedor.students.mvvm.utils

import androidx.compose.runtime.Composable

object DropDownMenuEmptyContent {

    @Composable
    operator fun invoke() {
        // Empty function that returns no view
    }
}
