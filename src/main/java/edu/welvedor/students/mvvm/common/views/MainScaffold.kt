/*
 * Builds a screen frame: a Material Scaffold whose top bar is a centered Material 3 app bar, and
 * whose body is the caller's content. The bar shows a white title, an optional back arrow and an
 * optional trailing action slot. Whether the bar is shown is read from a MutableState each time
 * the topBar slot composes. A caller that passes its own state can therefore hide or show the bar
 * by changing that state's value.
 */
package edu.welvedor.students.mvvm.common.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * onClick is wired only to the back arrow, so it is never called when displayNavigationIcon is
 * false. trailingItem is invoked with a bare Modifier as its receiver.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScaffold(
    title: String = emptyString(),
    onClick: () -> Unit,
    displayNavigationIcon: Boolean = true,
    showMainScaffold: MutableState<Boolean> = mutableStateOf(true),
    trailingItem: @Composable (Modifier.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // The caller's content is passed straight through and receives the PaddingValues that Scaffold
    // computes.
    Scaffold(
        topBar = {
            if (showMainScaffold.value) {
                // The bar's container color comes from the Material 2 theme's primary color, while
                // the title and icon are fixed to white. The title wraps to at most two lines.
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.mediumTopAppBarColors(
                        containerColor = MaterialTheme.colors.primary
                    ),
                    title = {
                        Text(
                            text = title,
                            maxLines = 2,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = WGU_TEXT_PAPA_BEAR,
                                fontFamily = LocalWGUFont.current.bold
                            )
                        )
                    },
                    navigationIcon = {
                        if (displayNavigationIcon) {
                            IconButton(onClick = onClick) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = "Back",
                                    tint = Color.White
                                )
                            }
                        }
                    },
                    actions = {
                        trailingItem?.invoke(Modifier)
                    })
            }
        },
        content = content
    )
}
