/*
 * ORMLite row keyed by the student's pidm, with two nullable flags about call recording; either
 * column may stay empty in storage.
 */
package edu.welvedor.students.android.model.entity.profile

import com.j256.ormlite.field.DatabaseField

data class CallRecordingStatusEntity(
        @DatabaseField(id = true)
        var pidm: String? = null,
        @DatabaseField(canBeNull = true)
        var alertAcknowledgementExpired: Boolean? = null,
        @DatabaseField(canBeNull = true)
        var callRecordingEnabled: Boolean? = null
)
