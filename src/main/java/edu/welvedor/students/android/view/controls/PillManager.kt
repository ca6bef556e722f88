/*
 * Holds only a callback interface that reports an animated integer value for a module index.
 */
package edu.welvedor.students.android.view.controls

class PillManager {
    interface AnimationListener {
        fun onAnimationUpdatedValue(value: Int, moduleIndex: Int)
    }
}
