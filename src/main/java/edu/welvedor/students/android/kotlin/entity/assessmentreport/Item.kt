/*
 * One item of an attempt as Gson reads it: a title, percentWidth and nested subItems, each
 * possibly null.
 */
package edu.welvedor.students.android.kotlin.entity.assessmentreport

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("percentWidth")
    val percentWidth: Int?,

    @SerializedName("subItems")
    val subItems: List<SubItem?>?,

    @SerializedName("title")
    val title: String?) {
}
