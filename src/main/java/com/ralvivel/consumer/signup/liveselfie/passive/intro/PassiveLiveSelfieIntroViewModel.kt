/*
 * Drives the intro screen shown before a passive live selfie. On creation it injects its
 * dependencies, starts SDK initialization in the background and, if saved state holds a camera
 * result, emits a navigation event carrying it. The UI receives one-shot events through a channel
 * exposed as a flow. When the ready button is pressed, it polls SDK readiness and routes to the
 * camera, or to the active live selfie flow if the SDK never reports ready.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.liveselfie.DotSdkManager
import com.ralvivel.customer.usecase.InitializeDotSdkUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PassiveLiveSelfieIntroViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var dotSdkManager: DotSdkManager

    @Inject
    lateinit var initializeDotSdkUseCase: InitializeDotSdkUseCase

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the event,
     * and receiveAsFlow hands every event to only one collector.
     */
    private val _events = Channel<PassiveLiveSelfieIntroEvent>()
    val events: Flow<PassiveLiveSelfieIntroEvent> = _events.receiveAsFlow()

    private val cameraResult: LiveSelfieResult? = savedStateHandle.get<LiveSelfieResult>("liveSelfieResult")

    init {
        // Injection must run before the two calls below because both read lateinit fields.
        DaggerSignupComponent.factory()
            .create(applicationComponent)
            .inject(this)
        initDotSdk()
        handleCameraResult()
    }

    fun onReadyButtonClicked() {
        viewModelScope.launch {
            // Give the SDK some time to initialize in background if it wasn't ready yet
            val maxAttempts = 5
            val delayMs = 200L
            var attempts = 0
            // Readiness is checked before each 200 ms delay, so a ready SDK navigates at once;
            // otherwise five checks span about one second.
            while (attempts < maxAttempts) {
                if (dotSdkManager.isSdkInitialized()) {
                    _events.send(PassiveLiveSelfieIntroEvent.NavigateToCamera)
                    break
                }
                delay(delayMs)
                attempts++
            }
            // Attempts reaches 5 only when no check succeeded, because a successful check breaks
            // while attempts is still below 5.
            if (attempts >= maxAttempts) {
                _events.send(PassiveLiveSelfieIntroEvent.NavigateToActiveLiveSelfie)
            }
        }
    }

    private fun handleCameraResult() {
        if (cameraResult == null) return
        viewModelScope.launch {
            try {
                _events.send(PassiveLiveSelfieIntroEvent.NavigateNext(cameraResult))
            } catch (e: Exception) {
                Timber.e(e)
                activityErrorHandler(ExceptionData(e))
            }
        }
    }

    private fun initDotSdk() {
        viewModelScope.launch {
            try {
                // A failure here is only logged; the polling in onReadyButtonClicked then falls
                // back to the active flow.
                initializeDotSdkUseCase(applicationComponent.applicationContext())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
