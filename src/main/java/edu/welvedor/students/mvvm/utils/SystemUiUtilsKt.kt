/*
 * Finds the Activity behind a Context by following wrapper base contexts, and fails when the chain
 * ends without one.
 */
@file:JvmName("SystemUiUtilsKt")

package edu.welvedor.students.mvvm.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.findActivity(): Activity {
    var visit = this

    while (true) {
        if (visit is ContextWrapper) {
            if (visit is Activity) {
                return visit
            }

            visit = visit.baseContext
        } else {
            // Reached when a context that is not a wrapper ends the chain without an Activity.
            throw IllegalStateException("no activity")
        }
    }
}
