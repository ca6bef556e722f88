/*
 * Draws a blocking progress dialog as a card. A bold title sits on top; below it, 16 units down, a
 * spinner sits beside a regular-weight message. Both fonts are read from LocalWGUFont, and the
 * colours and sizes come from theme constants. The caller decides how long it stays up by whether
 * it composes this function.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Color_Black
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

/**
 * A progress dialog with a title and a message. Neither back nor a tap outside closes it: it
 * shows for as long as the caller composes it.
 */
@Composable
fun MainCircularProgress(title: String, message: String) {
    // The handler is empty, so even a dismiss request that got through would change nothing. Only
    // the caller's state removes the dialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The card's default surface is the dialog's only background.
        Card {
            // 24 units of padding on every side of the title and the spinner row.
            Column(modifier = Modifier.padding(WGU_DIMEN_24)) {
                // The bold family is taken from LocalWGUFont at composition, so it follows
                // whatever font set the theme provides.
                Text(
                    title,
                    style = TextStyle(
                        color = WGU_Color_Black,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.bold
                    )
                )
                // The top padding separates the row from the title. Vertical centring lines the
                // message up with the spinner's middle.
                Row(
                    modifier = Modifier.padding(top = WGU_DIMEN_16),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(color = WGU_Course_Card)
                    // The start padding leaves 16 units between the spinner and the message, which
                    // uses the regular family from LocalWGUFont.
                    Text(
                        message,
                        modifier = Modifier.padding(start = WGU_DIMEN_16),
                        style = TextStyle(
                            color = WGU_Color_Black,
                            fontSize = WGU_BABY_BEAR,
                            fontFamily = LocalWGUFont.current.regular
                        )
                    )
                }
            }
        }
    }
}
