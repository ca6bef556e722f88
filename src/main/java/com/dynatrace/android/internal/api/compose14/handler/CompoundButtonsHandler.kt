/*
 * Reports value changes of compound controls marked with DTCompoundBaseModifier. onAttach finds
 * the first such modifier on a layout node and, after a delay, registers a CompoundData under the
 * modifier's id in composableMap. onDetach and onCompoundIdUpdate keep that map keyed by the
 * current id. onCompoundValueChange walks a modifier chain and reports changes for registered ids.
 * Radio modifiers also get an update callback that skips reporting while scrolling, and every
 * report waits for the modifier's animation duration.
 */
package com.dynatrace.android.internal.api.compose14.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose14.model.CompoundData
import com.dynatrace.android.internal.api.compose14.model.DTCompoundBaseModifier
import com.dynatrace.android.internal.api.compose14.model.DTCompoundModifier
import com.dynatrace.android.internal.api.compose14.model.DTCompoundRadioModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class CompoundButtonsHandler(
    private val scrollStatusProvider: ScrollStatusProvider
) : CoroutineHandler() {

    /**
     * Holds modifier id mapped to the modifier and layout info captured at attach; an entry exists
     * from the delayed attach until detach.
     */
    private val composableMap = mutableMapOf<Long, CompoundData>()

    fun onAttach(layoutInfo: LayoutInfo) {
        // Reading modifierInfo can throw; a failure is treated as no compound modifier.
        val modifier = try {
            layoutInfo.modifierInfo.firstOrNull { it.modifier is DTCompoundBaseModifier }?.modifier as? DTCompoundBaseModifier
        } catch (ex: Exception) {
            null
        }
        modifier?.let { cModifier ->
            launchWithDelay {
                // This is checked again after the delay because the node may have detached
                // meanwhile; such nodes are never registered.
                if (!layoutInfo.isAttached) return@launchWithDelay
                val statusProvider = CompoundData(cModifier, layoutInfo)
                // A later attach with the same id replaces the earlier entry.
                composableMap[cModifier.getId()] = statusProvider
                setupRadioButtonEvent(cModifier, statusProvider, layoutInfo)
            }
        }
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        val modifier = try {
            layoutInfo.modifierInfo.firstOrNull { it.modifier is DTCompoundBaseModifier }?.modifier as? DTCompoundBaseModifier
        } catch (ex: Exception) {
            null
        }
        modifier?.let {
            if (composableMap.keys.contains(it.getId())) {
                composableMap.remove(key = it.getId())
            }
        }
    }

    /**
     * The entry moves to the new key so later lookups by id still find it; an unknown previousId
     * leaves the map unchanged.
     */
    fun onCompoundIdUpdate(previousId: Long, newId: Long) {
        composableMap[previousId]?.let {
            composableMap[newId] = it
            composableMap.remove(previousId)
        }
    }

    fun onCompoundValueChange(modifier: Modifier) {
        // foldIn visits each chain element in order; each DTCompoundModifier with a registered id
        // triggers one report, and unregistered ids are ignored.
        modifier.foldIn(Unit) { _, element ->
            if (element is DTCompoundModifier) {
                composableMap[element.id]?.let { compoundData ->
                    trackCompoundChange(compoundData, element)
                }
            }
        }
    }

    internal fun setupRadioButtonEvent(
        compound: DTCompoundBaseModifier,
        compoundData: CompoundData,
        layoutInfo: LayoutInfo
    ) {
        // Only radio modifiers get this callback; other compound modifiers are reported through
        // onCompoundValueChange.
        if (compound is DTCompoundRadioModifier) {
            compound.setOnUpdate {
                // Updates during a scroll are dropped, not deferred.
                if (scrollStatusProvider.isScrolling()) {
                    return@setOnUpdate
                }
                val radioId = compound.getId()
                // The radio id, as a string, picks the node within the stored layout; a missing
                // holder or a null node means no report.
                InstrumentorComposeApi.composeViewHolder?.
                    toUIComposeView(layoutInfo, radioId.toString())?.let { uiRadioNode ->
                        launchWithDelay(compoundData.modifier.animationDuration) {
                            TrackingManager.trackingApi.trackCompoundChange(compound.value, uiRadioNode)
                        }
                }
            }
        }
    }

    /**
     * The value reported is the element's value at call time, sent only after the animation-length
     * delay and only if a UI node can be built.
     */
    private fun trackCompoundChange(compoundData: CompoundData, modifierElement: DTCompoundModifier) {
        val delay = compoundData.modifier.animationDuration
        InstrumentorComposeApi.composeViewHolder?.
            toUIComposeView(compoundData.layoutInfo, modifierElement.id.toString())?.let { uiCompoundNode ->
                launchWithDelay(delay) {
                    TrackingManager.trackingApi.trackCompoundChange(modifierElement.value, uiCompoundNode)
                }
        }
    }
}
