/*
 * Defines one fixed template per main tab, tying its RootDestination to a label string, unselected
 * and selected local icons, a MainTabsDestination and a test tag. BottomNavBuilderImpl adds these
 * in the configured order and uses copy() to get a variant when it needs a badge or different
 * icons. Labels come from the shared resources module, while icons come from the main module's
 * drawables.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.RootDestination

object MainBottomNavDefaults {

    /**
     * Home is added as is, with no badge or per-user change.
     */
    val homeItem = MainBottomNavItem(
        tab = RootDestination.HOME,
        label = R.string.home_title,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_home_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_home_selected),
        destination = MainTabsDestination.Home,
        testTag = "main_tab_home"
    )

    /**
     * showBadge is set on each build from the service count.
     */
    val servicesItem = MainBottomNavItem(
        tab = RootDestination.SERVICES,
        label = R.string.tab_services,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_services_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_services_selected),
        destination = MainTabsDestination.Services,
        testTag = "main_tab_services"
    )

    /**
     * Accounts, like savings, is added unchanged whenever it is configured.
     */
    val accountsItem = MainBottomNavItem(
        tab = RootDestination.ACCOUNTS,
        label = R.string.accounts_title,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_accounts_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_accounts_selected),
        destination = MainTabsDestination.Accounts,
        testTag = "main_tab_accounts"
    )

    /**
     * Both icons are replaced by promo drawables with amount text when an invite amount exists.
     */
    val inviteItem = MainBottomNavItem(
        tab = RootDestination.INVITES,
        label = R.string.invite_button,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_invite_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_invite_selected),
        destination = MainTabsDestination.Invite,
        testTag = "main_tab_invites"
    )

    val savingsItem = MainBottomNavItem(
        tab = RootDestination.SAVINGS,
        label = R.string.savings_title,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_savings_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_savings_selected),
        destination = MainTabsDestination.Savings,
        testTag = "main_tab_savings"
    )

    /**
     * Its badge is set on each build from required actions plus notifications.
     */
    val profileItem = MainBottomNavItem(
        tab = RootDestination.PROFILE,
        label = R.string.account_title,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_accounts_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_accounts_selected),
        destination = MainTabsDestination.Profile,
        testTag = "main_tab_profile"
    )

    /**
     * Added only when one of the loyalty conditions in BottomNavBuilderImpl holds.
     */
    val loyaltyItem = MainBottomNavItem(
        tab = RootDestination.LOYALTY,
        label = R.string.tab_loyalty,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_loyalty_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_loyalty_selected),
        destination = MainTabsDestination.Loyalty,
        testTag = "main_tab_loyalty"
    )

    /**
     * Added only for users with an invest profile that has products or required missing data.
     */
    val investItem = MainBottomNavItem(
        tab = RootDestination.INVEST,
        label = R.string.invest_header,
        unselectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_invest_unselected),
        selectedIcon = IconSource.Local(com.ralvivel.consumer.main.R.drawable.ic_tab_invest_selected),
        destination = MainTabsDestination.Invest,
        testTag = "main_tab_investments"
    )
}
