package edu.welvedor.students.android.legacy.util;

import edu.welvedor.students.android.legacy.util.logging.Logger;

import java.util.regex.Pattern;

/**
 * Utility class
 * Properties that are shared among other classes can be added here
 */
public final class Utility {
    /**
     * LOG_TAG for logging
     */
    public static final String LOG_TAG = "Utility";

    /**
     * Manage different app modes
     */
    public static final String APP_MODE_DEVELOPMENT = "DEVELOPMENT";
    public static final String APP_MODE_QA = "QA";
    /**
     * Fixed to "PRODUCTION", so getsAppMode always returns it. The DEVELOPMENT and QA cases are
     * reached only if this value changes.
     */
    private static final String sAppMode = "PRODUCTION";

    static {
        // Runs once, when the class is first initialised, and logs the mode at warning level.
        Logger.w(LOG_TAG, "mode: " + sAppMode);
    }

    public static String getsAppMode() {
        return sAppMode;
    }


    /**
     * Returns a subdomain prefix ending in a dot, or "" for production. For example, "QA" gives
     * "qa.", and "qa." + "example.org" gives "qa.example.org". Any unmatched mode also returns "",
     * since there is no default case.
     */
    public static String mapEnvModeForUrl() {
        String envSubdomainString = "";
        switch (Utility.getsAppMode()) {
            case Utility.APP_MODE_DEVELOPMENT:
                envSubdomainString = "dev.";
                break;
            case Utility.APP_MODE_QA:
                envSubdomainString = "qa.";
                break;
            // This literal must match sAppMode exactly, because the switch compares strings
            // case-sensitively.
            case "PRODUCTION":
                break;
        }
        return envSubdomainString;
    }


    /**
     * Zero digits
     */
    public static final int DIGITS_0 = 0;

    /**
     * Empty string
     */
    public static final String EMPTY_STRING = "";

    /**
     * Wildcard filter string used in database queries
     */
    public static final String FILTER_STRING = "%";

    public static final String CANNOT_GET = "Can't get";

    public static final String DELETE_STRING = "Can't delete";

    /**
     * Expects four arguments: formatting "a", "b", "c", "d" gives "abc,d".
     */
    public static final String REPLACE_STRING = "%s%s%s,%s";

    /**
     * SharedPrefs Keys
     * Key to differentiate login requests.
     * KEY_LOGIN_ACTIVITY_LAUNCH_MODE_SHOW_PREVIOUS_STATE --> during app init
     */
    public static final String KEY_LOGIN_ACTIVITY_LAUNCH_MODE_SHOW_PREVIOUS_STATE = "launch_mode";

    /**
     * External URLs
     */
    public static final String IIQ_URL = "https://myid.university.example/identityiq/external/";
    public static final String WGU_M_URL = "http://www.university.example/m";


    /**
     * panopto links contain this
     */
    public static final String VIDEO_PANOPTO = "panopto";

    /**
     * Tag for testing - log event
     */
    public static final String VIEW_CLIENT_EVENT = " event=";

    /**
     * Tag for testing - log result
     */
    public static final String RESULT_EQUALS = " result=";

    /**
     * Tag for testing - log message
     */
    public static final String MESSAGE_EQUALS = " message=";

    /**
     * Tag for testing - log url
     */
    public static final String URL_EQUALS = " url=";

    /**
     * Tag for testing - log realm
     */
    public static final String REALM_EQUALS = " realm=";

    /**
     * Tag for testing - log handler
     */
    public static final String HANDLER_EQUALS = " handler=";

    /**
     * Twenty second expiry
     */
    public static final long EXPIRY_TIME_NOTIFICATION = 20 * 1000L;

    /**
     * Twenty second expiry
     */
    public static final long EXPIRY_TIME_CHATTER = 20 * 1000L;

    /**
     * Twenty second expiry
     */
    public static final long EXPIRY_TIME_DAY = 20 * 1000L;

    /**
     * Twenty second expiry
     */
    public static final long EXPIRY_TIME_MANUAL_REFRESH = 20 * 1000L;

    /**
     * Changing this name points the app at a different database file.
     */
    public static final String DATABASE_NAME = "WGUDatabase.db";

    /**
     * Max number of characters limit for Phone prefix
     */
    public final static int PHONE_NUMBER_PREFIX_END_INDEX = 6;
    /**
     * Max number of characters limit for area code
     */
    public final static int PHONE_NUMBER_AREA_CODE_END_INDEX = 3;
    /**
     * Value for complete progress
     */
    public final static int PROGRESS_COMPLETE = 100;

    /**
     * Key to identity my WGU for navigation drawer
     */
    public final static String MY_WGU = "/WGU/";

    /**
     * All managers utility methods
     */
    public static final String UTILS_EXCEPTION = "IllegalArgumentException is";
    public static final String UTILS_PARSE = "ParseException is ";
    /**
     * Charset name for String and byte conversions. It must be a name the JVM recognises.
     */
    public static final String CRYPTOR_UTF = "UTF-8";
    /**
     * Company name
     */
    public static final String COMPANY = "Sample Institute";

    /**
     * Matches any single non-digit. Replacing all matches with "" turns "(123) 456-7890" into
     * "1234567890".
     */
    public static final String REPLACE_INPUT_MOBILE_NUMBER = "[^\\d]";
    /**
     * URI scheme prefix. The number follows directly, with no slashes.
     */
    public static final String TEL_INTENT = "tel:";
    public static final String MAIL_INTENT = "mailto:";

    /**
     * HTML tags and their matcher pattern
     */
    public static final Pattern REGEX_PATTERN_TO_GET_IFRAME_SRC_URL = Pattern.compile("(<iframe.*? src=\")(.*?)(\\??)(.*?)(\".*)/");

    /**
     * Group 2 is greedy, so it runs to the last "</iframe>" on the line and group 3 holds only
     * that closing tag. Without DOTALL, "." does not cross newlines, so a tag split across lines
     * does not match.
     */
    public static final Pattern REGEX_PATTERN_IFRAME = Pattern.compile("(<iframe)(.*)(.*</iframe>)");
    /**
     * Group 1 is the href value. The lazy match stops at the first closing quote, so each href is
     * captured separately.
     */
    public static final Pattern REGEX_PATTERN_TO_GET_DOWNLOAD_VIDEO_HREF_URL = Pattern.compile("href=\\\"(.*?)\\\"");

    public static final String IMAGE_WATCH_VIDEO = "<img src=\"ic_video_player.png\" border=\"0\" width=\"175\" height=\"175\" />";

    public static final String IMAGE_DOWNLOAD_VIDEO = "<img src=\"ic_download.png\" border=\"0\" width=\"30\" height=\"30\" style=\"margin:0px 0px 65px 0px\" />";

    /**
     * The lazy groups match each anchor separately. Group 1 is the opening tag, group 2 the link
     * text and group 3 "</a>".
     */
    public static final Pattern REGEX_PATTERN_DOWNLOAD_VIDEO_LINK = Pattern.compile("(<a.*?>)(.*?)(</a\\>)");

    public static final String TAG_DOWNLOAD_VIDEO_TEXT = "download video";

    public static final String LINK_CLICK_HERE = "Click Here";

    public static final String LINK_A_HREF_TAG_START = "<a href=\"";

    public static final String LINK_A_HREF_TAG_START_CLOSE = "\">";

    public static final String LINK_A_HREF_TAG_END = "</a>";

    /**
     * A regex string rather than a Pattern, for use with String.replaceAll. It is lazy, so each
     * iframe element on a line is removed on its own, and it does not span newlines.
     */
    public static final String REPLACE_IFRAME_TAG = "\\<iframe.*?\\>.*?\\</iframe\\>";

    public static final String FILE_ANDROID_ASSET_DIR = "file:///android_asset/";

    public static final String MIME_TYPE_VIDEO = "video/";

    public static final String MIME_TYPE_RTF = "text/rtf";

    public static final String MIME_TYPE_TEXT = "text/";

    public static final String MIME_TYPE_HTML_TEXT = "text/html";

    /**
     * h is a 12-hour clock with no zero padding. "aa" prints the same AM/PM marker as a single
     * "a".
     */
    public static final String HOUR_FORMAT = "h:mm aa";

    /**
     * There is no space after the comma. "at" is quoted so it prints as literal text, and hh pads
     * the hour to two digits.
     */
    public static final String DATE_FORMAT_FILE = "MMM dd,yyyy 'at' hh:mm a";

}
