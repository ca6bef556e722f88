/*
 * Defines the app's Compose color palette: top-level Color constants grouped by screen, plus
 * extension properties on Material Colors that screens read like theme colors. The extension
 * getters are @Composable, so they can be read only during composition, and each returns a fixed
 * color. The four login-button getters check isLight but give the same value in both branches, so
 * light and dark themes look alike.
 */
package edu.welvedor.students.android.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB: the first byte is alpha, so 0xFF gives a fully opaque color, and the
 * remaining six hex digits are red, green and blue.
 */
val Blue200 = Color(0xFF38587E)
val Blue500 = Color(0xFF002F51)
val Blue700 = Color(0xFF000428)
val Teal200 = Color(0xFFF0EEE5)

val WGU_Principal_Color = Color(0xFF022A4D)
val WGU_Color_Black = Color(0xFF000000)
val WGU_Color_Border_White = Color(0xFFCCCCCD)
val WGU_Color_White = Color(0xFFFFFFFF)
val WGU_Color_Disable_Text = Color(0xFF868688)

val borderCard = Color(0xFFE2DCCB)
val WGU_Border_Course_Card = Color(0xFF676769)
val WGU_Competency_Units_Course_Card = Color(0xFF02659F)
val WGU_Accent_Butter = Color(0xFFFFCC5B)
val WGU_Background_State = Color(0xFFFFF5E0)
val WGU_Border_State_Red = Color(0xFFBD2B41)
val WGU_Background_State_Red = Color(0xFFF8EAEC)
val WGU_Text_Jet = Color(0xFF333333)
/**
 * An alias rather than a new value, so editing WGU_Border_Course_Card also changes this text
 * color.
 */
val WGU_Text_Gray = WGU_Border_Course_Card
val WGU_Course_Card = Color(0xFF217AAE)
val WGU_Spacer = Color(0xFFE6EAED)
val WGU_Background_White = Color(0xFFF5F5F5)
val WGU_Url = Color(0xFF1E6E9D)

val WGU_IOS_LIGHT_BLUE = Color(0xFF007AFF)
val WGU_Gray_Soft = Color(0xFF6D6D6F)
/**
 * The trailing semicolons here are optional in Kotlin and have no effect.
 */
val WGU_Background_Light = Color(0xFFF5F9FC);
val WGU_Background_Light_Surface = Color(0xFFFFEBEE);

// Assessments
val WGU_Error_Answered = Color(0xFFB71C1C)
val WGU_StatusTracker_Line_Gray = Color(0xFF9D9D9F)
val WGU_StatusTracker_Line_Green = Color(0xFF3BA547)
val WGU_StatusTracker_Line_Warning = Color(0xFFF68D2E)
val WGU_StatusTracker_Line_Red = Color(0xFF972234)
val WGU_Submission_Overview_Orange = Color(0xFFC57125)
val WGU_Submission_Overview_White = Color(0xFFEBF6ED)
val WGU_Contextual_Alert = Color(0xFFFEF4EA)

//Login
val Colors.emailStroke : Color
    /**
     * Ignores the receiver's palette, so switching themes does not change this stroke color.
     */
    @Composable
    get() {
        return Color(0xFFDBD7C7)
    }

val Colors.EmailFill : Color
    @Composable
    get() {
        return Color(0xFFF5F5EE)
    }

//Image Video
val WGU_Background_Duration_Video = Color(0xBF333333)

//Inbox
val WGU_Unread_Notification = Color(0xFFE9F2F7)
val WGU_Unread_Notification_Title = Color(0xFF1A628B)
val WGU_Spacer_Gray = Color(0xFFE3E3E4)

val WGU_BLUE_GRAY = Color(0xFFBCD7E7)

/*
Login/Home Assessment
 */
val Colors.loginButtonBackground : Color
    @Composable
    get() {
        if (isLight) {
            return WGU_Course_Card
        }
        return WGU_Course_Card
    }

val Colors.loginButtonTextColor : Color
    @Composable
    get() {
        if (isLight) {
            return WGU_Color_White
        }
        return WGU_Color_White
    }

val Colors.loginButtonDisabledBackground : Color
    @Composable
    get() {
        if (isLight) {
            return WGU_Color_Border_White
        }
        return WGU_Color_Border_White
    }

val Colors.loginButtonDisabledTextColor : Color
    @Composable
    get() {
        if (isLight) {
            return WGU_Color_Disable_Text
        }
        return WGU_Color_Disable_Text
    }

val WGU_COLOR_DISABLED = Color(0xFF737375)
//Degree plan
val WGU_Degree_Plan_Background = Color(0xFFF4F9FB)

//questions
val WGU_Background_Soft = Color(0xFFE0E0E0)
val WGU_Correct_Question = Color(0xFF4CAF50)
