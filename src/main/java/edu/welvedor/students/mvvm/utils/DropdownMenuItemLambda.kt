/*
 * Wraps a Material DropdownMenuItem so any item shows its toString() text and a click hands that
 * same item back; a null item shows null.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DropdownMenuItemLambda {

    @Composable
    operator fun invoke(
        item: Any?,
        onClick: (item: Any?) -> Unit
    ) {
        DropdownMenuItem(
            onClick = {
                onClick(item)
            },
            content = {
                Text(item.toString())
            }
        )
    }
}
