/*
 * Defines two reusable Row-scoped composable contents: an uppercased financial-services label in
 * white semi-bold, and a close icon followed by a dismiss label, both tinted primary_500.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsTermChargeNotificationKt {
    /**
     * The RowScope receiver means this can only be invoked inside a Row-based slot; Kotlin's
     * uppercase() is locale-independent, and the semi-bold font is read from the theme's
     * composition local when this composes.
     */
    internal val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.go_to_financial_services).uppercase(),
                style =
                    TextStyle(
                        color = Color.White,
                        fontFamily = LocalWGUFont.current.semiBold,
                    ),
            )
        }

    /**
     * The icon has a null contentDescription, so accessibility services skip it and the Text
     * beside it supplies the spoken label; the 5.dp end padding separates the icon from the text,
     * and sharing primary_500 keeps their colours matched.
     */
    internal val lambda2: @Composable RowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp),
                tint = colorResource(R.color.primary_500),
            )
            Text(
                stringResource(R.string.dismiss_message),
                style =
                    TextStyle(
                        color = colorResource(R.color.primary_500),
                        fontFamily = LocalWGUFont.current.regular,
                    ),
            )
        }
}
