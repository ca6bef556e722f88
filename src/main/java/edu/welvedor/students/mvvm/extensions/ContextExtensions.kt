/*
 * Adds Toast helpers to Context; the resource-id overload resolves its text with getString and
 * delegates to the String overload.
 */
package edu.welvedor.students.mvvm.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.showToast(@StringRes messageResId: Int, duration: Int = Toast.LENGTH_SHORT) =
    showToast(getString(messageResId), duration)
