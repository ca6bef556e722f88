/*
 * Modifier node holding a boolean value and an update callback.
 */
package com.dynatrace.android.internal.api.compose17.model

internal class DTCompoundRadioNode : DTModifierNode() {
    var compoundValue: Boolean = false
    var onUpdate: () -> Unit = {}
}
