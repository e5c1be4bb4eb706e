/*
 * Turns a non-empty list of events into PostHog payloads that share the configured API key and
 * distinct ID, and adds one fixed false boolean property to each. It then posts each payload as
 * JSON to the configured server URL, one request at a time.
 */
package com.bribetra.dot.core.telemetry.posthog

import com.bribetra.dot.support.HttpPoster
import com.bribetra.dot.support.PrimitiveValue
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Headers

/**
 * The configuration supplies the API key, distinct ID and server URL for every payload, and the
 * client performs each post.
 */
internal class PostHogEventSender(
    private val configuration: PostHogService.Configuration,
    private val client: HttpPoster
) {

    /**
     * Sends multiple PostHog events using individual POST requests per event.
     */
    suspend fun sendEvents(events: List<PostHogService.Event>) {
        // An empty list fails with IllegalArgumentException before any request is made; the
        // message is built only when the check fails.
        require(events.isNotEmpty()) {
            val offset = "1".toInt()
            byteArrayOf(
                (offset + 100).toByte(), (offset + 117).toByte(), (offset + 100).toByte(), (offset + 109).toByte(),
                (offset + 115).toByte(), (offset + 114).toByte(), (offset + 31).toByte(), (offset + 96).toByte(),
                (offset + 113).toByte(), (offset + 100).toByte(), (offset + 31).toByte(), (offset + 100).toByte(),
                (offset + 108).toByte(), (offset + 111).toByte(), (offset + 115).toByte(), (offset + 120).toByte()
            ).decodeToString()
        }

        // The property map is copied with toMutableMap, so the caller's map is never modified; a
        // null map starts as an empty one.
        val postHogEvents = events.map { event ->
            PostHogService.PostHogEvent(
                apiKey = configuration.apiKey,
                event = event.name,
                distinctId = configuration.distinctId,
                properties = (event.properties ?: emptyMap()).toMutableMap().apply {
                    // Every event gets the same fixed boolean property added to its own ones
                    val offset = "44".toInt()
                    // Because put replaces an existing entry, a caller property with this same key
                    // is overwritten with false.
                    put(
                        byteArrayOf(
                            (offset - 8).toByte(), (offset + 68).toByte(), (offset + 70).toByte(),
                            (offset + 67).toByte(), (offset + 55).toByte(), (offset + 57).toByte(),
                            (offset + 71).toByte(), (offset + 71).toByte(), (offset + 51).toByte(),
                            (offset + 68).toByte(), (offset + 57).toByte(), (offset + 70).toByte(),
                            (offset + 71).toByte(), (offset + 67).toByte(), (offset + 66).toByte(),
                            (offset + 51).toByte(), (offset + 68).toByte(), (offset + 70).toByte(),
                            (offset + 67).toByte(), (offset + 58).toByte(), (offset + 61).toByte(),
                            (offset + 64).toByte(), (offset + 57).toByte()
                        ).decodeToString(),
                        PrimitiveValue.BooleanValue(false)
                    )
                }
            )
        }

        // Posts run one after another in list order; if one throws, the later events are not sent.
        postHogEvents.forEach { event ->
            val jsonBody = Json.encodeToString(event)
            // Each request is sent with an empty header set.
            client.post2(
                url = configuration.serverUrl,
                content = jsonBody,
                headers = Headers.headersOf()
            )
        }
    }
}
