/*
 * Lists the screen modes a selfie capture can run in; LiveSelfieConfig carries one, defaulting to
 * LIVE_SELFIE.
 */
package com.ralvivel.consumer.models.liveselfie

enum class LiveSelfieCameraMode {
    LIVE_SELFIE,
    CONFIRMATION_LIVE_SELFIE,
    SELFIE,
    SELFIE_SETTINGS,
    SELFIE_DOCUMENT,
    SELFIE_DOCUMENT_WITH_DESCRIPTION
}
