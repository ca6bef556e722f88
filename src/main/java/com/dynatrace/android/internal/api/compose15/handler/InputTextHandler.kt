package com.dynatrace.android.internal.api.compose15.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose15.model.DTInputTextModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import androidx.compose.ui.layout.LayoutInfo

/**
 * Handles the attach and detach of a [DTInputTextModifier]
 *
 */
internal class InputTextHandler {

    /**
     * Map to store the input text values associated with it's parent id.
     */
    private val textInputValuesMap: MutableMap<Int, String> = mutableMapOf()


    /**
     * When an input_text with a [DTInputTextModifier] is instantiated, this method is called.
     * Extracts the [DTInputTextModifier] from the composable's [LayoutInfo]
     * and sets it's [LayoutInfo]
     *
     * @param layoutInfo LayoutInfo object providing information about the layout of the composable.
     */
    fun onAttach(layoutInfo: LayoutInfo) {
        // The safe cast yields null when no element matches, so a missing modifier does nothing.
        // The exception catch covers the remaining failures.
        try {
            @Suppress("UNCHECKED_CAST")
            val inputTextModifier = layoutInfo.modifierInfo
                .firstOrNull { it.modifier is DTInputTextModifier }
                ?.modifier as? DTInputTextModifier
            // Storing layoutInfo on the node lets onTextFieldValueChange find the field later
            // through the modifier chain.
            inputTextModifier?.compoundNode?.layoutInfo = layoutInfo
        } catch (_: Exception) {
        }
    }

    /**
     * If the map contains the composable,
     * the method removes the input_text and it's values from the map.
     *
     * @param layoutInfo LayoutInfo object providing information about the layout of the composable.
     */
    fun onDetach(layoutInfo: LayoutInfo) {
        // The map is keyed by semanticsId, the same key onTextFieldValueChange uses.
        if (textInputValuesMap.keys.contains(layoutInfo.semanticsId)) {
            textInputValuesMap.remove(layoutInfo.semanticsId)
        }
    }

    /**
     * It tracks the input text key strokes, by comparing current key stroke and previous
     * values by their [TextFieldValue.text] values.
     * They will be compared, and if  there was actually a change in the value,
     * the current text will be sent to trackInputKeystroke of [TrackingManager.trackingApi]
     *
     * @param input incoming [TextFieldValue] state of the input text
     * @param modifier [Modifier] object containing the node structure
     */
    fun onTextFieldValueChange(input: TextFieldValue, modifier: Modifier) {
        // Without a holder, nothing is tracked and the map is not updated either.
        val composeViewHolder = InstrumentorComposeApi.composeViewHolder ?: return
        val currentText = input.text
        modifier.foldIn(Unit) { _, element ->
            if (element is DTInputTextModifier) {
                // Elements whose node has no layoutInfo yet, because onAttach has not set it, are
                // skipped.
                val layoutInfo = element.compoundNode?.layoutInfo ?: return@foldIn
                // The first value seen for a field only seeds the map. For example, "ab" first is
                // stored silently, then "abc" is reported, and a repeated "abc" is not.
                val previousValue = textInputValuesMap[layoutInfo.semanticsId]
                textInputValuesMap[layoutInfo.semanticsId] = currentText
                if (previousValue != null && previousValue != currentText) {
                    // If the coordinates are detached, the keystroke is not reported, but the new
                    // text is already stored.
                    layoutInfo.coordinates.takeIf { it.isAttached }?.let { coordinates ->
                        TrackingManager.trackingApi.trackInputKeystroke(
                            keyStroke = currentText,
                            layoutCoordinates = coordinates,
                            rootView = composeViewHolder.view,
                            originalRootContainer = composeViewHolder.window
                        )
                    }
                }
            }
        }
    }

    /**
     * The method tracks when an input text is focused. It uses the [LayoutCoordinates],
     * and the current state of the input value ([AnnotatedString] and [focused]).
     *
     * @param coordinates the [LayoutCoordinates] of the input text
     * @param annotatedString value of the input text state
     * @param focused state if the item is focused / or not
     */
    fun onTextFieldStateFocus(
        coordinates: LayoutCoordinates,
        annotatedString: AnnotatedString?,
        focused: Boolean
    ) {
        // A null annotatedString is reported as empty text.
        val keyStroke = annotatedString?.text.orEmpty()
        val composeViewHolder = InstrumentorComposeApi.composeViewHolder ?: return
        TrackingManager.trackingApi.trackInputFocus(
            keyStroke = keyStroke,
            layoutCoordinates = coordinates,
            rootView = composeViewHolder.view,
            originalRootContainer = composeViewHolder.window,
            isFocused = focused
        )
    }
}
