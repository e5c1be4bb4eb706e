/*
 * Drives phone-number verification: it submits a typed code, refreshes the profile, and resends
 * the code to a normalized number while limiting resends with a countdown. Each outcome is
 * published as a VerifyPhoneState on a shared flow that replays the latest state to new
 * collectors. isPhoneValid must run before a Resend because it stores the region code that
 * normalization reads. A successful resend, or an anti-hammering error with a positive lock,
 * starts the same countdown, which emits remaining seconds each tick and a final disable state;
 * onCleared cancels it.
 */
package com.ralvivel.consumer.settings.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.settings.actions.VerifyPhoneAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.VerifyPhoneState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.core.ui.errors.ApiError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Dagger supplies the constructor arguments, while the two lateinit fields below are filled by the
 * settings component inside init.
 */
class PhoneVerifyViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * replay = 1 lets a collector that subscribes late receive the most recent state at once.
     */
    private val _sharedFlow: MutableSharedFlow<VerifyPhoneState> = MutableSharedFlow(replay = 1)

    val sharedFlow: SharedFlow<VerifyPhoneState>
        get() = _sharedFlow

    /**
     * Lock length in seconds, where 0 means unlocked; it is set from a server error or to 60 after
     * a resend, and reset when the timer finishes.
     */
    private var lockExpireIn: Long = 0

    /**
     * Kept so that a new countdown can cancel the running one and onCleared can stop it.
     */
    private var countAntiHammeringDownTimer: CountDownTimer? = null

    init {
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    override fun onCleared() {
        countAntiHammeringDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * Assigned only in isPhoneValid; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var country:String

    internal fun onUser(action: VerifyPhoneAction) {
        when (action) {
            is VerifyPhoneAction.Update -> {
                run(viewModelScope, {
                    _sharedFlow.emit(VerifyPhoneState.Loading)
                    // Only digits are sent, so "123 456" is submitted as "123456".
                    repository.verifyPhoneNumber(action.code.filter { it.isDigit() })
                    // The profile is fetched again and pushed into profileFlow before Success is
                    // emitted.
                    val profile = repository.getProfileMe(true).also { profileFlow.updateProfile(it) }
                    _sharedFlow.emit(VerifyPhoneState.Success)
                }, { throwable, errorData ->
                    viewModelScope.launch {
                        _sharedFlow.emit(VerifyPhoneState.Error(throwable))
                    }
                    true
                })
            }

            is VerifyPhoneAction.Updating -> {
                viewModelScope.launch {
                    // The flag is true only for exactly six digits, so "12-34-56" passes and
                    // "12345" does not.
                    _sharedFlow.emit(VerifyPhoneState.Updating(action.code.isCodeValid()))
                }
            }

            is VerifyPhoneAction.Resend -> {
                run(viewModelScope, {
                    // The stored country is passed as the default region for the number.
                    val e164FormatNumber = action.phone.normalizePhoneNumberE164(defaultRegion = country)
                    repository.changePhoneNumber(e164FormatNumber)
                    // No throwable is passed, so the lock is 60 seconds and the counter flag is
                    // false.
                    startAntiHammeringTimer()
                }, { throwable, errorData ->
                    checkAntiHammering(throwable)
                    true
                })
            }

            VerifyPhoneAction.GetProfile -> TODO()
        }
    }

    internal fun isPhoneValid(phone: String?, code: String): Boolean {
        this.country = code
        availableRegions
        phone ?: return false
        return phone.isValidPhoneNumber(this.getCurrentRegionName())
    }

    private fun String.isCodeValid(): Boolean {
        return this.filter { it.isDigit() }.length == 6
    }

    private fun getCurrentRegionName(): String {
        val availableRegionsCode = availableRegions
        val indexOfCountry = availableRegionsCode.indexOf(country)
        return availableRegions[indexOfCountry]
    }

    /**
     * Only an ApiError whose data parses as AntiHammeringDataError counts as a lock; other errors
     * emit Error, and a lock of 0 or less emits nothing.
     */
    private fun checkAntiHammering(throwable: Throwable) {
        val antiHammering: AntiHammeringDataError? = if (throwable is ApiError) {
            throwable.wltInfo?.data?.fromJsonUtc(AntiHammeringDataError::class.java)
        } else null
        if (antiHammering == null) {
            viewModelScope.launch {
                _sharedFlow.emit(VerifyPhoneState.Error(throwable))
            }
        }
        antiHammering?.let {
            lockExpireIn = it.lockExpireIn
            if (lockExpireIn > 0)
                startAntiHammeringTimer(throwable)
        }
    }

    // Without an error (a successful resend) the lock lasts 60 seconds.
    private fun startAntiHammeringTimer(throwable: Throwable? = null) {
        throwable ?: run { lockExpireIn = 60L }
        // Cancelling first keeps a single timer emitting.
        countAntiHammeringDownTimer?.cancel()
        countAntiHammeringDownTimer = object :
            CountDownTimer(lockExpireIn * 1000, 1000L) {
            // Integer division gives whole seconds, e.g. 59999 ms becomes 59; the flag is true
            // when the lock came from an error.
            override fun onTick(millisUntilFinished: Long) {
                viewModelScope.launch {
                    _sharedFlow.emit(
                        VerifyPhoneState.EnableCounter(
                            millisUntilFinished / 1000,
                            throwable != null
                        )
                    )
                }
            }

            override fun onFinish() {
                lockExpireIn = 0L
                viewModelScope.launch {
                    _sharedFlow.emit(VerifyPhoneState.DisableCounter)
                }
            }
        }.also { it.start() }
    }
}
