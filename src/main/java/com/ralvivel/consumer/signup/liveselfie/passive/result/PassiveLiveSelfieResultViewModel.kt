/*
 * Loads and publishes the selfie photo for the result screen. On creation it injects its
 * dependencies and reads the LiveSelfieResult from the SavedStateHandle. It then decodes the
 * result's bitmap URI on the IO dispatcher and updates uiState with the bitmap and the result
 * copy. Navigation events go through a Channel exposed as a flow.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.result

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PassiveLiveSelfieResultViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    private val _uiState = MutableStateFlow(PassiveLiveSelfieResultState())
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous channel: a send suspends until the UI collects, and each event reaches only one
     * collector.
     */
    private val _events = Channel<PassiveLiveSelfieResultEvent>()
    internal val events = _events.receiveAsFlow()

    /**
     * Null if the argument is absent; loadProfilePicture then publishes a null bitmap and a null
     * result.
     */
    private var cameraResult = savedStateHandle.get<LiveSelfieResult>("liveSelfieResult")

    init {
        // Injects activeRepository, so this must precede any use of that lateinit field.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
        loadProfilePicture()
    }

    private fun loadProfilePicture() {
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                cameraResult?.bitmapUri?.let { bitmapUri ->
                    bitmapUri.toBitmap(
                        contentResolver = applicationComponent
                            .applicationContext()
                            .contentResolver
                    )
                }
            }
            // isLiveSelfie is set to false after the load, and the copy replaces cameraResult
            // before being published.
            cameraResult = cameraResult?.copy(isLiveSelfie = false)
            _uiState.update { it.copy(bitmap = bitmap, liveSelfieResult = cameraResult) }
        }
    }
    /**
     * Returns null if the resolver yields no stream or the data cannot be decoded; use closes the
     * stream after decoding.
     */
    private fun Uri.toBitmap(contentResolver: ContentResolver) = contentResolver
        .openInputStream(this)
        ?.use { BitmapFactory.decodeStream(it) }

}
