/*
 * Visibility setters for classic views, plus a Compose sp helper that divides by font scale: 14 at
 * scale 1.5 gives about 9.33 sp, which renders like 14.
 */
package edu.welvedor.students.mvvm.extensions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

// Sp size that ignores the user's font scale setting.
@Composable
fun getNonScaledSp(number: Int) =
    (number / LocalDensity.current.fontScale).sp
