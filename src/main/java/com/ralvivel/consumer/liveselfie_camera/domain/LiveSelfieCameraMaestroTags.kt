package com.ralvivel.consumer.liveselfie_camera.domain

/**
 * Maestro test tags for the live selfie camera.
 */
internal object LiveSelfieCameraMaestroTags {
	/** Tag for the passive selfie warning title. */
    const val PASSIVE_SELFIE_WARNING_TITLE = "signup_live_selfie_issues_title"
}
