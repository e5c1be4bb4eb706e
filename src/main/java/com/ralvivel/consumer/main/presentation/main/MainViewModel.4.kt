package com.ralvivel.consumer.main.presentation.main

import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.isScreenReaderOn
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonAction
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.customer.main.dialogs.MainDialogType
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.models.MainUiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    private var expandPayButtonJob: Job? = null
    private var showcasePayButtonJob: Job? = null

    private val _uiState = MutableStateFlow(MainState())
    val events: Flow<MainEvent> = Channel<MainEvent>().receiveAsFlow()

    private val notificationsCount = MutableStateFlow(0)

    private fun observeBotpressNotifications() {
        viewModelScope.launch {
            // Pairs the observer's latest value with the stored count. The observer value is
            // written back to notificationsCount, and the previously stored count goes to the
            // badge. MutableStateFlow drops equal values, so writing back an unchanged count does
            // not make combine emit again.
            combine(
                flow = botpressNotificationsObserver.notificationsReceivedFlow,
                flow2 = notificationsCount,
            ) { notificationsCount, totalUnreadNotificationsCount ->
                notificationsCount to totalUnreadNotificationsCount
            }.collect { (currentUnreadNotificationsCount, newNotificationsCount) ->
                notificationsCount.update { currentUnreadNotificationsCount }
                sessionVariables.updateIncreaseButtonBadgeCount(newNotificationsCount)
            }
        }
    }

    private fun handleNotificationReceived(
        currentUnreadNotificationsCount: Int,
        newNotificationsCount: Int,
    ) {
        // The badge is updated before the stored count changes.
        sessionVariables.updateIncreaseButtonBadgeCount(newNotificationsCount)
        notificationsCount.update { currentUnreadNotificationsCount }
    }

    private fun handlePayButtonClicked(payButtonAction: PayButtonAction) {
        run(viewModelScope) {
            // These three checks are independent, so a single click can run more than one branch.
            shouldExpandPayButton(payButtonAction).perform {
                expandPayButton()
            }

            shouldOpenPayInplace(payButtonAction).perform {
                // stateIn without an initial value suspends until the channel delivers its first
                // directive, so the state below is not updated before one arrives.
                val directive = directiveChannel.receiveAsFlow().stateIn(viewModelScope)
                _uiState.update { it.copy(perform = directive, performingDirective = true) }

                sessionFlowHandler.cancelPayFlow()
                // Any pending expand job is cancelled first so it cannot take effect after the
                // collapse below.
                expandPayButtonJob?.cancel()
                collapsePayButton()

                sessionFlowHandler.emitBarcodeFromNavigation(externalIdentifiers = emptyList())
            } otherwise {
                sessionFlowHandler.handleBarcode(ScanDestination.PAY)
            }

            shouldOpenQuickLinks(payButtonAction).perform {
                sessionFlowHandler.handleBarcode(ScanDestination.QUICK_LINKS)
            } otherwise {
                sessionFlowHandler.cancelQuickLinksFlow()
            }
        }
    }

    private fun collapsePayButton() {
        // While a screen reader is on, the button is never collapsed and keeps its current state.
        if (!appContext.isScreenReaderOn) {
            _uiState.update { it.copy(payButtonState = PayButtonState.COLLAPSED) }
        }
    }

    private fun handleCollapsePayButton() {
        // Unlike the pay click path, this also stops the showcase job.
        showcasePayButtonJob?.cancel()
        expandPayButtonJob?.cancel()
        collapsePayButton()
    }

    private fun handleDismissPayButtonTooltip() {
        _uiState.update { it.copy(payButtonTooltipVisible = false) }
        // This flag stops the tooltip from being queued again. It also gates the new-changes
        // bottom sheet.
        preferences.payButtonTooltipShown = true
        handleDialogDismissed(pickNextDialog = true)
    }

    private fun handleDismissPayButtonAndHomeTooltips() {
        _uiState.update { it.copy(payButtonTooltipVisible = false) }
        preferences.payButtonTooltipShown = true
        preferences.homeTooltipsShown = true

        run(viewModelScope) {
            // HOME_TOOLTIPS is removed from the queue before the next dialog is picked, so it
            // cannot be the one chosen.
            dialogsHandler.removeDialog(MainDialogType.HOME_TOOLTIPS)
            handleDialogDismissed(pickNextDialog = true)
        }
    }

    private suspend fun shouldShowNewChangesBottomSheet() {
        val isNewChangesBottomSheetShown = preferences.newChangesBottomSheetShown
        // The new-changes sheet needs HOME as a tab and a pay button tooltip that was already
        // shown. Nothing here sets newChangesBottomSheetShown.
        if (isWayfareActive() && hasPayButtonTooltipBeenShown() && !isNewChangesBottomSheetShown) {
            dialogsHandler.addDialog(MainDialogType.NEW_CHANGES_BOTTOM_SHEET)
        }
    }

    private suspend fun shouldShowPayButtonTooltip() {
        if (!hasPayButtonTooltipBeenShown()) {
            dialogsHandler.addDialog(MainDialogType.PAY_BUTTON_TOOLTIP)
        }
    }

    private suspend fun shouldShowBnplOnboardingBottomSheet() {
        val businessProfile = sessionVariables.getProfile()
        if (businessProfile.hasBnplServiceActive() && preferences.showBnplOnBoardingBottomSheet) {
            dialogsHandler.addDialog(MainDialogType.BNPL_ONBOARDING)
        }
    }

    private suspend fun shouldShowSatistagOnboardingBottomSheet() {
        val isFeatureActive = configRepository.getSatistagConfig().isFeatureActive()
        val showSatistagOnboardingBottomSheet = preferences.showSatistagOnboardingBottomSheet
        if (showSatistagOnboardingBottomSheet && isFeatureActive) {
            dialogsHandler.addDialog(MainDialogType.SATISTAG_ONBOARDING)
        }
    }

    private suspend fun shouldShowHomeTooltips() {
        val homeTooltipsShown = preferences.homeTooltipsShown
        if (isWayfareActive() && !homeTooltipsShown) {
            dialogsHandler.addDialog(MainDialogType.HOME_TOOLTIPS)
        }
    }

    private suspend fun shouldShowAccountsTooltips() {
        val accountsTooltipsShown = preferences.accountsTooltipsShown
        if (isWayfareActive() && !accountsTooltipsShown) {
            dialogsHandler.addDialog(MainDialogType.ACCOUNTS_TOOLTIPS)
        }
    }

    private fun hasPayButtonTooltipBeenShown(): Boolean {
        return preferences.payButtonTooltipShown
    }

    /**
     * Wayfare counts as active only when HOME is one of the main navigation tabs.
     */
    private fun isWayfareActive(): Boolean {
        return configRepository.mainNavigationTabs.contains(RootDestination.HOME)
    }

    private fun observeHomeUiEvents() {
        run(viewModelScope) {
            mainEventBus.getEvents().collect {
                when (it) {
                    is MainUiEvent.ShowOnboardingBottomSheet -> {
                        dialogsHandler.addDialog(MainDialogType.HOME_ONBOARDING)
                    }

                    is MainUiEvent.ToggleAccountsTooltips -> {
                        // This queues the dialog without checking accountsTooltipsShown, unlike
                        // shouldShowAccountsTooltips.
                        dialogsHandler.addDialog(MainDialogType.ACCOUNTS_TOOLTIPS)
                    }

                    is MainUiEvent.OnboardingBottomSheetShown -> {
                        // Only the flag is stored here. No dialog is added or removed.
                        preferences.onboardingBottomSheetShown = true
                    }
                }
            }
        }
    }
}
