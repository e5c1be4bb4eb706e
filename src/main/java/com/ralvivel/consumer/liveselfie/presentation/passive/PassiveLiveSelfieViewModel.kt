/*
 * Drives the passive live selfie screen. On creation it injects its dependencies and starts SDK
 * initialization in the background. The ready button then routes to the camera, or to the active
 * selfie flow if the SDK is still not ready. After capture, the image is read from its file path
 * and either uploaded to the configured question URL or sent for confirmation, and the
 * confirmation path then polls the profile. Screen state goes out through uiState, which carries
 * the loading flag, and one-time navigation goes through the events channel.
 */
package com.ralvivel.consumer.liveselfie.presentation.passive

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.liveselfie.di.DaggerLiveSelfieComponent
import com.ralvivel.consumer.liveselfie.domain.ConfirmLiveSelfieUseCase
import com.ralvivel.consumer.liveselfie.domain.UploadImageToAwsUseCase
import com.ralvivel.consumer.liveselfie.presentation.passive.model.PassiveLiveSelfieEvent
import com.ralvivel.consumer.liveselfie.presentation.passive.model.PassiveLiveSelfieState
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.liveselfie.DotSdkManager
import com.ralvivel.customer.usecase.InitializeDotSdkUseCase
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PassiveLiveSelfieViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var activeRepository: ActiveRepository

    @Inject lateinit var confirmLiveSelfieUseCase: ConfirmLiveSelfieUseCase

    @Inject lateinit var dotSdkManager: DotSdkManager

    @Inject lateinit var initializeDotSdkUseCase: InitializeDotSdkUseCase

    @Inject lateinit var uploadImageToAwsUseCase: UploadImageToAwsUseCase

    private val _uiState = MutableStateFlow(PassiveLiveSelfieState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects the event,
     * and receiveAsFlow hands every event to only one collector.
     */
    private val _events = Channel<PassiveLiveSelfieEvent>()
    val events = _events.receiveAsFlow()

    /**
     * When nothing is stored under this key, a default LiveSelfieConfig is used, and its default
     * camera mode decides the upload branch.
     */
    private val config: LiveSelfieConfig =
        savedStateHandle.get<LiveSelfieConfig>("LIVE_SELFIE_CONFIG")
            ?: LiveSelfieConfig()

    init {
        // Injection must finish before initDotSdk runs, because the launched coroutine reads a
        // lateinit use case that would throw if it were still unset.
        DaggerLiveSelfieComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        initDotSdk()
    }

    fun onReadyButtonClicked() {
        viewModelScope.launch {
            // Waits a short while for the SDK to finish initializing before falling back
            var attempts = 0
            val maxAttempts = 5
            var isSdkReady = false

            // The SDK is checked at most five times, with a 200 ms pause after each failed check,
            // so the fallback is chosen after about one second.
            while (attempts < maxAttempts && !isSdkReady) {
                if (dotSdkManager.isSdkInitialized()) {
                    isSdkReady = true
                } else {
                    attempts++
                    delay(200)
                }
            }

            if (isSdkReady) {
                _events.send(PassiveLiveSelfieEvent.NavigateToCamera)
            } else {
                _events.send(PassiveLiveSelfieEvent.NavigateToActiveLiveSelfie)
            }
        }
    }

    fun uploadSelfieAndConfirm(imageUri: Uri?) {
        if (imageUri == null) return

        viewModelScope.launch {
            try {
                _uiState.update { it.copy(loading = true) }
                val file = File(imageUri.path ?: "")
                when (config.cameraMode) {
                    LiveSelfieCameraMode.LIVE_SELFIE -> {
                        uploadImageToAwsUseCase(
                            url = config.questionUrl,
                            imageBytes = file.readBytes()
                        )
                    }

                    // Confirmation is sent first. The profile is then checked once right away and
                    // again after each one-second pause, so five attempts mean at most five checks
                    // over about five seconds. Finish is sent whether or not the action has
                    // cleared.
                    LiveSelfieCameraMode.CONFIRMATION_LIVE_SELFIE -> {
                        confirmLiveSelfieUseCase(file.readBytes())
                        // Polls the profile until the live selfie is no longer a required action
                        var attempts = 0
                        val maxAttempts = 5
                        var isComplete = checkComplete()

                        while (!isComplete) {
                            delay(1_000)
                            attempts += 1
                            if (attempts >= maxAttempts) break
                            isComplete = checkComplete()
                        }
                    }

                    else -> Unit
                }
                _events.send(PassiveLiveSelfieEvent.Finish)
            } catch (exception: Exception) {
                Timber.e(exception)
                activityErrorHandler.invoke(ExceptionData(exception))
            } finally {
                // Loading is cleared on both paths. On success, send suspends, so this runs only
                // after Finish has been received.
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    private fun initDotSdk() {
        viewModelScope.launch {
            try {
                initializeDotSdkUseCase(
                    applicationComponent.applicationContext()
                )
            } catch (exception: Exception) {
                // Failures are only logged. onReadyButtonClicked then finds the SDK uninitialized
                // and routes to the active selfie flow.
                Timber.e(exception)
            }
        }
    }

    /**
     * The action counts as complete once the fetched profile's requiredActions no longer contains
     * the live selfie action key.
     */
    private suspend fun checkComplete(): Boolean {
        return activeRepository.getProfileMe(true)
            .requiredActions.contains("live_selfie_bribetra").not()
    }
}
