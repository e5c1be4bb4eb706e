/*
 * Drives the BNPL settings screen by loading the wallet's priority list and the user's valid IBANs
 * into one state flow, and turning user actions into one-shot UI events sent over a channel. Both
 * loads start in init, right after injection. An IBAN change moves through a bottom sheet, a
 * confirmation dialog and then ConfirmChangeIban, which calls the active repository and reloads
 * both data sets. The isIbanChanged flag persists across these calls and is reported on back
 * navigation.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsEvent
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsOptionsState
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileIban
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class BnplSettingsOptionViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var bnplRepository: BnplRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * Set only after changeIban returns without throwing, and passed with NavigateBack.
     */
    private var isIbanChanged = false

    private val _uiState = MutableStateFlow(
        BnplSettingsOptionsState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<BnplSettingsEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Injection must come before the two loads, because they read lateinit repositories that
        // would otherwise throw as uninitialized.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
        getBnplWallet()
        getDataForIbanBottomSheet()
    }

    fun onUser(action: BnplSettingsAction) {
        when (action) {
            is BnplSettingsAction.ConfirmBottomSheetIbanClicked -> {
                _uiState.update { it.copy(tmpIban = action.iban) }
                run(viewModelScope) {
                    _events.send(BnplSettingsEvent.ShowDialog)
                }
            }
            BnplSettingsAction.DismissBottomSheet -> run(viewModelScope) {
                _events.send(BnplSettingsEvent.CloseBottomSheet)
            }

            is BnplSettingsAction.AddNewIbanClicked -> run(viewModelScope) {
                _events.send(BnplSettingsEvent.CloseBottomSheet)
                _events.send(BnplSettingsEvent.NavigateToAddIban)
            }

            BnplSettingsAction.BackClicked -> run(viewModelScope) {
                _events.send(BnplSettingsEvent.NavigateBack(isIbanChanged))
            }

            BnplSettingsAction.InfoClicked -> run(viewModelScope) {
                _events.send(BnplSettingsEvent.NavigateToInfo)
            }

            is BnplSettingsAction.OnConfirmClick -> {
                // Picking the IBAN that is already active needs no confirmation, so only the sheet
                // closes. Any other IBAN is kept as tmpIban and the dialog is shown.
                if (action.iban.active) {
                    run(viewModelScope) {
                        _events.send(BnplSettingsEvent.CloseBottomSheet)
                    }
                } else {
                    _uiState.update { it.copy(tmpIban = action.iban) }
                    run(viewModelScope) {
                        _events.send(BnplSettingsEvent.ShowDialog)
                    }
                }
            }

            BnplSettingsAction.IbanClicked -> run(viewModelScope) {
                _events.send(BnplSettingsEvent.ShowBottomSheet)
            }

            is BnplSettingsAction.DismissDialog -> run(viewModelScope) {
                _events.send(BnplSettingsEvent.HideDialog)
            }

            BnplSettingsAction.DownloadIban -> {
                getDataForIbanBottomSheet()
            }

            is BnplSettingsAction.ConfirmChangeIban -> {
                // Tracked before the request starts, so a failed change is still counted.
                bnplAnalytics.trackChangeIbanConfirm("settings")
                run(viewModelScope, {
                    _events.send(BnplSettingsEvent.HideDialog)
                    _events.send(BnplSettingsEvent.CloseBottomSheet)
                    // isLoading is set back to false only by the getBnplWallet call below, or by
                    // the failure handler.
                    _uiState.update { it.copy(isLoading = true) }
                    activeRepository.changeIban(action.iban.id)

                    isIbanChanged = true

                    // Reloads the IBAN list and the wallet so that ibanActive and the priorities
                    // reflect the new IBAN.
                    getDataForIbanBottomSheet()
                    getBnplWallet()
                }) { exception ->

                    // On failure, reload the wallet priorities and report the error
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    getBnplWallet()
                    activityErrorHandler(ExceptionData(exception))
                }
            }
        }
    }

    private fun getBnplWallet() {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }
            val result = bnplRepository.getBnplWallet()
            // Sorted ascending by order, so priorities with orders 3, 1, 2 are shown as 1, 2, 3.
            _uiState.update { it.copy(isLoading = false, walletList = result.walletPriority.sortedBy { walletPriority -> walletPriority.order }) }

        }) {
            // On failure, the previous walletList is kept and only the spinner is cleared.
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    private fun getDataForIbanBottomSheet() {
        run(viewModelScope, {
            // Only IBANs with status VALID can be offered or shown as active.
            val result = profileRepository.getIbanList()
            val data =
                result.data.filter { profileIban -> profileIban.status == ProfileIban.Status.VALID }

            // Fetches the wallet a second time, independently of getBnplWallet, only to read which
            // IBAN the IBAN-source priority points to.
            val resultPriority = bnplRepository.getBnplWallet()
            val ibanPriority =
                resultPriority.walletPriority.find { it.source == WalletPriority.SourceType.IBAN }
            // ibanActive is null when the wallet has no IBAN priority or its ibanId is not among
            // the VALID IBANs.
            val selectedIban = data.find { it.id == ibanPriority?.ibanId }
            _uiState.update {
                it.copy(
                    ibanList = data,
                    ibanActive = selectedIban
                )
            }
        }) {
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
            // After a failed IBAN load, the wallet is still refreshed, so the priority list can
            // appear without the IBAN data.
            getBnplWallet()
        }
    }
}
