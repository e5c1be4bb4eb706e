/*
 * Holds an immutable snapshot of the main screen's UI state: pay button visibility and mode,
 * bottom navigation items, badge and dialog flags, the selected QR code tabs and the starting tab.
 */
package com.ralvivel.consumer.main.presentation.main.models

import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavItem
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination

/**
 * Every field has a default, so MainState() is a usable first state and copy() can change single
 * fields. The pay button starts shown and EXPANDED, the left QR code tab starts on SCANNER and the
 * right on OFFLINE, and navigation starts at Home with no bottom items.
 */
internal data class MainState(
    val isWayfareActive: Boolean = false,
    val showPayButton: Boolean = true,
    val payButtonState: PayButtonState = PayButtonState.EXPANDED,
    val showPayButtonTooltip: Boolean = false,
    val isCenterPageVisible: Boolean = true,
	val isLoyaltyEnabled: Boolean = false,
	val showSavingsProducts: Boolean = false,
	val bottomNavItems: List<MainBottomNavItem> = emptyList(),
	val showContactNotificationBadge: Boolean = false,
	val leftQrCodeSelectedTab: QrCodeTab = QrCodeTab.SCANNER,
	val rightQrCodeSelectedSelectedTab: QrCodeTab = QrCodeTab.OFFLINE,
	val startDestination: MainTabsDestination = MainTabsDestination.Home,
	val showLoyaltyNoticeBadge: Boolean = false,
	val isAvailableProductsShowed: Boolean = false,
	val tabToSelectRequest: Boolean = false,
	val isDialogShowing: Boolean = false,
)
