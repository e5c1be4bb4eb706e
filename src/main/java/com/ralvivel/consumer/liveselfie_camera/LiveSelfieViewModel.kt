/*
 * Turns a face auto-capture result into a JPEG file and reports the outcome to the screen through
 * an event channel. Setup flags are read once from the saved state handle. If fetchLocation runs
 * before a capture is processed, processing waits for that lookup so the result carries its
 * location; otherwise location stays null. Capture processing and SDK start failure each end by
 * sending a finish event.
 */
package com.ralvivel.consumer.liveselfie_camera

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.image.BitmapFactory
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieEvent
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.location.SatisLocationManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LiveSelfieViewModel constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * With default capacity each send suspends until the screen collects it, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _events = Channel<LiveSelfieEvent>()
    val events: Flow<LiveSelfieEvent> = _events.receiveAsFlow()
    /**
     * Reads as true only when the key holds true; a missing or null value gives false, as for the
     * manual capture flag below.
     */
    private val fetchLocation = savedStateHandle.get<Boolean>("FETCH_LOCATION") == true
    private var location: Location? = null
    /**
     * Each fetchLocation call replaces this job, so only the newest lookup is awaited.
     */
    private var locationJob: Job? = null
    val showManualCapture = savedStateHandle.get<Boolean?>("SHOW_MANUAL_CAPTURE") == true

    fun processCapturedResult(result: FaceAutoCaptureResult, file: File, isManual: Boolean) {
        viewModelScope.launch {
            try {
                val croppedSelfieUri = withContext(Dispatchers.IO) {
                    val image = BitmapFactory.create(result.bgraRawImage)
                    // FileOutputStream truncates an existing file, so an earlier capture at the
                    // same path is overwritten.
                    FileOutputStream(file).use {
                        image.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }

                    // Return Uri
                    Uri.fromFile(file)
                }

                locationJob?.join() // join if pending job is not completed yet

                // A capture with no detected face is reported as not live, just like an explicit
                // manual capture.
                _events.send(
                    LiveSelfieEvent.FinishWithResult(
                        LiveSelfieResult(
                            croppedSelfieUri,
                            !isManual && result.face != null,
                            location
                        )
                    )
                )
            } catch (e: Exception) {
                // On any failure here a failure event is sent, so the screen can finish the flow.
                Timber.e(e)
                _events.send(LiveSelfieEvent.FinishWithFailure)
            }
        }
    }

    fun fetchLocation(locationManager: SatisLocationManager) {
        locationJob = viewModelScope.launch {
            // With the flag off, no lookup is made and the result reports no location.
            location = if (fetchLocation) locationManager.getLastLocation() else null
        }
    }

    fun onSdkStartFailed() {
        // Launched because send suspends until the event is collected.
        viewModelScope.launch { _events.send(LiveSelfieEvent.FinishWithFailure) }
    }

}
