/*
 * Converts a stored DtcEntity into a DtcModel, copying its three fields by name.
 */
@file:JvmName("DtcModelKt")

package edu.welvedor.students.mvvm.degreeplan.model

import edu.welvedor.students.mvvm.db.model.degreeplan.DtcEntity

fun DtcEntity.toDtcModel() = DtcModel(
    courseVersionId = this.courseVersionId,
    message = this.message,
    prediction = this.prediction

)
