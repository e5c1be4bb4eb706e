/*
 * Holds the data shapes for PostHog telemetry: a serializable outgoing event plus the
 * configuration and caller-side event types that supply its fields.
 */
package com.bribetra.dot.core.telemetry.posthog

import com.bribetra.dot.support.PrimitiveValue
import com.bribetra.dot.support.ValueSerializer
import kotlinx.serialization.Serializable

class PostHogService {

    /**
     * Each property value is encoded through ValueSerializer.
     */
    @Serializable
    internal data class PostHogEvent(
        val apiKey: String,
        val event: String,
        val distinctId: String,
        val properties: Map<String, @Serializable(with = ValueSerializer::class) PrimitiveValue>?,
    )

    data class Configuration(
        val apiKey: String,
        val distinctId: String,
        val serverUrl: String,
    )

    /**
     * Properties default to null, so a name alone builds an event.
     */
    data class Event(
        val name: String,
        val properties: Map<String, PrimitiveValue>? = null,
    )
}
