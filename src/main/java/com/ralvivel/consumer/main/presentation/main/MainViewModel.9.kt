package com.ralvivel.consumer.main.presentation.main

import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.presentation.main.models.ExportTransactionState
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.customer.main.dialogs.MainDialogType
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// This file shows part of the MainViewModel class: the coroutine that picks the next
// dialog to show and emits it. The members below are declared in the other parts of the class:
//   val sessionVariables: SessionVariables
//   val preferences: PreferencesDataSource
//   val dialogsHandler: MainDialogsHandler
//   private suspend fun retrieveExportTransaction()
//   private suspend fun retrieveExportAverageBalance()
//   private suspend fun retrieveExportInvestBalance()
class MainViewModel : BaseViewModel() {

    @Inject
    lateinit var mainEventBus: MainEventBus

    internal lateinit var _events: Channel<MainEvent>
    private lateinit var _exportTransactionState: MutableStateFlow<ExportTransactionState>
    internal lateinit var _uiState: MutableStateFlow<MainState>
    private var showWayfareTooltipAsUpdate = false

    /**
     * Flag dedicated to avoid multiple dialogs from being emitted with multiple dialogsToShow events.
     */
    private var isDialogShowing = false

    /**
     * May still be null when the guardian dialog is emitted. It is passed as-is.
     */
    private var documentsForGuardian: List<UnderageRequests>? = null
    /**
     * May still be null when the recovery dialog is emitted. It is passed as-is.
     */
    private var recoveryReasons: AutoRecoveryIdentityReasons? = null


    /**
     * Shows at most one queued dialog per call, always the first in the handler's list. Each
     * branch removes its type from the handler before emitting, so a later call moves on to the
     * next entry.
     */
    private fun pickDialogToShow() {
        // A dialog is already on screen, so nothing is picked until the flag is released.
        if (isDialogShowing) return

        // Runs in viewModelScope, so the suspending sends and data loads stop when the ViewModel
        // is cleared.
        run(viewModelScope) {
            // An empty list gives null and falls to the else branch, which shows nothing.
            when (dialogsHandler.getDialogsToShow().firstOrNull()) {
                MainDialogType.SIGN_COMPLETED -> {
                    dialogsHandler.removeDialog(MainDialogType.SIGN_COMPLETED)
                    isDialogShowing = true
                    _events.send(MainEvent.ShowSignCompletedDialog)
                }

                MainDialogType.ACTIVATION_STATE -> {
                    dialogsHandler.removeDialog(MainDialogType.ACTIVATION_STATE)
                    isDialogShowing = true
                    // Cleared before the null check, so it stays off even when no dialog is shown
                    // for this entry.
                    sessionVariables.showProfileActivation = false
                    val activationState = sessionVariables.profile.currentProfileActivationState
                    if (activationState != null) {
                        _events.send(MainEvent.ShowActivationStateDialog(activationState))
                    } else {
                        // No dialog was shown, so release the flag before picking the next one
                        isDialogShowing = false
                        pickDialogToShow()
                    }

                }

                MainDialogType.SET_BUDGET_FIRST -> {
                    dialogsHandler.removeDialog(MainDialogType.SET_BUDGET_FIRST)
                    sessionVariables.suggestBudgetBsAlreadyShown = true
                    isDialogShowing = true
                    _events.send(MainEvent.ShowSetBudgetFirstDialog)
                }

                MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE -> {
                    dialogsHandler.removeDialog(MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE)
                    isDialogShowing = true
                    _events.send(MainEvent.ShowGuardianSignForUnderage(documentsForGuardian))
                }

                MainDialogType.NOTIFICATION_PERMISSION -> {
                    dialogsHandler.removeDialog(MainDialogType.NOTIFICATION_PERMISSION)
                    isDialogShowing = true
                    _events.send(MainEvent.RequestNotificationPermission)
                }

                MainDialogType.MARKETING_PREFERENCES -> {
                    dialogsHandler.removeDialog(MainDialogType.MARKETING_PREFERENCES)
                    isDialogShowing = true
                    _events.send(MainEvent.ShowMarketingPrefsDialog)
                }

                MainDialogType.IDENTITY_DOCUMENT_RECOVERY -> {
                    try {
                        dialogsHandler.removeDialog(MainDialogType.IDENTITY_DOCUMENT_RECOVERY)
                        isDialogShowing = true
                        _events.send(MainEvent.ShowIdentityRecoveryDialog(recoveryReasons))
                    } catch (e: Exception) {
                        isDialogShowing = false
                        pickDialogToShow()
                    }
                }

                // The sheet is opened before its data loads, so a slow or failing load is shown
                // inside the open sheet.
                MainDialogType.EXPORT_TRANSACTION -> {
                    try {
                        dialogsHandler.removeDialog(MainDialogType.EXPORT_TRANSACTION)
                        isDialogShowing = true
                        _events.send(MainEvent.ShowExportTransactionBottomSheet(isClosable = false))
                    } catch (e: Exception) {
                        _exportTransactionState.update { it.copy(isLoading = false, hasServiceError = true) }
                        return@run
                    }

                    try {
                        retrieveExportTransaction()
                    } catch (e: Exception) {
                        _exportTransactionState.update { it.copy(isLoading = false, hasServiceError = true) }
                    }

                }

                MainDialogType.EXPORT_AVERAGE_BALANCE -> {
                    try {
                        dialogsHandler.removeDialog(MainDialogType.EXPORT_AVERAGE_BALANCE)
                        isDialogShowing = true
                        _events.send(MainEvent.ShowExportTransactionBottomSheet(isClosable = false))
                    } catch (e: Exception) {
                        _exportTransactionState.update { it.copy(isLoading = false, hasServiceError = true) }
                        return@run
                    }

                    try {
                        retrieveExportAverageBalance()
                    } catch (e: Exception) {
                        _exportTransactionState.update { it.copy(isLoading = false, hasServiceError = true) }
                    }

                }

                MainDialogType.EXPORT_AVERAGE_INVEST_BALANCE -> {
                    try {
                        dialogsHandler.removeDialog(MainDialogType.EXPORT_AVERAGE_INVEST_BALANCE)
                        isDialogShowing = true
                        _events.send(MainEvent.ShowExportTransactionBottomSheet(isClosable = false))
                    } catch (e: Exception) {
                        _exportTransactionState.update { it.copy(isLoading = false, hasServiceError = true) }
                        return@run
                    }

                    try {
                        retrieveExportInvestBalance()
                    } catch (e: Exception) {
                        _exportTransactionState.update { it.copy(isLoading = false, hasServiceError = true) }
                    }

                }
                MainDialogType.BNPL_ONBOARDING -> {
                    val product =
                        sessionVariables.profile.current?.bnpl?.products?.data?.firstOrNull()
                    // The limit is shown only when the service is active and the first product has
                    // a max spend amount. Otherwise an empty string is sent.
                    val capitaliseLimit = if (
                        sessionVariables.profile.hasBnplServiceActive()
                        && product?.maxSpendAmount != null
                    ) {
                        // Formatted with zero decimal places.
                        val amount =
                            Money(product.maxSpendAmount, product.currency).toStringWithDecimals(
                                minDecimals = 0,
                                maxDecimals = 0,
                                forceDecimals = true
                            )
                        amount
                    } else null

                    dialogsHandler.removeDialog(MainDialogType.BNPL_ONBOARDING)
                    // The preference is turned off before emitting, along with removing the queued
                    // entry.
                    preferences.showBnplOnBoardingBottomSheet = false
                    isDialogShowing = true
                    _events.send(MainEvent.ShowBnplOnboarding(capitaliseLimit ?: ""))
                }

                MainDialogType.SATISTAG_ONBOARDING -> {
                    dialogsHandler.removeDialog(MainDialogType.SATISTAG_ONBOARDING)
                    preferences.showSatistagOnboardingBottomSheet = false
                    isDialogShowing = true
                    _events.send(MainEvent.ShowSatistagOnboarding)
                }

                MainDialogType.PERIODIC_REVIEW -> {
                    dialogsHandler.removeDialog(MainDialogType.PERIODIC_REVIEW)
                    isDialogShowing = true
                    _events.send(MainEvent.ShowPeriodicReviewDialog)
                }

                // This bottom sheet goes through the shared event bus and does not set
                // isDialogShowing, so it does not block the next pick.
                MainDialogType.NEW_CHANGES_BOTTOM_SHEET -> {
                    mainEventBus.emit(MainUiEvent.ShowNewChangesBottomSheet)
                    dialogsHandler.removeDialog(MainDialogType.NEW_CHANGES_BOTTOM_SHEET)
                }

                MainDialogType.PAY_BUTTON_TOOLTIP -> {
                    dialogsHandler.removeDialog(MainDialogType.PAY_BUTTON_TOOLTIP)
                    isDialogShowing = true
                    // This tooltip is driven by UI state rather than a one-shot event, and the
                    // flag is mirrored there.
                    _uiState.update { it.copy(isDialogShowing = true) }
                }

                // The first time in this ViewModel, new-user tooltips are shown. Doing so also
                // marks the new-changes sheet as seen and drops it from the queue. Later times
                // show the old-user tooltips.
                MainDialogType.HOME_TOOLTIPS -> {
                    val event = if (showWayfareTooltipAsUpdate) {
                        MainUiEvent.ShowHomeOldUserTooltips
                    } else {
                        preferences.newChangesBottomSheetShown = true
                        dialogsHandler.removeDialog(MainDialogType.NEW_CHANGES_BOTTOM_SHEET)
                        MainUiEvent.ShowHomeNewUserTooltips
                    }
                    // Set after choosing the event, so only the first pass takes the new-user
                    // path.
                    showWayfareTooltipAsUpdate = true
                    mainEventBus.emit(event)
                    dialogsHandler.removeDialog(MainDialogType.HOME_TOOLTIPS)
                }

                MainDialogType.ACCOUNTS_TOOLTIPS -> {
                    mainEventBus.emit(MainUiEvent.ShowAccountsTooltips)
                    dialogsHandler.removeDialog(MainDialogType.ACCOUNTS_TOOLTIPS)
                }

                else -> {}
            }
        }
    }

}
