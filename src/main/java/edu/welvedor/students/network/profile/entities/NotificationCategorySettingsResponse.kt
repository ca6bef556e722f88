/*
 * Holds one notification category's app and SMS switches, read from JSON through its adapter and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order: the id string, then each flag as an int.
 */
package edu.welvedor.students.network.profile.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCategorySettingsResponse(
    val categoryId: String,
    var appEnabled: Boolean,
    var smsEnabled: Boolean
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Booleans go in as ints, 1 for true and 0 for false.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(categoryId)
    writeInt(if (appEnabled) 1 else 0)
    writeInt(if (smsEnabled) 1 else 0)
  }

  class Creator : Parcelable.Creator<NotificationCategorySettingsResponse> {
    /**
     * Any nonzero int reads back as true, and the !! throws if the id string came back null.
     */
    override fun createFromParcel(source: Parcel): NotificationCategorySettingsResponse =
        NotificationCategorySettingsResponse(
            categoryId = source.readString()!!,
            appEnabled = source.readInt() != 0,
            smsEnabled = source.readInt() != 0
        )

    override fun newArray(size: Int): Array<NotificationCategorySettingsResponse?> = arrayOfNulls(
        size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is the name Android looks up to rebuild
     * instances.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationCategorySettingsResponse> = Creator()
  }
}
