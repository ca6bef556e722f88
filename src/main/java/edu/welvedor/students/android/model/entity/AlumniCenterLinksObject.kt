/*
 * Pairs a display name with its link, both as mutable strings.
 */
package edu.welvedor.students.android.model.entity

data class AlumniCenterLinksObject(var name: String,
                                   var link: String)
