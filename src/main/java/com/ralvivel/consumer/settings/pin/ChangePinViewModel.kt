/*
 * Drives a two-step PIN change: digits fill a first PIN up to five characters, then a verification
 * PIN, and every change is published as a ChangePinState on a shared flow that replays the latest
 * value. When the verification PIN is full it is compared with the first; a mismatch emits
 * PinMismatch and animates the verification input away, while a match sends the PIN to the active
 * repository and emits Success. Deletions clear or trim whichever PIN the current step targets.
 */
package com.ralvivel.consumer.settings.pin

import android.view.animation.LinearInterpolator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.animateInt
import com.ralvivel.commons.startDelay
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangePinViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) :
    BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var dhRepository: DhRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var profileFlow: ProfileFlow


    init {
        // Dependencies are injected here, before any action can run, so the lateinit fields are
        // set by the time onUser uses them.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * A replay of one lets a collector that subscribes late still get the latest state.
     */
    private val _state: MutableSharedFlow<ChangePinState> = MutableSharedFlow(1)
    val state = _state.asSharedFlow()
    private val maxPinLength = 5
    /**
     * Only ever set to true, at the point where the first PIN becomes full; from then on, display
     * and deletions use verifyPin.
     */
    private var isVerifyStep = false
    private var pin: String = ""
    private var verifyPin: String = ""

    internal fun onUser(action: ChangePinAction) {
        // Failures thrown while adding a digit, including repository calls, are caught by run's
        // second lambda and emitted as Error.
        when (action) {
            is ChangePinAction.AddNumber -> run(viewModelScope, {
                // Digits are routed by the length of pin, not by isVerifyStep: the fifth digit
                // still goes into pin, and the sixth goes into verifyPin.
                if (pin.length == maxPinLength) {
                    verifyPin += action.number
                } else {
                    pin += action.number
                }
                if (isVerifyStep) {// show current verify input
                    _state.emit(ChangePinState.Pin(verifyPin.length, false))
                } else {
                    // Shows all five dots for 200 ms, then switches to the verify step and shows
                    // an empty verification input of length 0.
                    if (pin.length == maxPinLength) {
                        isVerifyStep = true
                        _state.emit(ChangePinState.Pin(pin.length, false))
                        delay(200)
                        _state.emit(ChangePinState.VerifyStep)
                        _state.emit(ChangePinState.Pin(verifyPin.length, false))
                    } else {
                        _state.emit(ChangePinState.Pin(pin.length, false))
                    }

                }
                // Reached on the tenth digit, once verifyPin holds five characters.
                if (verifyPin.length == maxPinLength) {// end input
                    if (pin != verifyPin) {
                        _state.emit(ChangePinState.PinMismatch)
                        // clear the verify pin with an animation
                        animateInt(verifyPin.length - 1,
                            0,
                            100,
                            LinearInterpolator()
                        ) { a ->
                            verifyPin =
                                verifyPin.take(a.animatedValue as Int)
                            // The update callback cannot suspend, so each frame launches a
                            // coroutine to emit a cleared Pin state after truncating verifyPin.
                            viewModelScope.launch {
                                _state.emit(ChangePinState.Pin(0, true))
                            }
                        }.startDelay(200).start()
                    } else {// correct code
                        _state.emit(ChangePinState.Loading)
                        // The new PIN is sent together with the public key from dhRepository.
                        activeRepository.changePin(pin, dhRepository.getWallyPublicKey())
                        // If a survey token is stored, the survey is cleared and a fresh profile
                        // is loaded and pushed to profileFlow before Success.
                        if (preferences.lastSurveyToken != null) {
                            authRepository.clearLastSurvey()
                            val profile = activeRepository.getProfileMe(true)
                            profileFlow.updateProfile(profile)

                        }
                        _state.emit(ChangePinState.Success)
                    }
                }

            }, { e ->
                _state.emit(ChangePinState.Error(e))
            })
            is ChangePinAction.DeleteNumber -> {
                viewModelScope.launch {
                    // Clearing resets only the PIN of the current step and emits the clear flag.
                    if (action.clear) {
                        if (isVerifyStep) {
                            verifyPin = ""
                            _state.emit(ChangePinState.Pin(0, true))
                        } else {
                            pin = ""
                            _state.emit(ChangePinState.Pin(0, true))
                        }
                    } else {
                        if (isVerifyStep) {
                            // With nothing left to delete, nothing is emitted.
                            if (verifyPin.isNotEmpty()) {
                                verifyPin = verifyPin.dropLast(1)
                                _state.emit(ChangePinState.Pin(verifyPin.length, false))
                            }
                        } else {
                            if (pin.isNotEmpty()) {
                                pin = pin.dropLast(1)
                                _state.emit(ChangePinState.Pin(pin.length, false))

                            }
                        }
                    }
                }
            }
        }

    }
}
