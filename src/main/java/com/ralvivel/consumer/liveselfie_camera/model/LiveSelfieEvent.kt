/*
 * Ends the live selfie flow with a result or with failure.
 */
package com.ralvivel.consumer.liveselfie_camera.model

interface LiveSelfieEvent {
	data class FinishWithResult(val result: LiveSelfieResult) : LiveSelfieEvent
	data object FinishWithFailure : LiveSelfieEvent
}
