/*
 * Data holder for a course version's message and prediction, where every field defaults to
 * emptyString().
 */
package edu.welvedor.students.mvvm.degreeplan.model

import edu.welvedor.students.mvvm.extensions.emptyString

data class DtcModel(val courseVersionId: String = emptyString(),
                    val message: String = emptyString(),
                    val prediction: String = emptyString())
