/*
 * Renders one Country as a dropdown entry showing its countryName, and hands that same Country
 * back through onClick when the entry is tapped.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.foundation.background
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import edu.welvedor.students.mvvm.settings.state.Country

@Composable
fun StudentInformationCountryMenuItem(item: Country, onClick: (Country) -> Unit) {
    // The transparent background lets the menu's own surface show behind the row.
    DropdownMenuItem(
        onClick = { onClick(item) },
        modifier = Modifier.background(Color.Transparent)
    ) {
        Text(item.countryName)
    }
}
