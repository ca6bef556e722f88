package edu.welvedor.students.android.model.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A mailing address as the address validation service reads and suggests it.
 */
@Parcelize
data class Fields(
    var line1: String? = null,
    var line2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null
) : Parcelable
