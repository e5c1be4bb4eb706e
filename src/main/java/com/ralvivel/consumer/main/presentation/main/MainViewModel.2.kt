package com.ralvivel.consumer.main.presentation.main

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination.Companion.hasRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.presentation.getRoute
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.main.navigation.MainDestination
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.ui.toHomeInsets
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MainViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(MainState())
    val uiState = _uiState.asStateFlow()

    /**
     * Buffered so that one-off navigation events can be queued without waiting for a collector, up
     * to the channel's default capacity.
     */
    private val _events = Channel<MainEvent>(Channel.BUFFERED)

    private var selectedStore: Store? = null

    var currentTab: RootDestination? = null

    val payButtonTopInset: StateFlow<Int>

    private fun setupPayButton() {
        // Only an explicit true expands the button; any other result starts it collapsed.
        val payButtonState = when (configRepository.payButtonExpanded()) {
            true -> PayButtonState.EXPANDED
            else -> PayButtonState.COLLAPSED
        }
        _uiState.update {
            it.copy(payButtonState = payButtonState)
        }
    }

    fun onUser(action: MainAction) {
        when (action) {
            MainAction.Init -> handleInit()
            MainAction.UpdateMe -> viewModelScope.run {
                updateProfileMe(true)
            }

            MainAction.Resume -> handleResume()
            MainAction.OnAppInForeground -> expandPayButton()
            is MainAction.DialogDismissed -> handleDialogDismissed(action.pickNextDialog)
            MainAction.RefreshNotifications -> handleRefreshNotifications()
            is MainAction.NotificationPermissionResult -> handleNotificationPermissionResult(action.isGranted)
            MainAction.GenerateNewExportTransactionTapped -> viewModelScope.run {
                _events.send(MainEvent.NavigateToExportTransaction)
            }
            MainAction.GenerateNewAverageBalanceTapped -> viewModelScope.run {
                _events.send(MainEvent.NavigateToAverageBalance)
            }
            MainAction.GenerateNewAverageInvestBalanceTapped -> viewModelScope.run {
                _events.send(MainEvent.NavigateToAverageInvestBalance)
            }
            MainAction.SetNextPeriodicReviewReminderDate -> viewModelScope.run {
                setNextPeriodicReviewReminder()
            }
            is MainAction.NotificationReceived -> handleNotificationReceived(action.tab, action.button)
            is MainAction.TabItemSelected -> handleTabItemSelected(action.destination, action.isReselection)
            is MainAction.ActivationResultReceived -> handleActivationResultReceived(action.result)
            MainAction.ScannerResultReceived -> viewModelScope.run {
                // The scanner tap is tracked only when a tab is known, but the navigation event is
                // sent either way.
                currentTab?.let { analytics.trackQrScannerTap(it) }
                _events.send(MainEvent.NavigateToQrScanner)
            }
            is MainAction.DestinationChanged -> {
                // QR code, contacts and stores hide the pay button; tabs showcase it again
                if (action.route.hasRoute<MainDestination.QrCode>()
                    || action.route.hasRoute<MainDestination.Contacts>()
                    || action.route.hasRoute<MainDestination.Stores>()
                ) {
                    // The pay button is closed on the QR code, contacts and stores screens; other
                    // non-tab routes leave its state as it was.
                    _uiState.update { it.copy(payButtonState = PayButtonState.CLOSE) }
                } else if (action.route.hasRoute<MainDestination.Tabs>()) {
                    showcasePayButton()
                }
            }
            is MainAction.TabDestinationChanged -> {
                // The first bottom nav item whose route is a prefix of the new route wins, so the
                // order of bottomNavItems matters. A null route clears the current tab.
                currentTab = action.route?.let { route ->
                    uiState.value.bottomNavItems
                        .firstOrNull { navItem ->
                            route.startsWith(navItem.destination.getRoute().orEmpty())
                        }?.tab
                }
            }
            is MainAction.SetRecurringPaymentBottomSheetDismissed -> viewModelScope.run {
                // Nothing is written while no event date is stored. A non-numeric value would make
                // toLong() throw.
                val eventDateStr = tokenRepository.getEventDate()
                if (eventDateStr.isNotEmpty()) {
                    // The count is read before it is updated below, so the expiry uses the state
                    // from before this dismissal.
                    val count = tokenRepository.getRecurringPaymentToSetupCount()
                    setRecurringPaymentBottomSheetExpireTime(
                        if (action.wasDismissed) {
                            if (count == PendingRecurringPaymentActivation.INFINITE_VALUE_FOR_REMIND_ME_LATER) {
                                0
                            } else {
                                // Postpones the sheet by 86400 after the stored event date, one
                                // day if that value is in seconds.
                                eventDateStr.toLong() + 86400L
                            }
                        } else {
                            // An expiry of 0 is written when the sheet was not dismissed, or after
                            // "remind me later" is already in effect.
                            0
                        }
                    )

                    if (action.wasDismissed) {
                        // On the first dismissal, INFINITE_VALUE becomes the remind-me-later
                        // value. Later dismissals leave it as it is, and finite counts go to the
                        // use case.
                        when (count) {
                            PendingRecurringPaymentActivation.INFINITE_VALUE_FOR_REMIND_ME_LATER -> {}
                            PendingRecurringPaymentActivation.INFINITE_VALUE -> {
                                tokenRepository.setRecurringPaymentToSetupCount(
                                    PendingRecurringPaymentActivation.INFINITE_VALUE_FOR_REMIND_ME_LATER
                                )
                            }
                            else -> {
                                getPendingRecurringPaymentActivation.onRecurringPaymentToSetupCountFromDismissDialog()
                            }
                        }
                    }
                }
            }
            is MainAction.PayButtonClicked -> handlePayButtonClicked(action.payButtonAction)
            MainAction.CollapsePayButton -> handleCollapsePayButton()
            MainAction.DismissPayButtonTooltip -> handleDismissPayButtonTooltip()
            MainAction.DismissPayButtonAndHomeTooltips -> handleDismissPayButtonAndHomeTooltips()
            is MainAction.ChangePayButtonVisibility -> _uiState.update {
                it.copy(showPayButton = action.show)
            }
            is MainAction.ChangeDestination -> handleChangeDestination(action.dest, action.params)
            MainAction.LoyaltySignupCompleted -> handleLoyaltySignupCompleted()
            is MainAction.PageScrolled -> handlePageScrolled(action.position)
            is MainAction.WindowInsetsApplied -> mainInsetsProvider.setWindowInsets(action.systemBarsInsets.toHomeInsets())
            is MainAction.SetSelectedQrCodeTab -> {
                // Both tabs are copied first, so the update rewrites them together and changes
                // only the one for the given position.
                var leftQrCodeSelectedTab = _uiState.value.leftQrCodeSelectedTab
                var rightQrCodeSelectedSelectedTab = _uiState.value.rightQrCodeSelectedSelectedTab
                when(action.position) {
                    QrCodePosition.MAIN_PAGER_LEFT -> leftQrCodeSelectedTab = action.tab
                    QrCodePosition.MAIN_PAGER_RIGHT -> rightQrCodeSelectedSelectedTab = action.tab
                    // The pay button's QR code tab is not kept in the state.
                    QrCodePosition.PAY_BUTTON -> { /* No action needed */ }
                }
                _uiState.update {
                    it.copy(
                        leftQrCodeSelectedTab = leftQrCodeSelectedTab,
                        rightQrCodeSelectedSelectedTab = rightQrCodeSelectedSelectedTab,
                    )
                }
            }

            is MainAction.UpdatePayButtonPosition -> updatePayButtonPositionDebounced(action.value)

            is MainAction.SetSelectedStore -> {
                // Kept only in this view model; it is not part of uiState.
                selectedStore = action.store
            }
        }
    }

    companion object

}
