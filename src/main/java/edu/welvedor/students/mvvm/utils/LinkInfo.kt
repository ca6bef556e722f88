/*
 * Holds one URL found in text, with its start and end offsets.
 */
package edu.welvedor.students.mvvm.utils

data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)
