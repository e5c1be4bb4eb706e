/*
 * UI actions: a taken photo with a liveness flag and optional location, or confirm.
 */
package com.ralvivel.consumer.signup.liveselfie

import android.location.Location

// UI to ViewModel
sealed class LiveSelfieAction {
    data class PhotoTaken(val isLive: Boolean, val location: Location?) : LiveSelfieAction()
    data object Confirm : LiveSelfieAction()
}
