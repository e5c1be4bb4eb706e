/*
 * Drives a screen for entering a new phone number during a periodic review. It keeps all screen
 * data in one `StateFlow` and sends one-off navigation requests through a channel. An `Init`
 * action must come first. It loads the stored profile phone, picks the country, and points the
 * pattern validator at that country's region. It also starts mirroring the OTP countdown into
 * state. `OnNextClick` joins the country prefix with the typed digits and calls the repository to
 * change the phone. It skips that call while a countdown is still running for the same number, and
 * then emits a success event.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.extensions.phoneUtil
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.timer.CountdownTimer
import com.ralvivel.shared.core.api.validators.PhonePatternValidator
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Country
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only the application component comes through the constructor. The repositories, timer and
 * validator below are field-injected in `init`, so they can't be used before construction
 * finishes.
 */
class EditPhoneViewModel
    @Inject
    constructor(
        applicationComponent: ApplicationComponent,
        activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
        val savedStateHandle: SavedStateHandle
    ) : BaseViewModel(activityErrorHandler) {
        @Inject
        lateinit var activeRepository: ActiveRepository

        @Inject
        lateinit var otpTimer: CountdownTimer

        @Inject
        lateinit var phonePatternValidator: PhonePatternValidator

        @Inject
        lateinit var repository: ProfileRepository

        // Full international number used for the last successful `sendOtp` call. While it is null,
        // `OnNextClick` always sends, because no number equals null.
        private var lastOtpPhone: String? = null

        private val _state = MutableStateFlow(EditPhoneState())
        val state = _state.asStateFlow()

        // A default `Channel` is rendezvous, so `send` suspends until the UI collects the event.
        // Through `receiveAsFlow`, each event reaches only one collector.
        private val _events = Channel<EditPhoneEvent>()
        val events = _events.receiveAsFlow()

        // Kept so a repeated `Init` can cancel the earlier timer collection instead of stacking a
        // second collector.
        private var timerJob: Job? = null

        init {
            DaggerPeriodicReviewComponent
                .factory()
                .create(applicationComponent)
                .inject(this)
        }

        // A country code from the picker wins over the region worked out from the stored number. A
        // stored number with no international prefix is parsed as Italian. If the chosen code is
        // not among the supported countries, the Italy default stays.
        private fun initData(selectedCountryCode: String? = null) {
            run(viewModelScope,
                action = {
                    _state.update { it.copy(isLoading = true) }

                    val profileReview = repository.getProfileReview()

                    var defaultCountry = Country(
                        code = "IT",
                        name = "Italy",
                        prefix = 39
                    )

                    val phoneNumber = phoneUtil.parse(
                        profileReview.phoneNumber.value,
                        defaultCountry.code
                    )
                    val phoneCountryCode = selectedCountryCode
                        ?: phoneUtil.getRegionCodeForNumber(phoneNumber)
                    val phoneCountry = repository.getPhoneSupportedCountries()
                        .firstOrNull { it.code == phoneCountryCode }
                    if (phoneCountry != null) {
                        defaultCountry = phoneCountry
                    }
                    phonePatternValidator.setRegion(defaultCountry.code)
                    _state.update {
                        // `prefixLength` is the prefix digit count plus one. For prefix 39 that
                        // gives 3, the length of "+39". It is applied to the raw stored number,
                        // while `phoneValue` holds only what the user types.
                        it.copy(
                            phone = profileReview.phoneNumber.value.mask(
                                prefixLength = defaultCountry.prefix.toString().length + 1,
                                suffixLength = 4
                            ),
                            isLoading = false,
                            phoneCountry = defaultCountry
                        )
                    }
                },
                onError = {
                    _state.update { it.copy(isLoading = false) }
                    activityErrorHandler.invoke(ExceptionData(it))
                }
            )
        }

        private fun observeTimerState() {
            timerJob?.cancel()
            timerJob = viewModelScope.launch {
                // `isTimerRunning` follows the countdown, and `OnNextClick` reads it to decide
                // whether to skip the repository call.
                otpTimer.state.collectLatest { countdown ->
                    _state.update { it.copy(isTimerRunning = countdown.isRunning) }
                }
            }
        }

        // Passes the full international number to `changePhoneNumber`. Any exception reaches the
        // `onError` of the calling `run` block.
        private suspend fun sendOtp(phoneNumber: String) {
            activeRepository.changePhoneNumber(phone = phoneNumber)
        }

        // Each action either updates state at once or launches a coroutine through `run`, because
        // `_events.send` can suspend.
        fun onAction(action: EditPhoneAction) {
            when (action) {
                is EditPhoneAction.Init -> {
                    // Both steps run on every `Init`. `observeTimerState` cancels the previous
                    // collector, but `initData` reloads the profile each time.
                    initData(selectedCountryCode = action.countryCode)
                    observeTimerState()
                }
                // The four navigation actions only emit an event and leave state unchanged.
                EditPhoneAction.OnBackClick ->
                    run(viewModelScope) {
                        _events.send(EditPhoneEvent.NavigateBack)
                    }
                EditPhoneAction.OnHelpClick ->
                    run(viewModelScope) {
                        _events.send(EditPhoneEvent.NavigateToHelpCenter)
                    }
                EditPhoneAction.OnContactUsClick ->
                    run(viewModelScope) {
                        _events.send(EditPhoneEvent.NavigateToContactUs)
                    }
                EditPhoneAction.OnCountryClick ->
                    run(viewModelScope) {
                        _events.send(EditPhoneEvent.NavigateToCountryCode)
                    }
                is EditPhoneAction.OnPhoneChange -> {
                    // The validator checks against the region set in `initData`. Until that load
                    // finishes, it uses whatever region it held before.
                    _state.update {
                        it.copy(
                            phoneValue = action.value,
                            isPhoneValid = phonePatternValidator.matches(action.value)
                        )
                    }
                }
                // Opening and cancelling the contact-us sheet only toggles a flag, which the UI
                // observes.
                EditPhoneAction.OnNeedHelpClick ->
                    _state.update {
                        it.copy(showContactUsBottomSheet = true)
                    }
                EditPhoneAction.OnContactUsBottomSheetCancelClick ->
                    _state.update {
                        it.copy(showContactUsBottomSheet = false)
                    }
                is EditPhoneAction.OnNextClick ->
                    run(viewModelScope,
                        action = {
                            _state.update { it.copy(isLoading = true) }

                            val phoneNumber = "+${state.value.phoneCountry.prefix}${state.value.phoneValue}"

                            // An OTP is only requested when no countdown is still running for the
                            // same number
                            if (!state.value.isTimerRunning || phoneNumber != lastOtpPhone) {
                                // With prefix 39 and typed "3331234567", the number is
                                // "+393331234567". If the countdown is running and that same
                                // number was sent last, the call is skipped, but
                                // `OnSendOtpSuccess` is still emitted.
                                sendOtp(phoneNumber = phoneNumber)
                                // Recorded only after `sendOtp` returns, so a failed send leaves
                                // the old value and the next tap tries again.
                                lastOtpPhone = phoneNumber
                            }

                            _events.send(
                                EditPhoneEvent.OnSendOtpSuccess(
                                    phone = phoneNumber,
                                    countryCode = state.value.phoneCountry.code
                                )
                            )

                            _state.update { it.copy(isLoading = false) }
                        },
                        onError = {
                            _state.update { it.copy(isLoading = false) }
                            activityErrorHandler.invoke(ExceptionData(it))
                        }
                    )
            }
        }
    }
