/*
 * Renders one State as a dropdown entry labelled with its stateName, and passes that State to
 * onClick when it is selected.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.foundation.background
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import edu.welvedor.students.mvvm.settings.state.State

@Composable
fun StudentInformationStateMenuItem(item: State, onClick: (State) -> Unit) {
    // The lambda captures item, so each row reports its own State rather than the current
    // selection.
    DropdownMenuItem(
        onClick = { onClick(item) },
        modifier = Modifier.background(Color.Transparent)
    ) {
        Text(item.stateName)
    }
}
