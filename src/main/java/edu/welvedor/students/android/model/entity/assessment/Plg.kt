/*
 * Gson maps personal-learning-guide JSON fields onto this class, and @Parcelize lets it travel
 * between Android components inside a Parcel.
 */
package edu.welvedor.students.android.model.entity.assessment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equality and copy() cover all six fields.
 */
@Parcelize
data class Plg(
    @SerializedName("courseCode")
    var courseCode: String,
    @SerializedName("courseTitle")
    var courseTitle: String,
    @SerializedName("isTaken")
    var isTaken: Boolean,
    @SerializedName("personalLearningGuideCode")
    var personalLearningGuideCode: String,
    @SerializedName("personalLearningGuideDescriptionHTML")
    var personalLearningGuideDescriptionHTML: String,
    @SerializedName("personalLearningGuideURL")
    var personalLearningGuideURL: String
) : Parcelable
