package edu.welvedor.students.android.model.dto

/**
 * Registers this device's push token for the student: the same keys as
 * RegisterNotificationActionTokenBody, written by the legacy Gson client.
 */
data class MobileTokenServiceDTO(
    val deviceType: String,
    val deviceId: String?,
    val bannerId: String?
)
