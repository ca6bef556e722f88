/*
 * Holds a Boolean compoundValue, false by default, and an onUpdate callback, a no-op by default.
 */
package com.dynatrace.android.internal.api.compose14.model

internal class DTCompoundRadioNode : DTModifierNode() {
    var onUpdate: () -> Unit = {}
    var compoundValue: Boolean = false
}
