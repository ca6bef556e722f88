/*
 * True only when the fragment is added, not detached, and still has an activity.
 */
package edu.welvedor.students.mvvm.extensions

import androidx.fragment.app.Fragment

fun Fragment.isAlive(): Boolean =
    !isDetached && isAdded && activity != null
