/*
 * Sets an empty content description before running the caller's block, so the block can still
 * replace it; descendants are not merged.
 */
package edu.welvedor.students.mvvm.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

fun Modifier.clearAndSetSemantics(block: SemanticsPropertyReceiver.() -> Unit = {}): Modifier {
    return this.semantics(mergeDescendants = false) {
        this.contentDescription = emptyString()
        block(this)
    }
}
