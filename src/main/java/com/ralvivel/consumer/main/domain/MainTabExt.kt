/*
 * Translates between the shared RootDestination enum and this feature's two target types: bottom
 * tabs (MainTabsDestination) and the other main destinations (MainDestination). The two
 * RootDestination mappings cover disjoint sets of values and return null outside their set.
 */
package com.ralvivel.consumer.main.domain

import com.ralvivel.consumer.main.presentation.main.navigation.MainDestination
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination
import com.ralvivel.shared.core.api.models.RootDestination

/**
 * Returns null for root values that are not tabs, such as STORES or QR_CODE; toMainDestination
 * maps those instead.
 */
fun RootDestination.toMainTabsDestination(): MainTabsDestination? {
    return when (this) {
        RootDestination.PROFILE -> MainTabsDestination.Profile
        RootDestination.SERVICES -> MainTabsDestination.Services
        RootDestination.INVITES -> MainTabsDestination.Invite
        RootDestination.LOYALTY -> MainTabsDestination.Loyalty
        RootDestination.INVEST -> MainTabsDestination.Invest
        RootDestination.ACCOUNTS -> MainTabsDestination.Accounts
        RootDestination.SAVINGS -> MainTabsDestination.Savings
        RootDestination.HOME -> MainTabsDestination.Home
        else -> null
    }
}

/**
 * QR_CODE and HOTP both open the QR code screen at the PAY_BUTTON position and differ only in the
 * starting tab, SCANNER versus OFFLINE. Tab values such as HOME give null.
 */
fun RootDestination.toMainDestination(): MainDestination? {
    return when (this) {
        RootDestination.STORES -> MainDestination.Stores
        RootDestination.QR_CODE ->
            MainDestination.QrCode(
                position = QrCodePosition.PAY_BUTTON,
                tab = QrCodeTab.SCANNER,
            )

        RootDestination.HOTP ->
            MainDestination.QrCode(
                position = QrCodePosition.PAY_BUTTON,
                tab = QrCodeTab.OFFLINE,
            )

        RootDestination.CONTACTS -> MainDestination.Contacts
        else -> null
    }
}

/**
 * Inverse of toMainTabsDestination for every tab; for example, Savings maps to SAVINGS, which maps
 * back to Savings. The when has no else, so a new tab type will not compile until it is mapped
 * here.
 */
fun MainTabsDestination.toMainDestination(): RootDestination {
    return when (this) {
        MainTabsDestination.Profile -> RootDestination.PROFILE
        MainTabsDestination.Services -> RootDestination.SERVICES
        MainTabsDestination.Invite -> RootDestination.INVITES
        MainTabsDestination.Loyalty -> RootDestination.LOYALTY
        MainTabsDestination.Invest -> RootDestination.INVEST
        MainTabsDestination.Savings -> RootDestination.SAVINGS
        MainTabsDestination.Home -> RootDestination.HOME
        MainTabsDestination.Accounts -> RootDestination.ACCOUNTS
    }
}
