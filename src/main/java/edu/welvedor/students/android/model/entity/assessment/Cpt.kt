/*
 * Gson maps course-planning JSON fields onto this class, and @Parcelize lets it travel between
 * Android components inside a Parcel.
 */
package edu.welvedor.students.android.model.entity.assessment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equality and copy() cover all six fields.
 */
@Parcelize
data class Cpt(
    @SerializedName("courseCode")
    var courseCode: String,
    @SerializedName("coursePlanningDescriptionHTML")
    var coursePlanningDescriptionHTML: String,
    @SerializedName("coursePlanningToolCode")
    var coursePlanningToolCode: String,
    @SerializedName("coursePlanningToolURL")
    var coursePlanningToolURL: String,
    @SerializedName("courseTitle")
    var courseTitle: String,
    @SerializedName("isTaken")
    var isTaken: Boolean
) : Parcelable
