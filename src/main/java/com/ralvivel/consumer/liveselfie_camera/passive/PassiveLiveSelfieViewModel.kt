/*
 * Holds passive selfie screen state as a read-only flow and shows the manual capture option once a
 * 15-second timer finishes.
 */
package com.ralvivel.consumer.liveselfie_camera.passive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PassiveLiveSelfieViewModel : ViewModel() {
	private val _uiState = MutableStateFlow(PassiveLiveSelfieState())
	val uiState = _uiState.asStateFlow()

	private var manualCaptureJob: Job? = null

	// Shows the manual capture option after a delay, unless a timer is already running.
	fun startManualCaptureTimer() {
		// A finished job is no longer active, so a later call starts a fresh timer.
		if (manualCaptureJob?.isActive == true) return

		// The timer is tied to viewModelScope, so clearing the ViewModel cancels a pending timer.
		manualCaptureJob = viewModelScope.launch {
			val manualCaptureDelay = 15.toDuration(DurationUnit.SECONDS)
			delay(manualCaptureDelay)
			_uiState.update { it.copy(showManualCapture = true) }
		}
	}
}
