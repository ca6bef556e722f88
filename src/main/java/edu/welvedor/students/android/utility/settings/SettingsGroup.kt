package edu.welvedor.students.android.utility.settings

import com.google.gson.annotations.SerializedName

/**
 * Field names match the keys in default_user_settings.json, which Gson parses.
 */
class SettingsGroup {
    @SerializedName("description")
    var description: String? = null
        private set
    @SerializedName("groupItems")
    val groupItems: MutableList<GroupItem> = ArrayList()
    @SerializedName("title")
    var title: String? = null
        private set
}
