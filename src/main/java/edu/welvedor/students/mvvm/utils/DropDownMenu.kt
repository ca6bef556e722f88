/*
 * Shows a read-only, generic drop-down selector in Compose: the caller's selectedItem appears in
 * an outlined text field, and tapping opens a menu that draws each item through drawItem. A
 * remembered expanded flag is the only state kept here and links the field, the overlay and the
 * menu. The chosen value is owned by the caller: picking a row only calls onSelectedItem and
 * closes the menu, so the field changes only when the caller passes a new selectedItem.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER

@ExperimentalMaterialApi
@Composable
fun <T> DropDownMenu(
    modifier: Modifier = Modifier,
    label: String,
    items: List<T>,
    selectedItem: T,
    enabled: Boolean = true,
    selectedItemToString: @Composable (T) -> String = { it.toString() },
    onSelectedItem: (T) -> Unit,
    drawItem: @Composable (T, (T) -> Unit) -> Unit = { item, onItemSelected ->
        TextButton(
            onClick = { onItemSelected(item) },
            contentPadding = PaddingValues(all = WGU_DIMEN_4),
        ) {
            // The default row uses toString(), not selectedItemToString, so a custom label mapping
            // reaches the rows only if drawItem is also supplied.
            Text(text = item.toString())
        }
    },
    backgroundColor: Color = Color.Transparent
) {
    // Starts closed on first composition, persists across recompositions, and is never exposed to
    // the caller.
    var expanded by remember { mutableStateOf(false) }

    // The callback's argument is ignored and the flag is toggled instead, so a box tap while open
    // closes the menu.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
           expanded = !expanded
        },
        modifier = modifier
            .background(backgroundColor),
    ) {
        // IntrinsicSize.Min keeps this Box at the text field's height, so the fillMaxSize overlay
        // below covers only the field.
        Box (
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Because of readOnly and the no-op onValueChange, the shown text comes only from
            // selectedItemToString(selectedItem).
            OutlinedTextField(
                value = selectedItemToString(selectedItem),
                onValueChange = { /* Do nothing since read only/disabled */ },
                modifier = Modifier.clickable(enabled = enabled){ expanded = true }.fillMaxWidth(),
                enabled = enabled,
                readOnly = true,
                label = {
                    Text(
                        text = label,
                        style = TextStyle(
                            color = WGU_Course_Card,
                            fontSize = WGU_TICKER,
                            fontWeight = FontWeight.Normal,
                            fontFamily = LocalWGUFont.current.regular,
                            letterSpacing = 0.4.sp,
                            lineHeight = WGU_TEXT_PAPA_BEAR
                        )
                    )
                },
                trailingIcon = {
                    if(enabled) ExposedDropdownMenuDefaults.TrailingIcon(expanded)
                },
                singleLine = true,
                maxLines = 1,
                colors =
                TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = colorResource(id = R.color.focused_border_color),
                    unfocusedBorderColor = colorResource(id = R.color.secondary_500),
                )
            )

            // Drawn after the field, this transparent layer sits on top and catches taps on the
            // field; its top padding leaves a WGU_DIMEN_8 strip uncovered.
            Surface(
                color = Color.Transparent,
                modifier = Modifier.fillMaxSize().padding(top = WGU_DIMEN_8).clickable(enabled = enabled){
                    // Sets rather than toggles, so tapping here while the menu is open keeps it
                    // open.
                    expanded = true
                }
            ) {}
        }

        // When disabled, the menu is not composed at all, so no list appears even if expanded is
        // true.
        if(enabled) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                // Rows follow list order, one per entry; an empty list opens an empty menu.
                items.forEach { item ->
                    drawItem(item) { selectedItem ->
                        onSelectedItem(selectedItem)
                        // Runs after onSelectedItem, so the caller sees the selection before the
                        // menu closes.
                        expanded = false
                    }
                }
            }
        }
    }
}
