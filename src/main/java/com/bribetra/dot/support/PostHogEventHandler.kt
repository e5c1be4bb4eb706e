/*
 * Turns each config bundle into one event built from its label and entries, and sends it through
 * the injected sender on a coroutine launched in the given scope. handleConfig returns as soon as
 * the coroutine is launched, so the caller never waits on the send and send failures do not reach
 * it. IOExceptions thrown while sending are caught and logged under the class's simple name; other
 * exceptions are not caught here and are left to the scope.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.Logger
import com.bribetra.dot.core.telemetry.posthog.PostHogEventSender
import com.bribetra.dot.core.telemetry.posthog.PostHogService.Event
import com.bribetra.dot.support.ConfigListener.ConfigBundle
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PostHogEventHandler(
    private val scope: CoroutineScope,
    private val client: PostHogEventSender
) : ConfigListener {
    override fun handleConfig(config: ConfigBundle) {
        // The event is built on the caller's thread, before the launch.
        val event = Event(config.label, config.entries)
        scope.launch {
            try {
                // Each call sends a list of exactly one event, so bundles are never batched
                // together.
                client.sendEvents(listOf(event))
            } catch (e: IOException) {
                // Only IOException is handled; the message is built at runtime by adding offsets
                // to seed and decoding the bytes as UTF-8, then passed to Logger.e with the
                // exception.
                val seed = "-30".toInt()
                Logger.e(
                    TAG,
                    byteArrayOf(
                        (seed + 113).toByte(), (seed + 131).toByte(), (seed + 140).toByte(), (seed + 130).toByte(),
                        (seed + 135).toByte(), (seed + 140).toByte(), (seed + 133).toByte(), (seed + 62).toByte(),
                        (seed + 146).toByte(), (seed + 131).toByte(), (seed + 138).toByte(), (seed + 131).toByte(),
                        (seed + 139).toByte(), (seed + 131).toByte(), (seed + 146).toByte(), (seed + 144).toByte(),
                        (seed + 151).toByte(), (seed + 62).toByte(), (seed + 131).toByte(), (seed + 148).toByte(),
                        (seed + 131).toByte(), (seed + 140).toByte(), (seed + 146).toByte(), (seed + 62).toByte(),
                        (seed + 132).toByte(), (seed + 127).toByte(), (seed + 135).toByte(), (seed + 138).toByte(),
                        (seed + 131).toByte(), (seed + 130).toByte(), (seed + 76).toByte()
                    ).decodeToString(),
                    e
                )
            }
        }
    }

    private companion object {
        val TAG = PostHogEventHandler::class.java.simpleName
    }
}
