/*
 * Runs the email verification screen: onUser turns user actions into work whose progress is
 * published as VerifyEmailState values on a replaying shared flow that the UI collects. Resend
 * calls repository.changeEmail, while Verify sends the digits-only code, reloads the profile and
 * pushes it to profileFlow. When a failure is an ApiError carrying anti-hammering data,
 * checkAntiHammering stores the lock length in lockExpireIn and runs a one-second countdown that
 * emits the remaining seconds and then clears the lock. While lockExpireIn is non-zero the confirm
 * button stays hidden.
 */
package com.ralvivel.consumer.settings.viewmodels

import android.os.CountDownTimer
import android.text.Editable
import android.widget.EditText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.codeTextFormatter
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.models.errors.AntiHammeringException
import com.ralvivel.consumer.settings.actions.VerifyEmailAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.VerifyEmailState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.core.ui.errors.ApiError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class VerifyEmailViewModel
@Inject
constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    // Injection fills the lateinit repository and profileFlow fields, so it must run before any
    // action reaches them.
    init {
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var profileFlow: ProfileFlow

    // With replay = 1, a collector that subscribes later, for example after a configuration
    // change, gets the latest state at once; emit is a suspend call, so non-suspending code wraps
    // it in viewModelScope.launch.
    private val _sharedFlow = MutableSharedFlow<VerifyEmailState>(replay = 1)
    private var countAntiHammeringDownTimer: CountDownTimer? = null

    // region spb-functions

    internal fun onUser(action: VerifyEmailAction) {
        when (action) {
            is VerifyEmailAction.Resend -> changeEmail(action.email)
            is VerifyEmailAction.Verify -> verifyEmail(action.code.filter { it.isDigit() })
            is VerifyEmailAction.Updating -> {
                viewModelScope.launch {
                    // The confirm button is shown only for a full 6-digit code and no active lock
                    if (action.code.filter { it.isDigit() }.length == 6 && lockExpireIn == 0L) {
                        _sharedFlow.emit(VerifyEmailState.ShowFab)
                    } else {
                        _sharedFlow.emit(VerifyEmailState.HideFab)
                    }
                }
            }
        }
    }

    private fun changeEmail(newEmail: String) {
        viewModelScope.launch { _sharedFlow.emit(VerifyEmailState.Resending) }
        run(viewModelScope, {
            repository.changeEmail(newEmail)
            _sharedFlow.emit(VerifyEmailState.ResendSuccess)
        }, { it, _ ->
            checkAntiHammering(it)
            if (it is AntiHammeringException) {
                viewModelScope.launch { _sharedFlow.emit(VerifyEmailState.ResendError) }
            }
            true
        })
    }

    private fun verifyEmail(token: String) {
        run(viewModelScope, {
            // Loading is emitted before the network call, so the UI can show progress while it
            // runs.
            _sharedFlow.emit(VerifyEmailState.Loading)
            repository.verifyEmail(token)
            // The profile is fetched again after verification so profileFlow observers see its
            // current state.
            val refreshedProfile = repository.getProfileMe(true)
            profileFlow.updateProfile(refreshedProfile)
            _sharedFlow.emit(VerifyEmailState.Success)
        }, { it, _ ->
            viewModelScope.launch {
                // Error is emitted before checkAntiHammering, so the UI gets it before any
                // UpdateRetry ticks.
                _sharedFlow.emit(VerifyEmailState.Error(it))
                checkAntiHammering(it)
            }
            true
        })
    }

    internal fun codeFormatter(editText: EditText, editable: Editable) {
        codeTextFormatter(editText, editable, intArrayOf(3))
    }

    val sharedFlow: SharedFlow<VerifyEmailState>
        get() = _sharedFlow

    // Only an ApiError whose wltInfo data parses as anti-hammering JSON changes the lock; other
    // errors leave lockExpireIn and any running timer as they are.
    private fun checkAntiHammering(it: Throwable) {
        if (it is ApiError) {
            val antiHammeringData =
                it.wltInfo?.data?.fromJsonUtc(AntiHammeringDataError::class.java)
            if (antiHammeringData != null) {
                lockExpireIn = antiHammeringData.lockExpireIn
                if (lockExpireIn > 0) {
                    // The previous countdown is cancelled so two timers never emit interleaved
                    // values.
                    countAntiHammeringDownTimer?.cancel()
                    countAntiHammeringDownTimer = object :
                        CountDownTimer(lockExpireIn.times(1000), 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            viewModelScope.launch {
                                // Integer division truncates, so 29400 ms left shows as 29.
                                _sharedFlow.emit(VerifyEmailState.UpdateRetry(millisUntilFinished / 1000))
                            }
                        }

                        override fun onFinish() {
                            // Clearing the lock lets the next Updating action show the confirm
                            // button again.
                            lockExpireIn = 0L
                            viewModelScope.launch {
                                _sharedFlow.emit(VerifyEmailState.HideRetry)
                            }
                        }
                    }
                        .apply { start() }
                }
            }
        }
    }

    // Lock length in seconds read by onUser, set by checkAntiHammering and cleared by the timer; 0
    // means no lock.
    private var lockExpireIn: Long = 0L

    override fun onCleared() {
        // Cancelling stops the timer from launching emits after the ViewModel is cleared.
        countAntiHammeringDownTimer?.cancel()
        super.onCleared()
    }

    // endregion spb-functions
}
