/*
 * Supplies Intents for the three live-selfie screens: active confirmation, passive capture and an
 * explanation screen. Their classes are resolved by name once, at construction, and each read
 * builds a fresh Intent from the stored context.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class LiveSelfieRouter(val context: Context) : Route() {

    private val _activeLiveSelfie =
        getActivityClassFor("com.ralvivel.consumer.liveselfie.presentation.active.ConfirmLiveSelfieActivity")
    private val _passiveLiveSelfie =
        getActivityClassFor("com.ralvivel.consumer.liveselfie.presentation.passive.PassiveLiveSelfieActivity")
    private val _whyIsNeeded =
        getActivityClassFor("com.ralvivel.consumer.liveselfie.presentation.LiveSelfieWhyActivity")

    /**
     * A new Intent is returned on each access, so extras one caller adds are not carried into
     * later launches.
     */
    val activeLiveSelfie: Intent get() {
        return Intent(
            context,
            _activeLiveSelfie
        )
    }

    val passiveLiveSelfie: Intent get() {
        return Intent(
            context,
            _passiveLiveSelfie
        )
    }

    val whyIsNeeded: Intent get() {
        return Intent(
            context,
            _whyIsNeeded
        )
    }

    companion object {
        const val EXTRA_LIVE_SELFIE_CONFIG = "LIVE_SELFIE_CONFIG"
    }
}
