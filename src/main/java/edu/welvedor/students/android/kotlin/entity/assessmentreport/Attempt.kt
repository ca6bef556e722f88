/*
 * One attempt in a report as Gson reads it: its items and testDateSeconds, both nullable.
 */
package edu.welvedor.students.android.kotlin.entity.assessmentreport

import com.google.gson.annotations.SerializedName

data class Attempt(
    @SerializedName("items")
    val items: List<Item?>?,

    @SerializedName("testDateSeconds")
    val testDateSeconds: Int?) {
}
