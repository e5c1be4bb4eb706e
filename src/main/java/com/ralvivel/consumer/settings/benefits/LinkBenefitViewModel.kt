/*
 * Drives the benefit-linking screen, where the user enters a code, and exposes screen state as a
 * StateFlow and one-time events through a channel. User actions arrive through onUser. Verify
 * turns on loading, pairs the code, reloads the profile and clears the benefit profile cache, then
 * marks success. On failure it turns off loading, starts the shake, and sends an error event. When
 * the error reports too many wrong codes, a countdown blocks the screen until the lock date in the
 * error payload has passed.
 */
package com.ralvivel.consumer.settings.benefits

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.models.MvPairingRequest
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.flexben.api.FlexbenRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LinkBenefitViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * These fields are filled in by the settings component in init, so any use before injection
     * throws on the lateinit access.
     */
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Holds the running countdown, so a new lock or clearing the view model can cancel it.
     */
    private var timerJob: Job? = null

    /**
     * Lazy, so the context is read from the component only when an error message is first built.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    private val _uiState = MutableStateFlow(LinkBenefitUiState())
    val uiState: StateFlow<LinkBenefitUiState> = _uiState.asStateFlow()

    /**
     * Each event is delivered once to a single collector, unlike uiState, which keeps its latest
     * value.
     */
    private val _events = Channel<LinkBenefitEvent>()
    val events: Flow<LinkBenefitEvent> = _events.receiveAsFlow()

    init {
        DaggerSettingsComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    // Code handed over through the saved state; empty when absent
    private val extraCode: String = savedStateHandle.get<String>("CODE") ?: ""

    fun onUser(action: LinkBenefitAction) {
        when (action) {
            is LinkBenefitAction.Init -> {
                // Init copies the saved-state code into the state and replaces whatever was typed.
                _uiState.update { it.copy(code = extraCode) }
            }
            is LinkBenefitAction.OnCodeChanged -> {
                _uiState.update { it.copy(code = action.code) }
            }
            is LinkBenefitAction.Verify -> {
                // skipValidation is passed to setPairing unchanged, and the code is not checked
                // here.
                submitVerifyCode(action.code, action.skipValidation)
            }
            is LinkBenefitAction.ResetShakeError -> {
                _uiState.update { it.copy(shakeError = false) }
            }
            is LinkBenefitAction.HelpClicked -> {
                // Sending can suspend until a collector takes the event, so it runs in its own
                // coroutine.
                viewModelScope.launch {
                    _events.send(LinkBenefitEvent.NavigateToHelp)
                }
            }
        }
    }

    private fun submitVerifyCode(code: String, skipValidation: Boolean) {
        // Both branches below reset isLoading, whether the request succeeds or fails.
        _uiState.update { it.copy(isLoading = true) }
        run(viewModelScope, {
            // Pairing comes first, and only after it succeeds are the profile and benefit cache
            // refreshed, so later reads include the linked benefit.
            repository.setPairing(MvPairingRequest(code), skipValidation)
            repository.getProfileMe(true)
            flexbenRepository.invalidateProfileCache()

            _uiState.update {
                it.copy(
                    isLoading = false,
                    isSuccess = true,
                    successTitleResId = R.string.link_welfare_pair_succesful_title_v2,
                )
            }
        }, { error ->
            _uiState.update { it.copy(isLoading = false, shakeError = true) }
            handleError(error)
        })
    }

    private suspend fun handleError(error: Throwable) {
        // Any error that is not a meal voucher ApiError gets the generic title and the throwable's
        // own message, or the generic text when the throwable has none.
        if (error !is ApiError || !error.isMealVoucherError) {
            val title = appContext.getString(R.string.error_generic_title)
            val message = error.localizedMessage
                ?: appContext.getString(R.string.error_generic)
            _events.send(LinkBenefitEvent.ShowError(title = title, message = message))
        } else {
            handleMealVoucherError(error)
        }
    }

    private suspend fun handleMealVoucherError(error: ApiError) {
        val title = appContext.getString(R.string.error_generic_title)
        val message = error.getLocalizedMessage(appContext)
        _events.send(
            LinkBenefitEvent.ShowError(
                title = title,
                message = message,
                recoverAction = error.wallyError?.defaultAction ?: "none",
            )
        )

        // Only this error starts the lock, and other meal voucher errors just show the dialog.
        if (error.wallyError == WallyError.MEAL_VOUCHER_TOO_MANY_WRONG_CODE) {
            startAntiHammeringTimer(error)
        }
    }

    private fun startAntiHammeringTimer(error: ApiError) {
        // The time left is lockUntilDate minus now, in milliseconds; a lock 90 s ahead gives
        // 90000. Missing data, a null parse or a date already passed returns early without
        // blocking.
        val timeLeft = error.wltInfo?.data
            ?.let { data -> data.fromJsonUtc(AntiHammeringDataError::class.java) }
            ?.let { antiHammeringData ->
                antiHammeringData.lockUntilDate.time - Date().time
            }
            ?.takeIf { it > 0 }
            ?: return

        _uiState.update { it.copy(isBlocked = true) }
        // Cancels any earlier countdown so two loops don't both write retryText, and an older loop
        // can't clear isBlocked early.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var remaining = timeLeft
            // A start of 2500 ms shows 2 sec, then 1 sec, then 0 sec, and reaches -500 to stop.
            // Time is counted down by delay rather than by checking the clock.
            while (remaining > 0) {
                val timeString = formatRemainingTime(remaining)
                _uiState.update { it.copy(retryText = timeString) }
                delay(1000)
                remaining -= 1000
            }
            // Runs only when the loop finishes, because cancellation skips it.
            _uiState.update { it.copy(isBlocked = false, retryText = null) }
        }
    }

    /**
     * For example, 3725000 ms shows as 1 h 2 min 5 sec. Hours are not wrapped, so 26 hours shows
     * as 26 h.
     */
    private fun formatRemainingTime(millisUntilFinished: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        return "%d h %d min %d sec".format(hours, minutes, seconds)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the countdown along with the view model.
        timerJob?.cancel()
    }
}
