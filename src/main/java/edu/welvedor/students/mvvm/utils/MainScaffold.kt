/*
 * Provides a shared screen frame: a Material Scaffold whose top bar shows a centred, bold, white
 * 18sp title next to a menu button, with the caller's content as the body. Pressing the menu icon
 * calls onClick, and the caller decides what that does.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont

@Composable
fun MainScaffold(
    title: String = "",
    onClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold passes content the PaddingValues reserved for the top bar, so content must apply
    // them or its top will sit under the bar. The title Text fills only 75% of the title slot's
    // width, so it is centred within that share rather than across the whole bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(.75f),
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 18.sp,
                            fontFamily = LocalWGUFont.current.bold
                        ),
                        textAlign = TextAlign.Center
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onClick) {
                        // The tint is set to white explicitly, matching the bar's contentColor.
                        Icon(
                            Icons.Default.Menu,
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color.White,
                elevation = 10.dp
            )
        },
        content = content
    )
}
