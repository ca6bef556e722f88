/*
 * Declares a single method that builds an EMATrackerOptions tracker configuration.
 */
package edu.welvedor.students.android.kotlin.utility

interface EMATrackerPack {
    fun pack(): EMATrackerOptions

}
