/*
 * Handles the confirm step of a live selfie. It reads the captured image file and, depending on
 * the camera mode from saved state, either passes the bytes with config.questionUrl to
 * uploadImageToAwsUseCase, or submits them to confirmLiveSelfieUseCase and then polls the profile.
 * Progress is exposed through uiState's loading flag, and a one-shot Finish event goes out through
 * events once the work succeeds. Failures are logged and handed to the activity error handler. The
 * dependencies are injected in init, so they are set before uploadSelfieAndConfirm can run.
 */
package com.ralvivel.consumer.liveselfie.presentation.active

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.liveselfie.di.DaggerLiveSelfieComponent
import com.ralvivel.consumer.liveselfie.domain.ConfirmLiveSelfieUseCase
import com.ralvivel.consumer.liveselfie.domain.UploadImageToAwsUseCase
import com.ralvivel.consumer.liveselfie.presentation.active.model.ConfirmLiveSelfieEvent
import com.ralvivel.consumer.liveselfie.presentation.active.model.ConfirmLiveSelfieState
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfirmLiveSelfieViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var confirmLiveSelfieUseCase: ConfirmLiveSelfieUseCase

    @Inject
    lateinit var uploadImageToAwsUseCase: UploadImageToAwsUseCase

    private val _uiState = MutableStateFlow(ConfirmLiveSelfieState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel makes send suspend until a collector receives the event, so each event
     * reaches one collector once.
     */
    private val _events = Channel<ConfirmLiveSelfieEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Falls back to a default LiveSelfieConfig when the key is missing from saved state.
     */
    private val config = savedStateHandle.get<LiveSelfieConfig>("LIVE_SELFIE_CONFIG") ?: LiveSelfieConfig()

    init {
        // Fills the lateinit fields; reading any of them before this runs would throw
        // UninitializedPropertyAccessException.
        DaggerLiveSelfieComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun uploadSelfieAndConfirm(uri: Uri) {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(loading = true) }

                // If reading this file fails, the exception is caught below and reported.
                val file = File(uri.path ?: "")

                when (config.cameraMode) {
                    LiveSelfieCameraMode.LIVE_SELFIE -> uploadImageToAwsUseCase(
                        config.questionUrl,
                        file.readBytes()
                    )

                    LiveSelfieCameraMode.CONFIRMATION_LIVE_SELFIE -> {
                        confirmLiveSelfieUseCase(file.readBytes())

                        // Poll the profile until the live selfie action is no longer required
                        var tryCount = 0
                        // checkComplete runs before each delay and is skipped once tryCount hits
                        // 5, so there are at most 5 checks and about 5 seconds of waiting. Finish
                        // is still sent if the action never clears.
                        while (tryCount < 5 && !checkComplete()) {
                            delay(1000)

                            tryCount++
                        }
                    }

                    else -> {}
                }

                // Reached for every camera mode, including unmatched ones.
                _events.send(ConfirmLiveSelfieEvent.Finish)
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling the coroutine is not reported as an error.
                throw exception
            } catch (exception: Exception) {
                Timber.e(exception)
                activityErrorHandler(ExceptionData(exception))
            } finally {
                // Clears loading on success, failure and cancellation alike.
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    private suspend fun checkComplete(): Boolean {
        val profileMe = activeRepository.getProfileMe(true)
        // The step counts as complete once the profile's requiredActions no longer lists
        // "live_selfie".
        return !profileMe.requiredActions.contains("live_selfie")
    }
}
