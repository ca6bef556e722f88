/*
 * Immutable holder pairing a date's description text with the date string.
 */
package edu.welvedor.students.android.kotlin.utility

class RowDescriptionDate(
    val descriptionDate: String,
    val date: String
)
