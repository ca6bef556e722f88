/*
 * Shared constants: HTML styling for web content, SharedPreferences keys, email provider names and
 * routes, date patterns, a feature-flag key, animation durations and notification page size.
 */
package edu.welvedor.students.mvvm.utils

object Constants {
    const val URL_TAG = "Url"
    /**
     * The raw string keeps its indentation and newlines, which CSS ignores.
     */
    const val CSS_STYLE = """
            body {
                font-family: 'opensans_regular';
                font-size: 20px;
                color: #333;
            } """
    const val ENCODING = "UTF-8"
    const val MIME_TYPE = "text/html"
    const val FONT_FAMILY = "opensans_regular"

    // SharedPreferences
    const val PREFS_KEY_FIREBASE_SHARED_PREFS = "FIREBASE_SHARED_PREFS"
    const val PREFS_KEY_FIREBASE_TOKEN = "PREFS_KEY_FIREBASE_TOKEN"

    // notification channel id, used as id parameter in notifications
    const val WGU_CHANNEL_ID = "WGU"

    const val GMAIL_PROVIDER_REQUEST = "gmail"
    const val GENERIC_PROVIDER_REQUEST = "email"
    const val GOOGLE_PROVIDER = "Google"
    const val MICROSOFT_PROVIDER = "Microsoft"
    const val GOOGLE_EMAIL_ROUTING = "https://gmail.campus.example"
    const val MICROSOFT_EMAIL_ROUTING = "https://outlook.office.com"

    // dates iso8601
    const val ISO_INSTANT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * The Z is quoted, so it is literal text: formatting writes Z whatever the formatter's time
     * zone, and parsing reads no offset.
     */
    const val ISO_INSTANT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val ISO_LOCAL_DATE = "yyyy-MM-dd"
    /**
     * Has no offset; Commons.getUtcTime appends the offset to this pattern as quoted text.
     */
    const val ISO_LOCAL_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
    const val ISO_OFFSET_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    /**
     * hh is the 12-hour clock, so 1 PM reads 01:00 PM and needs the a marker to be unambiguous.
     */
    const val ISO_TIME_AMPM = "hh:mm a"
    const val US_DATE_4Y = "MM/dd/yyyy"
    const val US_DATE_2Y = "MM/dd/yy"

    // dates non-iso8601
    const val dateTimeNoSecondAMShortYearFormat = "MM/dd/yy hh:mm a"
    const val dateTimeNoSecondAMFormat = "MM/dd/yyyy h:mm a"
    const val shortMonthFormat = "MMM dd"
    const val usDateMediumMonthFormat = "MMM dd, yyyy"

    // Feature Flag
    const val SHOW_ODD_PIDMS = "show_odd_pidms"

    // Concurrent term charges: Academic activity
    const val TERM_CHARGE_TITLE = "New Academic Term Charge"

    const val EXPAND_ANIMATION_DURATION = 350
    const val FADE_IN_ANIMATION_DURATION = 350
    const val FADE_OUT_ANIMATION_DURATION = 350
    const val COLLAPSE_ANIMATION_DURATION = 350

    // Notifications
    const val NOTIFICATIONS_PER_PAGE = 25
}
