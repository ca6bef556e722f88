/*
 * Shows a two-button Material confirmation dialog whose texts and callbacks all come from the
 * caller. It holds no visibility state of its own, so the caller decides when to compose it and
 * when to stop. Every text is drawn in black, with its font family read from LocalWGUFont at
 * composition time.
 */
@file:JvmName("MainAlertDialogKt")

package edu.welvedor.students.mvvm.utils

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.DialogProperties
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Color_Black
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

/**
 * Neither callback hides the dialog by itself; the dialog stays on screen until the caller stops
 * calling this composable, usually from inside onPositive or onNegative.
 */
@Composable
fun MainAlertDialog(
    title: String,
    info: String,
    positiveBtn: String,
    negativeBtn: String,
    onNegative: () -> Unit,
    onPositive: () -> Unit
) {
    // With dismissOnClickOutside false, a tap outside the dialog does not trigger
    // onDismissRequest, so it cannot close the dialog by accident.
    AlertDialog(
        onDismissRequest = onNegative,
        confirmButton = {
            TextButton(onClick = onPositive) {
                // The buttons and the body use the regular font at WGU_BABY_BEAR size; only the
                // title switches to bold at WGU_TEXT_PAPA_BEAR.
                Text(
                    positiveBtn,
                    style = TextStyle(
                        color = WGU_Color_Black,
                        fontSize = WGU_BABY_BEAR,
                        fontFamily = LocalWGUFont.current.regular
                    ))
            }
        },
        dismissButton = {
            TextButton(onClick = onNegative) {
                // Reuses onNegative, so this button and a back press run the same callback.
                Text(
                    negativeBtn,
                    style = TextStyle(
                        color = WGU_Color_Black,
                        fontSize = WGU_BABY_BEAR,
                        fontFamily = LocalWGUFont.current.regular
                    ))
            }
        },
        title = {
            Text(
                title,
                style = TextStyle(
                    color = WGU_Color_Black,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.bold
                ))
        },
        text = {
            Text(
                info,
                style = TextStyle(
                    color = WGU_Color_Black,
                    fontSize = WGU_BABY_BEAR,
                    fontFamily = LocalWGUFont.current.regular
                ))
        },
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    )
}
