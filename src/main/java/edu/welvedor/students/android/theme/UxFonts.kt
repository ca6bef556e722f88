/*
 * Defines the app's Compose text styles as top-level TextStyle values, each built from WGU_* size
 * and colour constants and R.font resources. Because one constant can feed many styles, sometimes
 * as font size in one and as line height in another, editing a constant shifts every style that
 * names it. Most styles build their own FontFamily around a single Font declared without a weight,
 * so Compose treats that face as weight 400 and matches every requested weight against it. The
 * alert button styles are copies of baseAlertButtonStyle, so it must stay declared above them.
 */
package edu.welvedor.students.android.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R

/**
 * Asking for weight 600 from a face registered as 400 makes Compose reuse that face and, under the
 * default FontSynthesis, draw it with synthetic bold.
 */
val principalTitleWhiteTextStyle = TextStyle(
    color = Color.White,
    fontSize = WGU_GORDILOCK_PLUS,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(600),
    letterSpacing = 0.3.sp,
)

/**
 * Shares family and colour with principalTitleWhiteTextStyle but uses weight 400, so no bold is
 * synthesized, and tighter tracking (0.1.sp against 0.3.sp).
 */
val principalSubtitleWhiteTextStyle = TextStyle(
    color = Color.White,
    fontSize = WGU_MAMA_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(400),
    letterSpacing = 0.1.sp,
)

/**
 * Differs from buttonWhiteTextStyle only in colour, so black and white buttons measure their
 * labels identically; letter spacing in sp scales with the user's font scale just as the size
 * does.
 */
val buttonBlackTextStyle = TextStyle(
    color = Color.Black,
    fontSize = WGU_MAMA_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(700),
    letterSpacing = 1.25.sp,
)

val buttonWhiteTextStyle = TextStyle(
    color = Color.White,
    fontSize = WGU_MAMA_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(700),
    letterSpacing = 1.25.sp,
)

val cardPrincipalNameTextStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(600),
    letterSpacing = 0.5.sp,
)

val cardSubtextNameTextStyle = TextStyle(
    color = WGU_Text_Gray,
    fontSize = WGU_BABY_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(600),
    letterSpacing = 0.4.sp,
)

/**
 * selectedItemsTextStyle and unSelectedItemsTextStyle match in size, weight, family and spacing
 * and differ only in colour, so moving an item between them recolours it without changing its
 * measured width.
 */
val selectedItemsTextStyle = TextStyle(
    color = WGU_Principal_Color,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
)

val unSelectedItemsTextStyle = TextStyle(
    color = WGU_Border_Course_Card,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
)

val semiRegularTextStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TICKER,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = 16.sp
)

val titleCardTextStyle = TextStyle(
    color = WGU_Color_Black,
    fontSize = WGU_BABY_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(600),
    letterSpacing = 0.1.sp,
    lineHeight = 18.sp

)

/**
 * Equals principalTitleWhiteTextStyle plus centred alignment and a 28.sp line height;
 * TextAlign.Center only shows when the Text is wider than its content, for example under
 * fillMaxWidth.
 */
val titleH5TextStyle = TextStyle(
    color = Color.White,
    fontSize = WGU_GORDILOCK_PLUS,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(600),
    textAlign = TextAlign.Center,
    letterSpacing = 0.3.sp,
    lineHeight = 28.sp
)

/**
 * Differs from cardSubtextNameTextStyle only in colour.
 */
val courseNameTextStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_BABY_BEAR,
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    fontWeight = FontWeight(600),
    letterSpacing = 0.4.sp
)

/**
 * Sets no family or weight; passed straight to a Material Text, those fall back to the platform
 * defaults rather than Open Sans.
 */
val instructorCardTitleTextStyle = TextStyle(
    color = WGU_Gray_Soft,
    fontSize = WGU_BABY_BEAR,
    letterSpacing = 0.5.sp
)

/**
 * Field-for-field equal to regularTextStyle.
 */
val body1Regular16 = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp,
)

/**
 * TextStyle has no case transform, so any capitals come from the string passed in; this differs
 * from NGPWebCaptionRegular12 in colour and weight (400 against 600).
 */
val NGPWebCaptionRegular12CAPS = TextStyle(
    color = WGU_Border_Course_Card,
    fontSize = WGU_TICKER,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.4.sp,
    lineHeight = 16.sp
)

val NGPWebBody1Bold16Black = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = 20.sp,
)

/**
 * Field-for-field equal to semiBold16.
 */
val NGPWebBody1Semibold16 = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = 20.sp,
)

/**
 * Only the size is fixed; colour, family, weight and spacing resolve from the caller or from
 * defaults.
 */
val instructorCardSubTitleTextStyle = TextStyle(
    fontSize = 12.sp
)

val NGPWebCaptionRegular12 = TextStyle(
    color = WGU_Text_Gray,
    fontSize = WGU_TICKER,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.4.sp,
    lineHeight = 16.sp
)

/**
 * Takes 18.sp directly rather than a WGU_* constant and names no family, so unlike its neighbours
 * it is not tied to Open Sans.
 */
val NGPWebSubtitle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = 18.sp,
    fontWeight = FontWeight(400),
    letterSpacing = 0.4.sp,
    lineHeight = 22.sp
)

/**
 * Differs from NGPWebBody1Bold16Black in centred alignment and tighter tracking (0.17.sp instead
 * of 0.5.sp).
 */
val NGPWebBody1Bold16 = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    textAlign = TextAlign.Center,
    letterSpacing = 0.17.sp,
    lineHeight = 20.sp
)

/**
 * No colour is set, so a Material Text falls back to LocalContentColor, which a Material Button
 * provides, letting one style serve buttons of any colour scheme.
 */
val genericButtonStyle = TextStyle(
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    textAlign = TextAlign.Center,
    letterSpacing = 1.25.sp,
    lineHeight = 18.sp
)

val subtitleBold18 = TextStyle(
    color = WGU_Text_Jet,
    fontSize = 18.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    textAlign = TextAlign.Center,
    letterSpacing = 0.17.sp,
    lineHeight = 22.sp
)

/**
 * Weight 400 matches the face's registered weight, so the heaviness comes only from the
 * opensans_bold glyphs; its size is WGU_LINE_HEIGHT, the constant courseVideoTitleStyle and
 * offlineModeRefreshStyle use as line height.
 */
val regularTextStyleBold = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_LINE_HEIGHT,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp
)

val regularTextStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp
)

val semiBold16 = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = 20.sp,
)

val courseVideoTitleStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.1.sp,
    lineHeight = WGU_LINE_HEIGHT,
)

/**
 * WGU_TEXT_PAPA_BEAR, the font size of many body styles, is reused here as line height, so
 * resizing that body text also changes this style's line spacing.
 */
val courseVideoDurationStyle = TextStyle(
    color = WGU_Color_White,
    fontSize = WGU_PIXIE_LARGE,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.4.sp,
    lineHeight = WGU_TEXT_PAPA_BEAR,
)

/**
 * Uses WGU_GORDILOCK as line height, whereas titleCouchReportRepStyle uses the same constant as
 * font size.
 */
val offlineModeStyle = TextStyle(
    color = WGU_Principal_Color,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = WGU_GORDILOCK
)

val offlineModeRefreshStyle = TextStyle(
    color = WGU_Course_Card,
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    letterSpacing = 1.25.sp,
    lineHeight = WGU_LINE_HEIGHT
)

/**
 * Weight 590 is just below 600, the point where Compose starts synthesizing bold for a face
 * registered at 400, so the heavier look comes only from the opensans_bold file.
 */
val alertTitleStyle = TextStyle(
    color = Color.Black,
    fontSize = WGU_LINE_HEIGHT,
    fontWeight = FontWeight(590),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    textAlign = TextAlign.Center,
    lineHeight = 22.sp
)

/**
 * Any field changed here carries into alertMessageCancelButtonStyle and
 * alertMessagePositiveButtonStyle through copy.
 */
val baseAlertButtonStyle = TextStyle(
    color = Color.Black,
    fontSize = WGU_LINE_HEIGHT,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    textAlign = TextAlign.Center,
    lineHeight = 22.sp
)

/**
 * copy replaces only the colour and keeps every other field; Kotlin initializes top-level
 * properties in file order, so baseAlertButtonStyle must stay above this line.
 */
val alertMessageCancelButtonStyle = baseAlertButtonStyle.copy(
    color = WGU_IOS_LIGHT_BLUE
)

/**
 * Swaps in the opensans_bold file but keeps the inherited weight 400, so the two alert buttons
 * differ only in their font file.
 */
val alertMessagePositiveButtonStyle = baseAlertButtonStyle.copy(
    color = WGU_IOS_LIGHT_BLUE,
    fontFamily = FontFamily(Font(R.font.opensans_bold))
)

val moreTitle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_semibold)),
    letterSpacing = 0.5.sp,
    lineHeight = WGU_GORDILOCK
)

val titleStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = WGU_GORDILOCK
)

/**
 * Field-for-field equal to titleStyle; privacyTextBold changes only the font file, so text
 * switching between the two keeps its size and line height.
 */
val privacyText = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
    letterSpacing = 0.5.sp,
    lineHeight = WGU_GORDILOCK,
)

val privacyTextBold = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    letterSpacing = 0.5.sp,
    lineHeight = WGU_GORDILOCK,
)

val titleCouchReportRepStyle = TextStyle(
    color = WGU_Principal_Color,
    fontSize = WGU_GORDILOCK,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
)

/**
 * Matches offlineModeRefreshStyle in colour, size, weight, family and tracking but sets no line
 * height, so line spacing follows the font's own metrics.
 */
val reviewStyle = TextStyle(
    color = WGU_Course_Card,
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
    letterSpacing = 1.25.sp,
)

/**
 * Differs from questionStyle only in using the opensans_bold file.
 */
val suggestionStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_bold)),
)


/**
 * answersStyle, questionStyle and numberQuestionStyle set no letter spacing or line height, so
 * both follow the font's defaults.
 */
val answersStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_TEXT_PAPA_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
)

val questionStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
)


/**
 * Same as questionStyle except for weight 400 instead of 600.
 */
val numberQuestionStyle = TextStyle(
    color = WGU_Text_Jet,
    fontSize = WGU_BABY_BEAR,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.opensans_regular)),
)

/**
 * The Material typography of MobileAndroidTheme: every style in Open Sans regular.
 */
val OpenSansTypography = Typography(defaultFontFamily = FontFamily(Font(R.font.opensans_regular)))
