/*
 * Lowest level beneath Item, holding only a title and percentWidth, both nullable.
 */
package edu.welvedor.students.android.kotlin.entity.assessmentreport

import com.google.gson.annotations.SerializedName

data class SubItem (
    @SerializedName("percentWidth")
    val percentWidth: Int?,

    @SerializedName("title")
    val title: String?)
