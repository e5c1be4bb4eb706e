/*
 * Fixed image file names for selfie captures; LIVE_SELFIE equals LiveSelfieConfig's default
 * fileName.
 */
package com.ralvivel.consumer.models.liveselfie

object LiveSelfieFileName {
    const val LIVE_SELFIE = "selfie.jpg"
    const val CONFIRMATION_LIVE_SELFIE = "confirmation.jpg"
}
