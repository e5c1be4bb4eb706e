/*
 * Lists the eight tab destinations as serializable singleton objects under one sealed interface,
 * so any exhaustive `when` over them must handle every tab.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

import kotlinx.serialization.Serializable

sealed interface MainTabsDestination {

    @Serializable
    data object Home : MainTabsDestination

    @Serializable
    data object Savings : MainTabsDestination

    @Serializable
    data object Invite : MainTabsDestination

    @Serializable
    data object Invest : MainTabsDestination

    @Serializable
    data object Loyalty : MainTabsDestination

    @Serializable
    data object Services : MainTabsDestination

    @Serializable
    data object Profile : MainTabsDestination

    @Serializable
    data object Accounts : MainTabsDestination

}
