/*
 * Links a course version ID to optional cpt and plg objects, mapped by their @SerializedName keys.
 */
package edu.welvedor.students.android.model.entity.assessment

import com.google.gson.annotations.SerializedName

data class PlgAndCptEntity(
    @SerializedName(value = "courseVersionID")
    var courseVersionID: Int,
    @SerializedName(value = "cpt")
    var cpt: Cpt?,
    @SerializedName(value = "plg")
    var plg: Plg?
)
