/*
 * Holds the gateway base URL as a compile-time constant.
 */
package edu.welvedor.students.android.kotlin.service

const val URL_PREFIX = "https://gateway.example/"
