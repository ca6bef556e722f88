/*
 * Renders one notification as a vertical block. The block holds a row with a tinted leading icon,
 * the clickable title and an optional trailing icon, then a clickable description and the creation
 * date, and a divider after it. The background colour, icon tint, title style and trailing icon
 * all come from the item's notificationUiResources, so the data passed in decides how the item
 * looks. Only the title and description call onClick. Each part carries a test tag that UI tests
 * can use to find it.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_Text_Gray
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

/**
 * Emits two siblings, the Column and then a WguDivider, so the divider goes wherever the caller's
 * layout places the next child.
 */
@Composable
fun NotificationItemComponent(
    notificationItem: NotificationItem,
    onClick: () -> Unit
) {
    // Screen-reader label for the whole block, built from the title, description and creation date
    // in that order.
    val contentDesc = "notification title: ${notificationItem.title}" +
            "notification description: ${notificationItem.description}" +
            "notification creation date: ${notificationItem.creationDate}"
    // mergeDescendants = false keeps the title and description as separate accessibility nodes,
    // each with its own label set below. Background comes before padding in the chain, so the fill
    // also covers the padded area.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = false) { this.contentDescription = contentDesc }
            .testTag("notification_item")
            .background(notificationItem.notificationUiResources.backgroundColor)
            .padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top alignment keeps both icons level with the first line of the title when the title
        // wraps.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Treated as decorative, with a null content description. The tint is a resource id
            // resolved through colorResource, while the block's background colour is used
            // directly.
            Image(
                painter = painterResource(notificationItem.leadingIcon.drawable),
                modifier = Modifier
                    .testTag("notification_leading_icon")
                    .size(size = WGU_DIMEN_32),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = colorResource(
                        id = notificationItem.notificationUiResources.leadingIconTintColor
                    )
                ),

                )

            // Label built from the button-role string with the title as its argument, so the title
            // is announced as something that can be activated.
            val contDes = stringResource(R.string.accessibility_button_role,notificationItem.title)
            // weight(1f) gives the title all the width left after the icons, which pushes the
            // trailing icon to the row's end. clickable comes before padding, so the horizontal
            // padding counts as part of the touch area.
            Text(
                modifier = Modifier
                    .testTag("notification_title")
                    .weight(1f)
                    .clickable(onClick = { onClick.invoke() })
                    .semantics(mergeDescendants = false) { this.contentDescription = contDes }
                    .padding(horizontal = WGU_DIMEN_8),
                text = notificationItem.title,
                style = notificationItem.notificationUiResources.titleStyle
            )

            // Drawn only when a trailing drawable id is set; when it is null, the weighted title
            // fills the rest of the row.
            notificationItem.notificationUiResources.trailingIcon?.let {
                Image(
                    modifier = Modifier
                        .testTag("notification_pointer")
                        .padding(WGU_DIMEN_1)
                        .size(WGU_DIMEN_8),
                    painter = painterResource(it),
                    contentDescription = null
                )
            }
        }
        // Same button-role label pattern, this time with the description as the argument.
        val contDesDetail = stringResource(R.string.accessibility_button_role,notificationItem.description)
        // Calls the same onClick as the title, so tapping either runs one action. Its style is
        // fixed here rather than taken from notificationUiResources, so it does not change from
        // item to item.
        Text(
            modifier = Modifier
                .testTag("notification_description")
                .semantics(mergeDescendants = false) { this.contentDescription = contDesDetail }
                .clickable(onClick = { onClick() })
                .padding(start = WGU_DIMEN_40, top = WGU_DIMEN_8),
            text = notificationItem.description,
            style = TextStyle(
                color = WGU_Text_Jet,
                fontSize = WGU_BABY_BEAR,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.opensans_regular)),
                letterSpacing = 0.1.sp,
                lineHeight = WGU_LINE_HEIGHT
            ),
        )
        // Not clickable and has no custom semantics of its own.
        Text(
            modifier = Modifier
                .testTag("notification_date")
                .padding(start = WGU_DIMEN_40, top = WGU_DIMEN_8),
            text = notificationItem.creationDate,
            style = TextStyle(
                color = WGU_Text_Gray,
                fontSize = WGU_TICKER,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.opensans_regular))
            )
        )
    }
    WguDivider()



}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun NotificationItemComponentPreview() {
    MobileAndroidTheme {
    }
}
