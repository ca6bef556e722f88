/*
 * Holds one mobile rating record that Moshi reads from and writes to JSON, with each of the ten
 * properties bound to a JSON key of the same name. Every property is nullable and defaults to
 * null, so any key may be missing from the input. Four of the properties take the nested RATING
 * enum, which limits those values to a fixed set of lower-case names.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileRating(

    @Json(name = "iosTabletRating")
    var iosTabletRating: RATING? = null,

    @Json(name = "linkUrl")
    var linkUrl: String? = null,

    @Json(name = "courseVersionId")
    var courseVersionId: String? = null,

    @Json(name = "iosPhoneRating")
    var iosPhoneRating: RATING? = null,

    @Json(name = "androidTabletRating")
    var androidTabletRating: RATING? = null,

    @Json(name = "studyPlanId")
    var studyPlanId: String? = null,

    @Json(name = "androidPhoneRating")
    var androidPhoneRating: RATING? = null,

    @Json(name = "providerName")
    var providerName: String? = null,

    @Json(name = "providerId")
    var providerId: String? = null,

    @Json(name = "itemId")
    var itemId: String? = null
){
    /**
     * Moshi's default enum handling matches JSON strings against these constant names, so renaming
     * or re-casing a constant changes which input strings are accepted.
     */
    enum class RATING {
        yellow,green,orange,red,unknown
    }
}
