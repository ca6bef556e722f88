/*
 * Holds string constants grouped into nested objects, one object per screen or UI component. Each
 * value is a const val, so the compiler copies the literal into every place that uses it. Code
 * that sets a tag and code that looks it up match only if both use the same constant, or two
 * constants with equal strings. The objects hold nothing but these constants, so they carry no
 * state and need no setup order. Being in different groups does not make values unique: several
 * groups reuse the same short strings.
 */
package edu.welvedor.students.mvvm.utils

/**
 * The nested objects only give the names a scope. Callers write TestTags.Group.NAME, or import a
 * group, and the enclosing object adds nothing to the string value.
 */
object TestTags {
    /**
     * These three tags belong to no screen group, so callers reach them directly as TestTags.NAME
     * with no nested qualifier.
     */
    const val BUTTON_PROGRESS_BAR = "progress_bar_button"
    const val ROUND_BADGE = "round_badge"
    const val WGU_BUTTON = "wgu_button"


    object LoginContent {
        const val USERNAME_FIELD = "login_username"
        const val PASSWORD_FIELD = "login_password"
        /**
         * This value is just login, without the login_ prefix the two field tags carry. A search
         * for strings starting with login_ therefore finds the fields but not this button.
         */
        const val LOGIN_BUTTON = "login"
    }

    object NavigateToMoreScreens {
        const val RESOURCE_PAGES = "resource_pages"
        const val CLICKABLE = "clickable"
        /**
         * The constant is named SCREEN_TEXT but holds description. ItemSettings.DESCRIPTION and
         * NoNotification.DESCRIPTION hold the same string, so an exact match on description finds
         * nodes tagged through any of the three.
         */
        const val SCREEN_TEXT = "description"
        const val VERSION_TEXT = "version"
        const val SCREEN_SUBTITLE = "subtitle"
        const val START_ICON = "start_icon"
    }

    object TermProgressHomeContent {
        const val TERM_PROGRESS_LOADING_CONTENT = "term_progress_loading"
        const val TERM_PROGRESS_SUCCESS_CONTENT = "term_progress_success"
    }

    object StudentInfo {
        const val STUDENT_INFO_SAVE_BUTTON = "student_info_save_button"
        const val STUDENT_INFO_FULL_NAME = "student_info_full_name"
        /**
         * The name says FIRST_NAME, but the value ends in preferred_first_name. Anything that
         * matches the literal string must include the preferred_ part.
         */
        const val STUDENT_INFO_FIRST_NAME = "student_info_preferred_first_name"
        const val STUDENT_INFO_ALTERNATIVE_EMAIL = "student_info_alternative_email"
        const val STUDENT_INFO_PRIMARY_PHONE = "student_info_primary_phone"
        const val STUDENT_INFO_MOBILE_PHONE = "student_info_mobile_phone"
        const val STUDENT_INFO_ADDRESS_LINE = "student_info_address_line"
        const val STUDENT_INFO_CITY = "student_info_city"
        const val STUDENT_INFO_STATE = "student_info_state"
        const val STUDENT_INFO_ZIPCODE = "student_info_zipcode"
        const val STUDENT_INFO_STUDENT_ID = "student_info_student_id"
        const val STUDENT_INFO_DEGREE_NAME = "student_info_degree_name"
        const val STUDENT_INFO_AVATAR_INITIALS = "student_info_avatar_initials"
        const val STUDENT_INFO_AVATAR_PROFILE = "student_info_avatar_profile"
        const val STUDENT_INFO_COUNTRY = "student_info_country"
        const val STUDENT_INFO_LOADING = "student_info_loading"
    }

    object IntakeScreenContent {
        const val GREETING_HEADER = "greeting_header"
        const val GREETING_INTAKE = "greeting_intake"
        const val CALENDAR_IMAGE = "calendar"
        const val GO_TO_PORTAL = "go_to_portal"
        const val EXIT = "exit"
    }

    object CourseVideoItem {
        const val COURSE_VIDEO_ITEM_TITLE = "course_video_item_title"
        const val COURSE_VIDEO_ITEM_ICON = "course_video_item_icon"
        const val COURSE_VIDEO_ITEM_CLICK = "course_video_item_click"
        const val COURSE_VIDEO_ITEM_PROGRESS_INDICATOR = "course_video_item_progress_indicator"
        const val COURSE_VIDEO_ITEM_ICON_DOWNLOAD = "course_video_item_icon_download"
        /**
         * The value leaves out the item part its siblings carry:
         * course_video_custom_progress_indicator, not course_video_item_custom_progress_indicator.
         * So a prefix match on course_video_item_ skips it.
         */
        const val COURSE_VIDEO_ITEM_CUSTOM_PROGRESS_INDICATOR = "course_video_custom_progress_indicator"
    }

    object CourseVideoHeader {
        const val COURSE_VIDEO_HEADER_BACKGROUND = "course_video_header_background"
        const val COURSE_VIDEO_HEADER_TITLE = "course_video_header_title"
        const val COURSE_VIDEO_HEADER_ALL_VIDEOS = "course_video_header_all_videos"
        const val COURSE_VIDEO_HEADER_DOWNLOAD_VIDEOS = "course_video_header_download_videos"
    }

    /**
     * All three values start with more_. ReportComponents.MORE_STUDENT_DESCRIPTION_TEXT holds
     * more_description_text, so a prefix match on more_ also finds that tag.
     */
    object More {
        const val MORE_SECURITY = "more_security"
        const val MORE_STUDENT = "more_student"
        const val MORE_OTHER = "more_other"

    }

    object ItemSettings {
        /**
         * TITLE is the bare string title. NoNotification.TITLE and DegreePlanContent.TITLE_HEADER
         * are the same string, so a lookup cannot tell these sources apart by value alone.
         */
        const val TITLE = "title"

        const val DESCRIPTION = "description"

        const val CHECKED = "checked"
    }

    object SettingScreen {
        const val SETTINGS_LIST = "settings_list"
    }

    object PrivacyPolicy {
        const val PRIVACY_POLICY_TITLE = "privacy_policy_title"
        const val PRIVACY_POLICY_DESCRIPTION = "privacy_policy_description"
        const val PRIVACY_OUTBOUND_CALLS = "privacy_outbound_calls"
        const val PRIVACY_POLICY_DESCRIPTION_CALL = "privacy_policy_description_call"
        const val PRIVACY_POLICY_CALL = "privacy_policy_call"
    }

    object CourseVideoScreen {
        const val COURSE_VIDEO_SCREEN_BACKGROUND = "course_video_screen_background"
        const val COURSE_VIDEO_SCREEN_LIST = "course_video_screen_list"
    }

    object CourseVideoError {
        const val COURSE_VIDEO_SCREEN_IMAGE = "course_video_screen_image"
        const val COURSE_VIDEO_SCREEN_TITLE = "course_video_error_title"
        const val COURSE_VIDEO_SCREEN_DESCRIPTION = "course_video_error_description"
        const val COURSE_VIDEO_SCREEN_TECHNICAL_SUPPORT = "course_video_technical_support"
    }

    object CourseCarouselContent {
        const val COURSE_CAROUSEL_LOADING_CONTENT = "course_carousel_loading"
    }

    object EmptyCoursesContent {
        const val SCHEDULE_BUTTON_CONTENT = "schedule_button_content"
    }


    /**
     * TITLE and DESCRIPTION here equal ItemSettings.TITLE and ItemSettings.DESCRIPTION. If both
     * components are on screen together, a lookup that expects exactly one node with that tag
     * finds two.
     */
    object NoNotification {
        const val IMAGE_LOGO = "image_logo"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val BUTTON = "button"
    }


    object OverViewComponent {
        const val OVERVIEW_COMPONENT = "overview_component"
    }

    object GradingAspectComponents {
        const val GRADING_ASPECT_LIST = "grading_aspect_list"
    }

    object ReportComponents {
        const val LAPTOP_IMAGE = "laptop_image"
        const val SHOW_ICON = "show_icon"
        const val GO_TO_VIEW_TASK = "go_to_view_task"
        const val DESCRIPTION_TEXT = "description_text"
        const val MORE_STUDENT_DESCRIPTION_TEXT = "more_description_text"
        const val DROP_MENU = "drop_menu"
        const val SHOW_COLUMN = "show_column"
    }

    object DtcComponent {
        const val DTC_ICON = "dtc_icon"
        const val DTC_DESCRIPTION = "dtc_description"
        const val DTC_DATE = "dtc_date"
        const val DTC_DIVIDER = "dtc_divider"
    }

    object SplashScreenContent {
        /**
         * BACKGROUND_IMAGE holds image, the same string as DegreePlanContent.COMPETENCIES_IMAGE.
         * Likewise COLUMN holds the generic column, so these tags are distinct only if the two
         * screens never show at the same time.
         */
        const val BACKGROUND_IMAGE = "image"
        const val COLUMN = "column"
        const val GREETING_TEXTVIEW = "greeting"
        const val WGU_LOGO = "wgu_log"
    }

    object AssessmentAttempts {
        const val ASSESSMENT_ATTEMPTS_BUTTON = "assessment_attempts_button"
        const val ASSESSMENT_ATTEMPTS_LIST = "assessment_attempts_list"
        const val ASSESSMENT_ATTEMPTS_HEADER = "assessment_attempts_header"
    }

    object AssessmentResult {
        const val ASSESSMENT_RESULT_TITLE = "assessment_result_title"
        const val ASSESSMENT_RESULT_IMAGE = "assessment_result_image"
        const val ASSESSMENT_RESULT_DESCRIPTION = "assessment_result_description"
    }

    object Assessment {
        const val ASSESSMENT_LIST = "assessment_list"
        /**
         * Both the name and the value, assessment_title, also appear in TaskOverviewComponents.
         * Importing both by simple name makes a clash in Kotlin, so one needs an alias or a
         * qualified reference.
         */
        const val ASSESSMENT_TITLE = "assessment_title"
        const val ASSESSMENT_BUTTON = "assessment_button"
        const val ASSESSMENT_WARNING = "assessment_warning"
    }

    object AttachedLinksComponent {
        const val SIMILARITY = "similarity"
        const val DOWNLOAD_CONTENT = "download_content"
        const val ATTEMPT = "attempt_attachment"
        const val GO_WEB_VIEW = "webview"
        const val GO_TO_ATTACHMENT = "go_to_attachment"
    }

    object LinkifyText {
        const val LINKIFY_TEXT = "linkify_text"
    }
    object ActivitiesScreenCompose{
        const val COURSE_ACTIVITIES_COMPONENT = "course_activities_component"
        const val COURSE_SUBJECTS_COMPONENT = "course_subjects_component"
        const val COURSE_TOPICS_COMPONENT = "course_topics_component"
    }

    object EmptyState {
        const val EMPTY_SCREEN_IMAGE = "empty_state_image"
        const val EMPTY_SCREEN_TITLE = "empty_state_title"
        const val EMPTY_SCREEN_DESCRIPTION = "empty_state_description"
        const val EMPTY_SCREEN_ACTION = "empty_state_action"
    }

    object CohortComponent {
        const val TITLE = "cohort_title"
        const val EXPANDABLE = "cohort_expandable"
    }
    object HomeHeaderContent {
        const val HOME_HEADER_LOADING_CONTENT = "home_header_loading"
        const val HOME_HEADER_SUCCESS_CONTENT = "home_header_success"
        /**
         * Unlike the other two constants here, this value has no home_header_ prefix. It is the
         * plain email_icon.
         */
        const val HOME_EMAIL_ICON = "email_icon"
    }

    object StudentProfileContent {
        const val STUDENT_CARD = "card_view"
        const val STUDENT_AVATAR = "avatar"
        const val STUDENT_NAME = "student_name"
        const val STUDENT_COURSE = "student_course"
    }

    object ChangePasswordContent {
        const val FORGOT_PASSWORD_TEXT = "forgot_password_text"
        /**
         * The constant is named CHANGE_PASSWORD_REQUIREMENT_TEXT but holds change_color_text.
         * Searches by value must use the string, not the name.
         */
        const val CHANGE_PASSWORD_REQUIREMENT_TEXT = "change_color_text"
        const val PASSWORD_REQUIREMENT_TEXT = "password_requirement"
        /**
         * The value has a space, not an underscore, between submit and password. An exact string
         * match must keep that space.
         */
        const val SUBMIT_PASSWORD = "submit password"
    }

    object ResourceCardContent {
        const val RESOURCE_CARD = "resource_card"
        const val RESOURCE_IMAGE = "resource_image"
        const val RESOURCE_TITLE = "resource_title"
        const val RESOURCE_DESCRIPTION = "resource_description"
    }

    object TermChargeContent {
        const val TERM_CHARGE_EXPANDABLE_CONTENT = "term_charge_expandable_content"
    }

    object TaskCustomizedNavigateToScreen {
        const val ROW_TASK = "row_task"
        const val TITLE_TASK = "title_task"
    }

    object WebViewComponents {
        const val REFRESH_IMAGE = "refresh_image"
        const val BACK_IMAGE = "back_image"
        const val DONE_TEXT = "done_text"
        const val FORWARD_IMAGE = "forward_image"
    }
    object InstructorCard {
        const val INSTRUCTOR_AVATAR = "instructor_avatar"
    }

    object CourseAOverviewComponent{
        const val BACKGROUND_TAB = "background_tab"
        const val TITLE_TAB = "tittle_tab"
        const val SHOW_TABHEADER = "show_tab_header"

    }
    /**
     * Most values in this group are short, generic words such as header, title, tab, divider, card
     * and image. Any other tag with the same word matches too, so these rely on the degree plan
     * screens not sharing a view with such tags.
     */
    object DegreePlanContent {
        const val HEADER = "header"
        const val INDICATOR_COURSES_HEADER = "indicator_courses"
        const val INDICATOR_DAYS_HEADER = "indicator_days"
        const val TITLE_HEADER = "title"
        const val SUBTITLE_HEADER = "subtitle"
        const val PAGER_LAYOUT = "pager_layout"
        const val SCROLL_TAB = "scroll_tab"
        const val TAB = "tab"
        const val DIVIDER = "divider"
        const val COMPETENCIES_TEXT = "competencies"
        /**
         * Tags are compared as whole strings. So assessment here does not match assessment_title
         * or assessment_list, even though they start with the same text.
         */
        const val ASSESSMENT_TEXT = "assessment"
        const val OBJECTIVE_TEXT = "objective"
        const val PERFORMANCE_TEXT = "performance"
        const val COURSE_TEXT = "course"
        const val COURSE_NUMBER_TEXT = "course_number"
        const val CIRCULAR_INDICATOR = "circular_indicator"
        const val DEGREE_PROGRESS_TEXT = "degree_progress"
        const val DEGREE_PLAN_CARD = "card"
        const val DEGREE_PLAN_STATUS_IMAGE = "degree_status_image"
        const val COMPETENCIES_IMAGE = "image"
        /**
         * This is the only camel-case value in the group, homeCard. All the others are lower-case
         * with underscores.
         */
        const val HOME_VIEW_CARD = "homeCard"
    }

    object RubricComponent {
        const val RUBRIC_COMPONENT = "rubric_component"
    }
    object GradingAspectDetailsComponents {
        const val GRADING_ASPECT_DETAILS_LIST = "grading_aspect_details_list"
        const val GRADING_ASPECT_DETAILS_TITLE = "grading_aspect_details_title"
        const val GRADING_ASPECT_DETAILS_DESCRIPTION = "grading_aspect_details_description"
        const val GRADING_ASPECT_DETAILS_NAME = "grading_aspect_details_name"
        const val GRADING_ASPECT_DETAILS_MENTOR = "grading_aspect_details_mentor"
    }
    object CompetenciesComponent {
        const val COMPETENCIES_COMPONENT = "competencies_component"
    }
    object SupportingDocumentsComponent {
        const val SUPPORTING_DOCUMENTS_COMPONENT = "supporting_documents_component"
    }
    object TaskOverviewComponents {
        const val LESSON_PLAN_TITLE = "lesson_plan_title"
        /**
         * The name and value are the same as Assessment.ASSESSMENT_TITLE, so nodes tagged through
         * either constant answer to the same lookup.
         */
        const val ASSESSMENT_TITLE = "assessment_title"
    }

    object CommonComponent {
        const val LOADING_DATA = "loading_data"
    }

    object LinksComponent {
        const val LINKS_COMPONENT = "links_component"
    }
    object HtmlTextVisualizerComponent {
        const val HTML_TEXT_VISUALIZER = "html_text_visualizer_component"
    }
    /**
     * The constant names end in _TEST_TAG, but the values do not. For example,
     * NOTIFICATIONS_SCREEN_TEST_TAG holds notifications_screen.
     */
    object Notifications {
        const val NOTIFICATIONS_SCREEN_TEST_TAG = "notifications_screen"
        const val NOTIFICATION_ITEM_TEST_TAG = "notification_item"
        const val NOTIFICATION_LIST_TEST_TAG = "notification_list"
        /**
         * This value and UNREAD_NOTIFICATIONS_TEST_TAG differ, so the mark-as-read control and the
         * unread indicator can be found separately even though both concern read state.
         */
        const val MARK_AS_READ_NOTIFICATIONS_TEST_TAG = "mark_as_read_notifications"
        const val NOTIFICATION_POINTER_TEST_TAG = "notification_pointer"
        const val NOTIFICATION_LEADING_ICON_TEST_TAG = "notification_leading_icon"
        const val UNREAD_NOTIFICATIONS_TEST_TAG = "unread_notifications"
        const val NOTIFICATION_TITLE_TEST_TAG = "notification_title"
        const val NOTIFICATION_DESCRIPTION_TEST_TAG = "notification_description"
        /**
         * The notification date has its own tag, apart from the title and description. A row's
         * three text parts can therefore be checked one by one within a NOTIFICATION_ITEM_TEST_TAG
         * node.
         */
        const val NOTIFICATION_DATE_TEST_TAG = "notification_date"
    }
}
