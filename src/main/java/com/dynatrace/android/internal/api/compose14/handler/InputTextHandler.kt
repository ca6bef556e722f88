/*
 * Tracks text field keystrokes and focus. onAttach stores a layout node on its
 * DTInputTextModifier's compound node, which lets onTextFieldValueChange reach that node's
 * semantics id and coordinates through the modifier chain. textInputValuesMap keeps the last text
 * per semantics id, and a keystroke is reported only when a previous value exists and differs.
 * onDetach drops the stored text, and onTextFieldStateFocus reports focus with the current text.
 */
package com.dynatrace.android.internal.api.compose14.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose14.model.DTInputTextModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class InputTextHandler {

    /**
     * Semantics id mapped to the last text seen for that field.
     */
    private val textInputValuesMap = mutableMapOf<Int, String?>()

    fun onAttach(layoutInfo: LayoutInfo) {
        val inputTextModifier = try {
            layoutInfo.modifierInfo.firstOrNull { it.modifier is DTInputTextModifier }?.modifier as? DTInputTextModifier
        } catch (ex: Exception) {
            null
        }
        // With no modifier, or a null compoundNode, nothing is stored, and value changes for that
        // field are then ignored.
        inputTextModifier?.compoundNode?.layoutInfo = layoutInfo
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        // Dropping the text means a reattached node starts fresh, so its first change is recorded
        // but not reported.
        if (textInputValuesMap.keys.contains(layoutInfo.semanticsId)) {
            textInputValuesMap.remove(key = layoutInfo.semanticsId)
        }
    }

    fun onTextFieldValueChange(input: TextFieldValue, modifier: Modifier) {
        val composeViewHolder = InstrumentorComposeApi.composeViewHolder ?: return
        val newText = input.text
        modifier.foldIn(Unit) { _, element ->
            if (element is DTInputTextModifier) {
                val inputComposable = element.compoundNode?.layoutInfo
                if (inputComposable != null) {
                    // The text is stored before comparing; for example, typing "a" first only
                    // records it, and "ab" next is reported because "a" differs.
                    val oldText = textInputValuesMap[inputComposable.semanticsId]
                    textInputValuesMap[inputComposable.semanticsId] = newText

                    if (oldText != null && oldText != newText) {
                        // Coordinates of a detached node are skipped, so no keystroke is sent.
                        inputComposable.coordinates.takeIf { it.isAttached }?.let { coordinates ->
                            TrackingManager.trackingApi.trackInputKeystroke(
                                input = newText,
                                coordinates = coordinates,
                                view = composeViewHolder.view,
                                window = composeViewHolder.window
                            )
                        }
                    }
                }
            }
        }
    }

    fun onTextFieldStateFocus(
        coordinates: LayoutCoordinates?,
        annotatedString: AnnotatedString?,
        focused: Boolean
    ) {
        // A null string becomes empty input; null coordinates are passed through unchanged.
        val input = annotatedString?.text.orEmpty()
        val composeViewHolder = InstrumentorComposeApi.composeViewHolder ?: return
        TrackingManager.trackingApi.trackInputFocus(
            input = input,
            coordinates = coordinates,
            view = composeViewHolder.view,
            window = composeViewHolder.window,
            focused = focused
        )
    }
}
