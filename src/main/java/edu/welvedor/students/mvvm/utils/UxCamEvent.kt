package edu.welvedor.students.mvvm.utils

/***
 * Our current use of different types of events related to UxCam.
 */
enum class UxCamEvent {
    /**
     * Each entry names one kind of UxCam call the app makes.
     */
    SINGLE_LOG_EVENT,
    PROPERTIES_LOG_EVENT,
    TAG_SCREEN_NAME_EVENT
}
