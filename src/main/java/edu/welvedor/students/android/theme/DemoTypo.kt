/*
 * Holds a single Compose TextStyle used for tab titles.
 */
package edu.welvedor.students.android.theme

import androidx.compose.ui.text.TextStyle

class DemoTypo(
    val tabTitle: TextStyle
)
