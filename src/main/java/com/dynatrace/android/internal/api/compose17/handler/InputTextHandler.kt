/*
 * Reports text field keystrokes and focus changes to the tracker. onAttach stores the node's
 * LayoutInfo on the input modifier's compoundNode. onTextFieldValueChange gets only a Modifier and
 * uses that stored LayoutInfo to reach the layout. The last text seen for each semantics id is
 * kept, so the first value after attach is only recorded, and later differing values are tracked.
 * onDetach drops the remembered text.
 */
package com.dynatrace.android.internal.api.compose17.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose17.model.DTInputTextModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

class InputTextHandler {

    /**
     * Last seen text for each field, keyed by semanticsId.
     */
    private val textInputValuesMap = mutableMapOf<Int, String>()

    fun onAttach(layoutInfo: LayoutInfo) {
        val dtInputTextModifier: DTInputTextModifier?

        try {
            dtInputTextModifier = layoutInfo.modifierInfo.find {
                it.modifier is DTInputTextModifier
            }?.modifier as DTInputTextModifier?
        } catch (e: Exception) {
            // If reading fails, no LayoutInfo is linked, so later value changes for this field are
            // ignored.
            return
        }
        dtInputTextModifier?.let {
            it.compoundNode?.layoutInfo = layoutInfo
        }
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        // Clearing the entry makes a reattached field start again with an untracked first value.
        if (textInputValuesMap.keys.contains(layoutInfo.semanticsId)) {
            textInputValuesMap.remove(layoutInfo.semanticsId)
        }
    }

    fun onTextFieldValueChange(input: TextFieldValue, modifier: Modifier) {
        // Returning here also skips the map update, so the next change is compared with the last
        // value seen while a holder existed.
        val composeViewHolder = InstrumentorComposeApi.composeViewHolder ?: return
        val newInputValue = input.text

        modifier.foldIn(Unit) { _, element ->
            if (element is DTInputTextModifier) {
                element.compoundNode?.layoutInfo?.let { layout ->

                    // retrieve the previous input value
                    val oldInputValue =
                        textInputValuesMap[layout.semanticsId]

                    // update the previous input map
                    textInputValuesMap[layout.semanticsId] = newInputValue

                    // For example, starting from an empty map: "a" is stored without tracking,
                    // "ab" is tracked, and a repeated "ab" is not.
                    if (oldInputValue != null && oldInputValue != newInputValue) {

                        // The stored text is updated even when the coordinates are detached and no
                        // keystroke is reported.
                        layout.coordinates.takeIf { it.isAttached }?.let { coordinates ->
                            TrackingManager.trackingApi.trackInputKeystroke(
                                newInputValue,
                                coordinates,
                                composeViewHolder.view,
                                composeViewHolder.window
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
        // Null text becomes an empty string, and focus is still reported when coordinates are
        // null.
        val value = annotatedString?.text ?: ""
        val composeViewHolder = InstrumentorComposeApi.composeViewHolder ?: return

        TrackingManager.trackingApi.trackInputFocus(
            value,
            coordinates,
            composeViewHolder.view,
            composeViewHolder.window,
            focused
        )
    }
}
