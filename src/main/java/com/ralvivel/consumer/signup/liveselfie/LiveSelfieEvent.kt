/*
 * Events sent to the UI; the only one carries the selfie result for navigation.
 */
package com.ralvivel.consumer.signup.liveselfie

import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult

// ViewModel to UI
sealed interface LiveSelfieEvent {
    data class NavigateNext(val liveSelfieResult: LiveSelfieResult) : LiveSelfieEvent
}
