/*
 * Reports value changes of compound controls found in the Compose layout tree to the session
 * replay tracker. onAttach finds the node's DTCompoundBaseModifier and, in a deferred block,
 * stores a CompoundData under the modifier id in composableMap. Radio modifiers also get an update
 * callback at that point. onCompoundValueChange looks up each DTCompoundModifier in the map and
 * reports after the modifier's animation duration. Registration must run before value changes can
 * be reported, and onDetach and onCompoundIdUpdate keep the map keys in step with the modifiers.
 */
package com.dynatrace.android.internal.api.compose17.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo

import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose17.model.CompoundData
import com.dynatrace.android.internal.api.compose17.model.DTCompoundBaseModifier
import com.dynatrace.android.internal.api.compose17.model.DTCompoundModifier
import com.dynatrace.android.internal.api.compose17.model.DTCompoundRadioModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class CompoundButtonsHandler(private val scrollStatusProvider: ScrollStatusProvider) :
    CoroutineHandler() {

    /**
     * Keyed by the compound modifier's id and written only from the deferred block in onAttach, so
     * an id is present only after that block has run.
     */
    internal val composableMap: MutableMap<Long, CompoundData> = mutableMapOf()

    fun onAttach(layoutInfo: LayoutInfo) {

        val compoundBaseModifier: DTCompoundBaseModifier?

        try {
            // find returns the first match, so only the first compound modifier in a node's chain
            // is handled.
            compoundBaseModifier = layoutInfo.modifierInfo.find {
                it.modifier is DTCompoundBaseModifier
            }?.modifier as DTCompoundBaseModifier?
        } catch (e: Exception) {
            // Any failure while reading the modifier chain skips the node, and nothing is
            // registered for it.
            return
        }

        compoundBaseModifier?.let { instance ->

            launchWithDelay {
                // The node may be detached during the delay; skipping it here avoids storing an
                // entry that onDetach has already had its chance to remove.
                if (!layoutInfo.isAttached) return@launchWithDelay
                val compoundData = CompoundData(instance, layoutInfo)

                // A reattach with the same id overwrites the earlier entry.
                composableMap[instance.id] = compoundData

                setupRadioButtonEvent(instance, compoundData, layoutInfo)
            }
        }
    }

    private fun setupRadioButtonEvent(
        compoundBaseModifier: DTCompoundBaseModifier,
        compoundData: CompoundData,
        layoutInfo: LayoutInfo
    ) {
        // Only the radio variant gets a callback; other compound modifiers are reported through
        // onCompoundValueChange alone.
        if (compoundBaseModifier is DTCompoundRadioModifier) {
            compoundBaseModifier.setOnUpdate {
                // Updates that arrive while scrolling are dropped, not deferred.
                if (scrollStatusProvider.isScrolling) return@setOnUpdate

                val composeViewId = compoundBaseModifier.id.toString()

                InstrumentorComposeApi.composeViewHolder?.toUIComposeView(
                    layoutInfo,
                    composeViewId
                )?.let { uiComposeView ->
                    launchWithDelay(compoundData.modifier.animationDuration) {
                        // value is read when the delayed block runs, so the value reported is the
                        // one current after the animation delay.
                        TrackingManager.trackingApi.trackCompoundChange(
                            compoundBaseModifier.value,
                            uiComposeView
                        )
                    }
                }
            }
        }
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        val compoundBaseModifier: DTCompoundBaseModifier?

        try {
            compoundBaseModifier = layoutInfo.modifierInfo.find {
                it.modifier is DTCompoundBaseModifier
            }?.modifier as DTCompoundBaseModifier?
        } catch (e: Exception) {
            return
        }

        compoundBaseModifier?.let {
            // Entries are removed by modifier id; a node detached before its deferred
            // registration ran is never registered.
            if (composableMap.keys.contains(it.id)) {
                composableMap.remove(it.id)
            }
        }
    }

    /**
     * Moves an entry to its new key; for example, an entry under 5 with (5, 9) ends up only under
     * 9. Nothing happens if previousId is absent, and an entry already under newId is replaced.
     */
    fun onCompoundIdUpdate(previousId: Long, newId: Long) {
        composableMap[previousId]?.let {
            composableMap[newId] = it
            composableMap.remove(previousId)
        }
    }

    fun onCompoundValueChange(modifier: Modifier) {

        // Every DTCompoundModifier in the chain whose id is registered is tracked, so one call can
        // report more than once.
        modifier.foldIn(Unit) { _, element ->
            if (element is DTCompoundModifier) {
                val compoundData = composableMap[element.id]

                if (compoundData != null) {
                    trackCompoundChange(compoundData, element)
                }
            }
        }
    }

    private fun trackCompoundChange(
        compoundData: CompoundData,
        modifierElement: DTCompoundModifier
    ) {
        // Waiting for the animation duration delays the capture until the control has finished
        // animating.
        val duration = compoundData.modifier.animationDuration
        val composeId = modifierElement.id.toString()

        InstrumentorComposeApi.composeViewHolder?.toUIComposeView(
            compoundData.layoutInfo,
            composeId
        )?.let { uiComposeView ->
            launchWithDelay(duration) {
                TrackingManager.trackingApi.trackCompoundChange(
                    modifierElement.value,
                    uiComposeView
                )
            }
        }
    }
}
