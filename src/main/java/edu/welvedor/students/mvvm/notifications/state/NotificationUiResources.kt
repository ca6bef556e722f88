/*
 * Gives each read state of a notification row its look. That look is a background colour, a colour
 * resource id that tints the leading icon, a title text style and an optional trailing drawable.
 * Both entries use the same font size and line height. They differ in weight, font file, colours
 * and whether a trailing drawable is present.
 */
package edu.welvedor.students.mvvm.notifications.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_Unread_Notification
import edu.welvedor.students.android.theme.WGU_Unread_Notification_Title

/**
 * How a notification row looks while it is unread and once it has been read. Room stores the
 * entry's name with the notification.
 */
enum class NotificationUiResources(
    val backgroundColor: Color,
    @ColorRes val leadingIconTintColor: Int,
    val titleStyle: TextStyle,
    @DrawableRes val trailingIcon: Int?
) {
    /**
     * Unread rows get a bold 700 title in opensans_bold and the ic_ellipse_image drawable at the
     * end.
     */
    UNREAD_NOTIFICATION(
        WGU_Unread_Notification,
        R.color.wgu_cu_blue,
        TextStyle(
            color = WGU_Unread_Notification_Title,
            fontSize = WGU_BABY_BEAR,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.opensans_bold)),
            lineHeight = WGU_LINE_HEIGHT
        ),
        R.drawable.ic_ellipse_image
    ),
    /**
     * Read rows get a regular 400 title. This is the only entry whose trailingIcon is null, so a
     * reader of that field must handle null.
     */
    READ_NOTIFICATION(
        WGU_Color_White,
        R.color.wgu_stan_gray,
        TextStyle(
            color = WGU_Text_Jet,
            fontSize = WGU_BABY_BEAR,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.opensans_regular)),
            lineHeight = WGU_LINE_HEIGHT
        ),
        null
    )
}
