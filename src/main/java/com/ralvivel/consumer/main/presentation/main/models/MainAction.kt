/*
 * Defines the closed set of events the main screen can receive: singleton objects for signals with
 * no data and data classes for events that carry values, so the compiler can check that a `when`
 * over MainAction covers every case.
 */
package com.ralvivel.consumer.main.presentation.main.models

import androidx.activity.result.ActivityResult
import androidx.core.graphics.Insets
import androidx.navigation.NavDestination
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonAction
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.core.api.models.RootDestination

/**
 * Because the interface is sealed, its direct subtypes must be in this package and module, so
 * adding an action makes every exhaustive `when` on MainAction fail to compile until it handles
 * the new case.
 */
sealed interface MainAction {
    data object Init : MainAction

    data object Resume : MainAction

    data object OnAppInForeground : MainAction

    data object UpdateMe : MainAction

    /**
     * position is passed through unchanged; nothing here checks its range.
     */
    data class PageScrolled(val position: Int) : MainAction

    data object RefreshNotifications : MainAction

    data class PayButtonClicked(
        val payButtonAction: PayButtonAction,
    ) : MainAction

    data object CollapsePayButton : MainAction

    data class SetSelectedStore(val store: Store) : MainAction

    data class SetSelectedQrCodeTab(val position: QrCodePosition, val tab: QrCodeTab) : MainAction

    data class DestinationChanged(val route: NavDestination) : MainAction

    /**
     * route is nullable, so handlers must cover a missing route.
     */
    data class TabDestinationChanged(val route: String?) : MainAction

    data class TabItemSelected(
        val destination: MainTabsDestination,
        val isReselection: Boolean,
    ) : MainAction

    data class UpdatePayButtonPosition(val value: Int) : MainAction

    /**
     * Wraps the framework ActivityResult, which holds the result code and an optional Intent.
     */
    data class ActivationResultReceived(val result: ActivityResult) : MainAction

    data class NotificationPermissionResult(val isGranted: Boolean) : MainAction

    /**
     * Leaving out params gives an empty map. Values are non-null Any, and data-class equality
     * compares them with their own equals.
     */
    data class ChangeDestination(val dest: RootDestination, val params: Map<String, Any> = emptyMap()) : MainAction

    /**
     * Defaults to true, so DialogDismissed() is the same as passing pickNextDialog = true.
     */
    data class DialogDismissed(val pickNextDialog: Boolean = true) : MainAction

    data object ScannerResultReceived : MainAction

    data class WindowInsetsApplied(val systemBarsInsets: Insets) : MainAction

    data object DismissPayButtonTooltip : MainAction

    data object DismissPayButtonAndHomeTooltips : MainAction

    data class NotificationReceived(val tab: Int, val button: Int) : MainAction

    data object GenerateNewExportTransactionTapped : MainAction

    data object GenerateNewAverageBalanceTapped : MainAction

    data object GenerateNewAverageInvestBalanceTapped : MainAction

    data object SetNextPeriodicReviewReminderDate : MainAction

    data object LoyaltySignupCompleted : MainAction

    data class ChangePayButtonVisibility(val show: Boolean) : MainAction

    data class SetRecurringPaymentBottomSheetDismissed(val skip: Boolean) : MainAction
}
