/*
 * Both extensions pass an ordered chain of strategies to sanitizedDeepCopy, hand that result to
 * trimFields, and then record in the returned SanitationContext's sanitizedJson whether
 * droppedAttributes is non-empty.
 */
package com.dynatrace.agent.events.enrichment.sanitation

import com.dynatrace.agent.events.enrichment.sanitizedDeepCopy
import org.json.JSONObject

/**
 * The session variant starts its chain with removeAllAttributes, built from fieldsAllowedToBeAdded
 * and sessionPropertiesNamespace.
 */
internal fun JSONObject.sanitizeSessionProperties(): SanitationContext =
    trimFields(
        sanitizedDeepCopy(
            removeAllAttributes(
                fieldsAllowedToBeAdded,
                sessionPropertiesNamespace,
            ),
            removeNonBooleanCharacteristicAttributes,
            removeNestedJsonObjectAndArrays,
            removeAttributeWithExceedingKeySize,
            trimTooLongStringValues,
        ),
    ).also {
        // The flag is written after trimFields returns, so it reflects droppedAttributes as held
        // by the final context.
        it.sanitizedJson.put(
            "dt.rum.api.has_dropped_fields",
            it.droppedAttributes.isNotEmpty(),
        )
    }

/**
 * The event variant starts with removeRestrictedNamespaceAttributes and adds
 * removeForbiddenKeys("end_time").
 */
internal fun JSONObject.sanitizeRumEvent(): SanitationContext =
    trimFields(
        sanitizedDeepCopy(
            removeRestrictedNamespaceAttributes,
            removeNonBooleanCharacteristicAttributes,
            removeForbiddenKeys("end_time"),
            removeNestedJsonObjectAndArrays,
            removeAttributeWithExceedingKeySize,
            trimTooLongStringValues,
        ),
    ).also {
        it.sanitizedJson.put(
            "dt.rum.api.has_dropped_fields",
            it.droppedAttributes.isNotEmpty(),
        )
    }
