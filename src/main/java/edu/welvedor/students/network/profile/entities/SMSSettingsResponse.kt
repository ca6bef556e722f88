/*
 * Holds a user's SMS messaging settings as read from JSON and lets Android pass them between
 * components as a Parcelable. The Parcel constructor reads values in the same order that
 * writeToParcel writes them, so any change to one must be made to the other. CREATOR is the object
 * the framework calls to rebuild instances.
 */
package edu.welvedor.students.network.profile.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * The defaults of false and -1 apply only when the key is missing from the JSON; an explicit JSON
 * null still gives null.
 */
@JsonClass(generateAdapter = true)
data class SMSSettingsResponse(
    val pidm: String?,
    val username: String?,
    var phoneNumber: String?,
    var smsOptedIn: Boolean? = false,
    val smsConfirmedDate: String?,
    var messagesPerMonth: Int? = -1,
    val lastOptInSentDate: Long?,
    var status: String?,
    val nextOptInSendDate: Long?
): Parcelable {
    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pidm)
        dest.writeString(username)
        dest.writeString(phoneNumber)
        // The if expression runs before the outer writeInt, so true is written as 1 then 1, false
        // as 1 then 0, and null as a single 0.
        dest.writeInt(if (smsOptedIn == null) 0 else {
            dest.writeInt(1)
            if (smsOptedIn!!) 1 else 0
        })
        dest.writeString(smsConfirmedDate)
        dest.writeInt(if (messagesPerMonth == null) 0 else {
            dest.writeInt(1)
            messagesPerMonth!!
        })
        // The Long fields use statement form but keep the same flag-then-value layout that the
        // constructor expects.
        if (lastOptInSentDate == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(lastOptInSentDate)
        }
        dest.writeString(status)
        if (nextOptInSendDate == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(nextOptInSendDate)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR, which is why the companion takes this
     * name.
     */
    companion object CREATOR : Parcelable.Creator<SMSSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): SMSSettingsResponse {
            return SMSSettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SMSSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
