/*
 * Shows the selfie from the live-selfie camera and uploads it as the profile picture during
 * signup. On creation it injects dependencies, decodes the saved-state image off the main thread
 * into uiState, then uploads the file bytes with the result's location and live flag. After upload
 * it stores required actions from the profile and sends a one-shot navigation event.
 */
package com.ralvivel.consumer.signup.liveselfie.uploading

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.SignupDestination
import com.ralvivel.consumer.signup.domain.SignupNavigator
import com.ralvivel.consumer.signup.domain.usecases.UploadProfilePictureUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadSelfieViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    activityErrorHandler = activityErrorHandler
) {
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var uploadProfilePictureUseCase: UploadProfilePictureUseCase

    @Inject
    lateinit var signupNavigator: SignupNavigator


    private val _uiState = MutableStateFlow(UploadSelfieState())
    val uiState: StateFlow<UploadSelfieState> = _uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until the screen collects, and the event
     * is not replayed like state.
     */
    private val _events: Channel<UploadSelfieResultEvent> = Channel()
    val events: Flow<UploadSelfieResultEvent> = _events.receiveAsFlow()
    /**
     * When absent, the bitmap stays null and the upload action calls error().
     */
    private val cameraResult = savedStateHandle.get<LiveSelfieResult?>("liveSelfieResult")

    init {
        // Must run before loadProfilePicture, whose upload path reads the lateinit fields.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
        loadProfilePicture()
    }

    private fun loadProfilePicture() {
        viewModelScope.launch {
            val bitmap: Bitmap? =
                withContext(Dispatchers.IO) {
                    // Yields null when there is no result, no stream, or undecodable data.
                    cameraResult?.bitmapUri?.toBitmap(applicationComponent.applicationContext().contentResolver)
                }
            _uiState.update {
                it.copy(
                    bitmap = bitmap
                )
            }
            // Runs after the bitmap is set, so the preview appears before loading starts.
            uploadProfilePicture()
        }
    }

    private fun uploadProfilePicture() {
        run(
            viewModelScope,
            action = {
                val result = cameraResult
                val bitmapUri = result?.bitmapUri
                    ?: error("An error occurred reading the image")

                val file = File(bitmapUri.path.orEmpty())
                _uiState.update {
                    it.copy(
                        loading = true
                    )
                }
                uploadProfilePictureUseCase(file.readBytes(), result.location, result.isLiveSelfie)
                navigateNext()
            },
            onError = {
                activityErrorHandler(ExceptionData(it))
            }
        )
    }

    private suspend fun navigateNext() {
        val user = activeRepository.getProfileMe(forceRefresh = false)
        preferences.profileRequiredActions = user.requiredActions
        // Both get the same list, so current and initial required actions start equal.
        preferences.profileInitialRequiredActions = user.requiredActions
        val next = signupNavigator.getNextDestination(SignupDestination.UploadSelfie)
        // Only the two underage destinations carry hasError; every other destination sends null.
        val underageError = when (next) {
            is SignupDestination.UnderageWaiting -> next.hasError
            is SignupDestination.UnderageParent -> next.hasError
            else -> null
        }
        _events.send(UploadSelfieResultEvent.NavigateNext(next.destId, underageError))
    }


    /**
     * Returns null when the resolver gives no stream; use closes the stream even if decoding
     * throws.
     */
    private fun Uri.toBitmap(contentResolver: ContentResolver) =
        contentResolver.openInputStream(this)?.use {
            BitmapFactory.decodeStream(it)
        }
}
