/*
 * Holds the assessment name, code, pidm, date and times for the schedule dialog, and is Parcelable
 * so FragmentScheduleDialogArgs can pass it. The getters turn the stored strings into display text
 * through DateTimeUtils and WGUTimeUnit. getScheduleAssessmentRequest builds the network request
 * and also rewrites mDateTime, so the order of calls matters.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import android.os.Parcelable
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.utils.Commons
import edu.welvedor.students.mvvm.utils.DateTimeUtils
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentRequest
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssessmentAlertDialogMembers(
    var assessmentName: String?,
    var assessmentCode: String?,
    var pidm: String?,
    var mDateTime: String?,
    var mTestTime: String?,
    var mTime: String? = null,
) : Parcelable {

    fun getDateTimeUtcToLongDateFormat(): String {
        // If DateTimeUtils returns null for mDateTime, the result is an empty string instead of
        // null.
        return DateTimeUtils.getUtcDate(mDateTime) ?: emptyString()
    }

    fun getTimeSuffixedTimeFormat(): String {
        return WGUTimeUnit.getTimeZoneSuffixedTime(mTime)
    }

    fun getDateRescheduled(): String {
        // Joins the date and the upper-cased time, as in "<date> at <TIME>"; if the date is empty,
        // the result starts with " at ".
        return "${getDateTimeUtcToLongDateFormat()} at ${getTimeSuffixedTimeFormat().uppercase()}"
    }

    fun getScheduleAssessmentRequest(isReschedule: Boolean = false): ScheduleAssessmentRequest {
        // mDateTime now holds the UTC value from Commons.getUtcTime, so a later call to this
        // method or to getDateTimeUtcToLongDateFormat reads the converted string, not the original
        // input.
        val utcTime = Commons.getUtcTime(mDateTime, mTime)
        mDateTime = utcTime
        // The daylight-saving flag is checked at the scheduled instant in the device's default
        // time zone, not at the current time.
        val isDaylightSavingAdjusted = TimeZone.getDefault().inDaylightTime(Commons.getDateFromString(utcTime))
        return ScheduleAssessmentRequest(
            assessmentCode,
            isDaylightSavingAdjusted,
            pidm,
            utcTime,
            if (isReschedule) "reschedule" else "schedule"
        )
    }

}
