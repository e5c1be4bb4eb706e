/*
 * Serves as the lazy initializer for SdkContext.telemetryService. It reads a mobile-features flag
 * from the license contract. When that flag is true or missing, it builds a PostHog event sender
 * on the context's HTTP client and an event handler on the context's scope; otherwise it returns a
 * NoOpEventHandler.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.telemetry.posthog.PostHogEventSender
import com.bribetra.dot.core.telemetry.posthog.PostHogService

internal class TelemetryServiceProvider(
    private val context: SdkContext
) : () -> ConfigListener {

    /**
     * Because the context holds this provider in a lazy delegate, invoke runs only when
     * telemetryService is first read, and the result is reused afterwards.
     */
    override fun invoke(): ConfigListener {

        // Groups the context's shared HTTP client and scope, so the poster below sends over the
        // SDK's client and the handler runs in the SDK's scope instead of its own.
        val network = NetworkContext(
            httpClient = context.httpClient,
            scope = context.scope
        )

        // The flag is the second value of mobileFeatures. Because every missing link defaults to
        // true, including a missing contract, only an explicit false in the license selects the
        // no-op branch.
        val isMobileFeatureSection = context.license.contract
            ?.dot
            ?.mobile
            ?.mobileFeatures
            ?.second
            ?: true // true, falls ein Glied der Kette null ist

        return if (isMobileFeatureSection) {
            // Uses the contract's label when one is present; otherwise falls back to a fixed
            // string built by adding each offset to key.
            val label = context.license.contract?.label ?: run {
                val key = "76".toInt()
                byteArrayOf(
                    (key + 41).toByte(), (key + 34).toByte(), (key + 31).toByte(), (key + 34).toByte(),
                    (key + 35).toByte(), (key + 43).toByte(), (key + 34).toByte()
                ).decodeToString()
            }

            val firstKey = "-39".toInt()
            // firstSetting and thirdSetting are fixed strings, each built by adding its offsets to
            // its key. They fill the first and third slots of the PostHog configuration, with
            // label in the middle, so their order must match that constructor.
            val firstSetting = byteArrayOf(
                (firstKey + 151).toByte(), (firstKey + 143).toByte(), (firstKey + 138).toByte(),
                (firstKey + 134).toByte(), (firstKey + 95).toByte(), (firstKey + 121).toByte(),
                (firstKey + 104).toByte(), (firstKey + 147).toByte(), (firstKey + 159).toByte(),
                (firstKey + 90).toByte(), (firstKey + 128).toByte(), (firstKey + 127).toByte(),
                (firstKey + 158).toByte(), (firstKey + 150).toByte(), (firstKey + 113).toByte(),
                (firstKey + 108).toByte(), (firstKey + 153).toByte(), (firstKey + 145).toByte(),
                (firstKey + 152).toByte(), (firstKey + 139).toByte(), (firstKey + 126).toByte(),
                (firstKey + 125).toByte(), (firstKey + 159).toByte(), (firstKey + 160).toByte(),
                (firstKey + 153).toByte(), (firstKey + 155).toByte(), (firstKey + 122).toByte(),
                (firstKey + 92).toByte(), (firstKey + 159).toByte(), (firstKey + 93).toByte(),
                (firstKey + 123).toByte(), (firstKey + 154).toByte(), (firstKey + 152).toByte(),
                (firstKey + 87).toByte(), (firstKey + 121).toByte(), (firstKey + 110).toByte(),
                (firstKey + 118).toByte(), (firstKey + 94).toByte(), (firstKey + 156).toByte(),
                (firstKey + 126).toByte(), (firstKey + 161).toByte(), (firstKey + 128).toByte(),
                (firstKey + 110).toByte(), (firstKey + 125).toByte(), (firstKey + 106).toByte(),
                (firstKey + 152).toByte(), (firstKey + 155).toByte()
            ).decodeToString()

            val thirdKey = "127".toInt()
            val thirdSetting = byteArrayOf(
                (thirdKey - 23).toByte(), (thirdKey - 11).toByte(), (thirdKey - 11).toByte(),
                (thirdKey - 15).toByte(), (thirdKey - 12).toByte(), (thirdKey - 69).toByte(),
                (thirdKey - 80).toByte(), (thirdKey - 80).toByte(), (thirdKey - 18).toByte(),
                (thirdKey - 26).toByte(), (thirdKey - 11).toByte(), (thirdKey - 13).toByte(),
                (thirdKey - 22).toByte(), (thirdKey - 28).toByte(), (thirdKey - 12).toByte(),
                (thirdKey - 81).toByte(), (thirdKey - 22).toByte(), (thirdKey - 17).toByte(),
                (thirdKey - 17).toByte(), (thirdKey - 16).toByte(), (thirdKey - 9).toByte(),
                (thirdKey - 30).toByte(), (thirdKey - 11).toByte(), (thirdKey - 13).toByte(),
                (thirdKey - 22).toByte(), (thirdKey - 28).toByte(), (thirdKey - 12).toByte(),
                (thirdKey - 81).toByte(), (thirdKey - 28).toByte(), (thirdKey - 16).toByte(),
                (thirdKey - 18).toByte(), (thirdKey - 80).toByte(), (thirdKey - 9).toByte(),
                (thirdKey - 78).toByte(), (thirdKey - 80).toByte(), (thirdKey - 22).toByte(),
                (thirdKey - 80).toByte(), (thirdKey - 9).toByte(), (thirdKey - 79).toByte(),
                (thirdKey - 80).toByte(), (thirdKey - 26).toByte(), (thirdKey - 80).toByte()
            ).decodeToString()

            // The sender gets the three settings in constructor order. It posts through an
            // HttpPoster that wraps the same shared client held by network.
            val postHogService = PostHogEventSender(
                PostHogService.Configuration(
                    firstSetting,
                    label,
                    thirdSetting
                ),
                client = HttpPoster(network.httpClient)
            )

            // The handler pairs the sender with the shared scope, so sending work is tied to the
            // SDK's coroutine scope.
            PostHogEventHandler(
                scope = network.scope,
                client = postHogService
            )
        } else {
            // Reached only when the license sets the flag to false. In that case no PostHog
            // configuration, sender or HTTP poster is created.
            NoOpEventHandler()
        }

    }
}
