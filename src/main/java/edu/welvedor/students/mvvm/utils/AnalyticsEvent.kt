/*
 * Holds analytics event names as enum constants, each carrying its string in value. Several values
 * differ from their constant names, so code and event data use different spellings for the same
 * event.
 */
package edu.welvedor.students.mvvm.utils

enum class AnalyticsEvent(val value: String) {
    EMAIL_RESPONSE_USERNAME("email_response_username"),
    EMAIL_RESPONSE_ERROR("email_response_error"),
    EMAIL_RESPONSE_SUCCESS("email_response_success"),
    EMAIL_RESPONSE_USERNAME_IS_NULL("email_username_is_null"),
    EMAIL_CLICKED("email_clicked"),
    EMAIL_FAILURE("email_failure"),
    /**
     * The value is default_url, with no email prefix; ITEM_PLAYLIST_VIDEO likewise maps to
     * playlist_opened.
     */
    EMAIL_DEFAULT_LINK("default_url"),
    APPOINTMENT_IS_SUCCESS("appointment_is_success"),
    MENTOR_SCHEDULE_FAILURE("mentor_schedule_failure"),
    ITEM_PLAYLIST_VIDEO("playlist_opened"),
    ACADEMIC_ACTIVITY_SUCCESS("academic_activity_success"),
    ACADEMIC_ACTIVITY_UNSYNCED_COUNT("academic_activity_unsynced_count"),
    ACADEMIC_ACTIVITY_FAILURE("academic_activity_failure"),
    COURSE_START_LEARNING_FAILURE("course_start_learning_failure"),
    ASSESSMENT_RESCHEDULE_SUCCESS("assessment_reschedule_success"),
    ASSESSMENT_SCHEDULE_SUCCESS("assessment_schedule_success"),
    ASSESSMENT_SCHEDULE_FAILURE("assessment_schedule_failure"),
    NEW_TERM_CHARGES_AVAILABLE("new_term_charges_available"),
}
