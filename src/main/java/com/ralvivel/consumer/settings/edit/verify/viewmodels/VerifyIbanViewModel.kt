/*
 * Drives a screen where the user confirms a bank account by typing two transfer amounts, turning
 * user actions into a stream of screen states. The UI passes VerifyIbanAction values to onUser,
 * and each branch updates amount1, amount2 or iban and emits states on _state. InitUI has to come
 * first, because Verify, ConfirmResend and SignIban all read the stored iban. Repository calls run
 * inside blocks handed to the base class's run, and each call also gets a second block that emits
 * an error or an empty success state.
 */
package com.ralvivel.consumer.settings.edit.verify.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction
import com.ralvivel.consumer.settings.edit.verify.states.VerifyIbanState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyIbanViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    private var isFromRegistration = false

    init {
        // Falls back to false when the saved state has no IS_REGISTRATION entry; the flag is read
        // only when SignIban builds its success state.
        isFromRegistration = savedStateHandle.get<Boolean>("IS_REGISTRATION") ?: false
        // Fills the lateinit repository and profileData fields, so neither field may be read
        // before this call.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * With replay of 3, a collector that subscribes late still receives the last three emitted
     * states, such as HideFab, NextFocus and ShowFab.
     */
    private val _state = MutableSharedFlow<VerifyIbanState>(replay = 3)

    val state: SharedFlow<VerifyIbanState> = _state.asSharedFlow()

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var profileData: ProfileData

    /**
     * Holds the parsed value of each amount field, which is 0 while the field is empty.
     */
    private var amount1 = 0

    private var amount2 = 0

    /**
     * Set only by InitUI; stays null until that action arrives.
     */
    private var iban: MultiIbanResponse? = null

    internal fun onUser(action: VerifyIbanAction) {
        when (action) {
            VerifyIbanAction.ResendMoney -> {
                viewModelScope.launch {
                    _state.emit(VerifyIbanState.ResendMoneyTransferDialog)
                }
            }

            is VerifyIbanAction.Amount -> {
                when (action.type) {
                    VerifyIbanAction.AmountType.Amount1 -> {
                        // Parses the typed text as an Int, so "05" gives 5 and also reaches two
                        // characters, which moves focus; "5" gives 5 with no focus change.
                        amount1 =
                            if (action.amount.isNotEmpty()) action.amount.toInt() else 0
                        if (action.amount.length == 2) {
                            viewModelScope.launch {
                                _state.emit(VerifyIbanState.NextFocus)
                            }
                        }
                    }
                    VerifyIbanAction.AmountType.Amount2 -> {
                        amount2 =
                            if (action.amount.isNotEmpty()) action.amount.toInt() else 0
                        if (action.amount.length == 2) {
                            viewModelScope.launch {
                                _state.emit(VerifyIbanState.EndFocus)
                            }
                        }
                    }
                }
                // Re-evaluated after every edit of either field: amount1 12 with amount2 0 emits
                // HideFab, and both above 0 emits ShowFab.
                viewModelScope.launch {
                    _state.emit(
                        if (amount1 > 0 && amount2 > 0) VerifyIbanState.ShowFab
                        else VerifyIbanState.HideFab
                    )
                }
            }

            VerifyIbanAction.Verify -> run(viewModelScope, {
                _state.emit(VerifyIbanState.Loading)

                withContext(Dispatchers.IO) {
                    // Uses only the first pending verification whose type is INCOMING_TRANSFER.
                    val pendingVerification =
                        iban?.pendingVerifications?.data?.firstOrNull { p -> p.type == "INCOMING_TRANSFER" }

                    if (pendingVerification != null) {

                        repository.postPendingVerifications(
                            ibanId = iban?.id ?: "",
                            verificationId = pendingVerification.id,
                            amount1 = amount1,
                            amount2 = amount2
                        )

                        // BankTransferSuccess is emitted one second after the amounts are posted.
                        delay(1000)
                        _state.emit(VerifyIbanState.BankTransferSuccess)
                    }

                    else {
                        // When no matching verification exists, this emits an error with the
                        // second argument true, the same form the failure block uses.
                        run(this, {
                            _state.emit(VerifyIbanState.Error(null, true))
                        })
                    }
                }

            }, {
                _state.emit(VerifyIbanState.Error(it, true))
            })

            VerifyIbanAction.SignIban -> run(viewModelScope, {

                delay(3000)

                // Waits three seconds first, then refetches the profile with forceRefresh so that
                // requiredActions is current.
                val actives = repository.getProfileMe(forceRefresh = true)

                // The local iban is not yet declared inside its own initializer, so iban?.id here
                // reads the field stored by InitUI.
                val iban = repository.getIban(iban?.id ?: "")

                // A pending mandate with a signing URL is only relevant if the profile still requires signing
                when (iban.mandates?.data?.firstOrNull {
                    it.preSignedUrl?.url.isNullOrEmpty().not() && it.status == "PENDING"
                } != null && actives.requiredActions.contains("sign_mandate")) {
                    true -> {
                        _state.emit(
                            VerifyIbanState.Success(
                                iban = iban,
                                shouldOpenRegistration = isFromRegistration
                            )
                        )
                    }
                    false -> {
                        // Success(null) is also what the failure block emits, so a failed refresh
                        // looks the same to the UI as having no mandate to sign.
                        _state.emit(VerifyIbanState.Success(null))
                    }
                }

            }, {
                _state.emit(VerifyIbanState.Success(null))
            })

            is VerifyIbanAction.InitUI -> {
                // Stores the action's iban before launching, and a null value produces Error(null)
                // instead of InitUI.
                iban = action.iban

                viewModelScope.launch {
                    val ibanValue = iban

                    if (ibanValue != null) {
                        _state.emit(VerifyIbanState.InitUI(ibanValue))
                    }

                    else {
                        run(this, {
                            _state.emit(VerifyIbanState.Error(null))
                        })
                    }
                }
            }

            VerifyIbanAction.ConfirmResend -> run(viewModelScope, {
                _state.emit(VerifyIbanState.Loading)

                val ibanId = iban?.id
                // Unlike Verify, takes the first pending verification of any type.
                val pendingVerificationId = iban?.pendingVerifications?.data?.firstOrNull()?.id
                if (ibanId != null && pendingVerificationId != null) {
                    repository.resendBankTransfers(ibanId, pendingVerificationId)

                    delay(3000)
                    // After a three-second wait the profile is refetched and the result is
                    // discarded before BankTransferSent is emitted.
                    repository.getProfileMe(true)
                    _state.emit(VerifyIbanState.BankTransferSent)
                }

                else {
                    _state.emit(VerifyIbanState.Error(null))
                }
            }, {
                _state.emit(VerifyIbanState.Error(it))
            })
        }
    }
}
