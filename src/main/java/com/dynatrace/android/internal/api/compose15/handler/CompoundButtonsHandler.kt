package com.dynatrace.android.internal.api.compose15.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose15.model.CompoundData
import com.dynatrace.android.internal.api.compose15.model.DTCompoundBaseModifier
import com.dynatrace.android.internal.api.compose15.model.DTCompoundModifier
import com.dynatrace.android.internal.api.compose15.model.DTCompoundRadioModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

/**
 * Handles the attach and detach of a [DTCompoundBaseModifier]
 */
internal class CompoundButtonsHandler(private val scrollStatusProvider: ScrollStatusProvider) : CoroutineHandler() {

    /**
     * Map that tracks all registered [DTCompoundBaseModifier] => [CompoundData]
     */
    internal val composableMap: MutableMap<Long, CompoundData> = mutableMapOf()

    /**
     * When a composable with a [DTCompoundBaseModifier] is instantiated, this method is called.
     * It launches a delayed job to create a [CompoundData] object using the extracted
     * [DTCompoundBaseModifier] and the [LayoutInfo].
     *
     * The [CompoundData] is stored in a map, using the [DTCompoundBaseModifier.id] as the key.
     * If the [DTCompoundBaseModifier] is an instance of [DTCompoundRadioModifier], it sets up
     * the radio button event listener to trigger compound change tracking.
     *
     * @param layoutInfo LayoutInfo object providing information about the layout of the composable.
     */
    fun onAttach(layoutInfo: LayoutInfo) {
        // When no element matches, the non-null cast throws, and the catch turns that into null,
        // so nothing is launched.
        val modifier = try {
            @Suppress("UNCHECKED_CAST")
            layoutInfo.modifierInfo
                .firstOrNull { it.modifier is DTCompoundBaseModifier }
                ?.modifier as DTCompoundBaseModifier
        } catch (_: Exception) {
            null
        }
        // Only a modifier found at attach time is registered. The CompoundData is built and stored
        // inside the delayed job, not at once.
        modifier?.let { compoundModifier ->
            launchWithDelay {
                if (!layoutInfo.isAttached) return@launchWithDelay
                CompoundData(
                    modifier = compoundModifier,
                    layoutInfo = layoutInfo
                ).also {
                    // Entries are keyed by the modifier id, so a later attach with the same id
                    // replaces the earlier entry.
                    composableMap[compoundModifier.id] = it
                    // This is called for every attached compound, but the listener is set only
                    // when the modifier is a DTCompoundRadioModifier.
                    setupRadioButtonEvent(
                        modifier = compoundModifier,
                        compoundData = it,
                        layoutInfo = layoutInfo
                    )
                }
            }
        }
    }

    /**
     * Handles the setup of onUpdate event listener for radio buttons.
     *
     * If the provided [modifier] is an instance of [DTCompoundRadioModifier], this method
     * sets the onUpdate listener to all radio buttons in compound.
     * Tracks the events if and only if there was no scroll present.
     *
     * @param modifier The modifier to check and set up the radio button event listener.
     * @param compoundData Data related to the compound button.
     * @param layoutInfo Information about the layout of the composable.
     */
    private fun setupRadioButtonEvent(
        modifier: DTCompoundBaseModifier,
        compoundData: CompoundData,
        layoutInfo: LayoutInfo
    ) {
        (modifier as? DTCompoundRadioModifier)?.setOnUpdate {
            // Updates raised while scrolling are dropped and never reported.
            if (scrollStatusProvider.isScrolling()) {
                return@setOnUpdate
            }
            // The id string must match the identification used in trackCompoundChange so both
            // paths resolve views the same way.
            val identification = modifier.id.toString()
            InstrumentorComposeApi.composeViewHolder?.let { composeViewHolder ->
                composeViewHolder.toUIComposeView(
                    layoutInfo,
                    identification
                )?.let { composeItem ->
                    launchWithDelay(compoundData.modifier.animationDuration) {
                        // The modifier's value is read when the delayed job runs, after
                        // animationDuration, not when the update fired.
                        TrackingManager.trackingApi.trackCompoundChange(
                            value = modifier.value,
                            composeItem = composeItem
                        )
                    }
                }
            } // possible null case ignored as no view was found to report event from
        }
    }

    /**
     * It extracts a [DTCompoundBaseModifier] from [LayoutInfo] and
     * if the map contains this component (identified by [DTCompoundBaseModifier.id] as the key)
     * removes it from the map.
     *
     * @param layoutInfo LayoutInfo object providing layout information for the composable.
     */
    fun onDetach(layoutInfo: LayoutInfo) {
        // When the layout has no compound modifier, the cast throws and the catch leaves the map
        // unchanged.
        try {
            @Suppress("UNCHECKED_CAST")
            val modifier = layoutInfo.modifierInfo
                .firstOrNull { it.modifier is DTCompoundBaseModifier }
                ?.modifier as DTCompoundBaseModifier
            if (composableMap.keys.contains(modifier.id)) {
                composableMap.remove(modifier.id)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The method handles the update of the id of the cached compoundData of a
     * [DTCompoundBaseModifier] by using the [previousId] and [newId] params.
     * @param previousId has the old id of the compound object, that will be replaced
     * @param newId has the new id of the compound object, that will replace the old one.
     */
    fun onCompoundIdUpdate(previousId: Long, newId: Long) {
        // Nothing happens unless previousId is registered. Any existing entry under newId is
        // overwritten.
        composableMap[previousId]?.let { compoundData ->
            composableMap[newId] = compoundData
            // The old key is removed only after the data is stored under newId.
            composableMap.remove(previousId)
        }
    }

    /**
     * Called in case a compound modifier value has changed.
     *
     * It extracts a [DTCompoundModifier] from [Modifier] and calls the [trackCompoundChange]
     *
     * @param modifier Modifier object providing information about the modification and value.
     */
    fun onCompoundValueChange(modifier: Modifier) {
        // foldIn visits every element of the chain, so each DTCompoundModifier with a registered
        // id is tracked separately.
        modifier.foldIn(Unit) { _, element ->
            if (element is DTCompoundModifier) {
                val compoundModifier = element
                // Ids not in the map are ignored: the attach job has not stored them yet, or they
                // were detached.
                val compoundData: CompoundData? = composableMap[compoundModifier.id]
                if (compoundData != null) {
                    trackCompoundChange(
                        compoundData = compoundData,
                        modifierElement = element
                    )
                }
            }
        }
    }

    /**
     * Tracks changes in a compound component by posting a delayed event.
     *
     * Retrieves the identification of the [compoundData] and
     * extracts the animation duration specified in the [compoundData].
     * Depending on the view, posts a delayed event with the compose item.
     *
     * It performs a null check on the [InstrumentorComposeApi.composeViewHolder].
     * After validating that the composeViewHolder is not null, it converts it into
     * a UI compose view using the [compoundData] layoutInfo and the identification.
     *
     * @param compoundData Data containing information about the compound component.
     * @param modifierElement The modifier element associated with the compound change.
     */
    private fun trackCompoundChange(
        compoundData: CompoundData,
        modifierElement: DTCompoundModifier
    ) {
        // The event is delayed by the registered modifier's animationDuration. The reported value
        // comes from modifierElement.
        val animationDuration = compoundData.modifier.animationDuration
        val identification = modifierElement.id.toString()
        // If there is no holder, or no view matches, the change is not reported.
        InstrumentorComposeApi.composeViewHolder?.let { composeViewHolder ->
            composeViewHolder
                .toUIComposeView(
                    compoundData.layoutInfo,
                    identification
                )?.let { composeItem ->
                    launchWithDelay(animationDuration) {
                        TrackingManager.trackingApi.trackCompoundChange(
                            value = modifierElement.value,
                            composeItem = composeItem
                        )
                    }
                }
            // possible null case ignored as no view was found to report event from
        } // possible null case ignored as no view was found to report event from
    }
}
