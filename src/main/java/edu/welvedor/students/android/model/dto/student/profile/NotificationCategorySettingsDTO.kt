/*
 * Per-category notification switches for one student as the server sends them, keyed by pidm and
 * categoryId, with app and SMS flags that can change in place.
 */
package edu.welvedor.students.android.model.dto.student.profile

import android.content.Context
import com.google.gson.annotations.SerializedName

data class NotificationCategorySettingsDTO(
    @SerializedName("pidm")
    val pidm: String,
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("appEnabled")
    var appEnabled: Boolean,
    @SerializedName("smsEnabled")
    var smsEnabled: Boolean,
) {
    /**
     * Copies the id and both flags, adding localized text from the category; pidm is not carried
     * over.
     */
    fun toSettings(context: Context, category: NotificationCategories) = NotificationDeliverySettingsDTO(
        categoryId,
        category.title(context),
        category.description(context),
        appEnabled,
        smsEnabled,
    )
}
