/*
 * Runs a phone-confirmation screen: it takes the phone number and country code from the navigation
 * route, mirrors a countdown timer into screen state, and submits the typed one-time code as soon
 * as it matches the validator. The UI sends ConfirmPhoneAction values to onAction and gets back
 * ConfirmPhoneState through state and one-shot ConfirmPhoneEvent values through events. Init must
 * come first, because it fills the phone fields and starts timer observation; later actions read
 * the phone from state.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.timer.CountdownTimer
import com.ralvivel.shared.core.api.validators.PatternValidator
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmPhoneViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var repository: ProfileRepository

    @Inject
    lateinit var optTimer: CountdownTimer

    @Inject
    @Named("otp")
    lateinit var otpPatternValidator: PatternValidator

    /**
     * Besides display fields, this holds otpValue and phone, which updatePhone and the resend path
     * read back when they run.
     */
    private val _state = MutableStateFlow(ConfirmPhoneState())
    val state = _state.asStateFlow()

    /**
     * A default Channel hands each event to a single collector once, and send suspends until one
     * receives it, so navigation events are not replayed.
     */
    private val _events = Channel<ConfirmPhoneEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Empty until Init reads the route.
     */
    private var phone = ""
    private var countryCode = ""
    /**
     * Kept so that calling observeTimerStatus again cancels the earlier collector instead of
     * running two.
     */
    private var timerJob: Job? = null

    init {
        DaggerPeriodicReviewComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    private fun observeTimerStatus() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Elapsed time is truncated to whole seconds, so 59.8 s shows as "59".
            optTimer.state.collectLatest { state ->
                _state.update {
                    it.copy(
                        isTimerRunning = state.isRunning,
                        timerValue = state.elapsedTime.inWholeSeconds.toString(),
                    )
                }
            }
        }
    }

    /**
     * Used only by the resend path.
     */
    private suspend fun sendOtp(phone: String) {
        activeRepository.changePhoneNumber(phone)
    }

    /**
     * The code is verified before the review is touched, so a failed verification leaves the
     * review unchanged and goes to onError. The timer is reset only after both calls succeed.
     * isLoading stays true until after OnEditSuccess has been received.
     */
    private fun updatePhone() {
        run(
            scope = viewModelScope,
            action = {
                _events.send(ConfirmPhoneEvent.DismissKeyboard)
                _state.update { it.copy(isLoading = true) }
                activeRepository.verifyPhoneNumber(state.value.otpValue)

                val review = repository.getProfileReview()
                repository.updateProfileReviewPhone(
                    id = review.id,
                    phone = state.value.phone,
                )
                optTimer.resetTimer()
                _events.send(ConfirmPhoneEvent.OnEditSuccess)
                _state.update { it.copy(isLoading = false) }
            },
            onError = { exception ->
                _state.update {
                    // Clearing the code makes the user type it again rather than resubmit a
                    // rejected value.
                    it.copy(
                        isLoading = false,
                        otpValue = "",
                    )
                }
                activityErrorHandler(ExceptionData(exception))
            },
        )
    }

    fun onAction(action: ConfirmPhoneAction) {
        when (action) {
            ConfirmPhoneAction.Init -> {
                // The route is decoded once per field, and both reads give the same destination.
                phone = savedStateHandle.toRoute<PeriodicReviewDestination.ConfirmPhone>().phone
                countryCode = savedStateHandle.toRoute<PeriodicReviewDestination.ConfirmPhone>().countryCode
                _state.update {
                    it.copy(
                        phone = phone,
                        formattedPhone = phone.formatPhoneNumber(countryCode),
                        countryCode = countryCode,
                    )
                }
                observeTimerStatus()
            }

            is ConfirmPhoneAction.OnOtpChanged -> {
                val otp = action.otp
                // Validity is checked on the raw input before it is stored. Every change that
                // matches starts a new submission, so entering a matching code again submits
                // again.
                val isValid = otpPatternValidator.matches(otp)
                _state.update {
                    it.copy(
                        otpValue = otp,
                    )
                }
                if (isValid) {
                    updatePhone()
                }
            }

            // The timer starts before the request, so the countdown appears immediately. It is
            // stopped on failure so a retry is not blocked by a running timer.
            ConfirmPhoneAction.OnResendOtpClick -> {
                run(
                    scope = viewModelScope,
                    action = {
                        optTimer.start()
                        _state.update { it.copy(isLoading = true) }
                        sendOtp(state.value.phone)
                        _state.update { it.copy(isLoading = false) }
                    },
                    onError = { exception ->
                        _state.update { it.copy(isLoading = false) }
                        optTimer.stop()
                        activityErrorHandler(ExceptionData(exception))
                    },
                )
            }

            ConfirmPhoneAction.OnBackClick -> run(
                scope = viewModelScope,
                action = { _events.send(ConfirmPhoneEvent.NavigateBack) },
            )

            ConfirmPhoneAction.OnHelpClick -> run(
                scope = viewModelScope,
                action = { _events.send(ConfirmPhoneEvent.NavigateToHelpCenter) },
            )

            // Sheet visibility is plain state with no coroutine. The cancel action below clears
            // it.
            ConfirmPhoneAction.OnNeedHelpClick -> _state.update { it.copy(showContactUsBottomSheet = true) }

            ConfirmPhoneAction.OnContactUsClick -> run(
                scope = viewModelScope,
                action = { _events.send(ConfirmPhoneEvent.NavigateToContactUs) },
            )

            ConfirmPhoneAction.OnContactUsBottomSheetCancelClick -> _state.update { it.copy(showContactUsBottomSheet = false) }
        }
    }
}
