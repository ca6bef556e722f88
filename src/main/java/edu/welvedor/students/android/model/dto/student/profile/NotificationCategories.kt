/*
 * Maps each notification category code to localized title and description strings, and turns the
 * server's per-category settings into display settings. createSettings walks the enum in
 * declaration order and picks the first server entry whose categoryId matches each constant. It
 * converts that entry through NotificationCategorySettingsDTO.toSettings, which calls back into
 * title and description, so every lookup needs a Context.
 */
package edu.welvedor.students.android.model.dto.student.profile

import android.content.Context
import edu.welvedor.students.android.R

/**
 * Constant names double as the server's categoryId values, since matching compares against
 * toString, which is the name; renaming a constant breaks matching.
 */
enum class NotificationCategories {
    WUGA,
    ALRT,
    SOCL,
    JOBS,
    RETR,
    ACAD;

    /**
     * The when is exhaustive, so adding a constant requires a branch here and in description.
     */
    fun title(context: Context): String {
        return when (this) {
            WUGA -> context.getString(R.string.notification_category_title_wgua)
            ALRT -> context.getString(R.string.notification_category_title_alrt)
            SOCL -> context.getString(R.string.notification_category_title_socl)
            JOBS -> context.getString(R.string.notification_category_title_jobs)
            RETR -> context.getString(R.string.notification_category_title_retr)
            ACAD -> context.getString(R.string.notification_category_title_acad)
        }
    }

    fun description(context: Context): String {
        return when (this) {
            WUGA -> context.getString(R.string.notification_category_description_wgua)
            ALRT -> context.getString(R.string.notification_category_description_alrt)
            SOCL -> context.getString(R.string.notification_category_description_socl)
            JOBS -> context.getString(R.string.notification_category_description_jobs)
            RETR -> context.getString(R.string.notification_category_description_retr)
            ACAD -> context.getString(R.string.notification_category_description_acad)
        }
    }

    companion object {
        /**
         * Creates settings from the API provided category settings list, in the order of
         * [NotificationCategories]. Categories without a matching entry are skipped, and an
         * empty list is returned when no context is given.
         */
        @JvmStatic
        fun createSettings(
            context: Context?,
            list: List<NotificationCategorySettingsDTO>,
        ): List<NotificationDeliverySettingsDTO> {
            val settings: MutableList<NotificationDeliverySettingsDTO> = mutableListOf()
            context ?: return settings
            // Entries whose categoryId names no constant, and any later entry for an id already
            // matched, are dropped; e.g. entries ACAD, ACAD, XYZ, ALRT give ALRT then ACAD.
            enumValues<NotificationCategories>().forEach {
                list
                    .firstOrNull { category -> category.categoryId == it.toString() }
                    ?.toSettings(
                        context = context,
                        category = it,
                    )
                    ?.also {
                        settings.add(it)
                    }
            }
            return settings
        }
    }
}
