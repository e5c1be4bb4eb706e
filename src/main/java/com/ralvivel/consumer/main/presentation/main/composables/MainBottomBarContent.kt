/*
 * Builds a fixed home, services and invite tab list and hands it to MainBottomBar, with Home as
 * the current route and taps ignored.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.main.R
import com.ralvivel.consumer.main.presentation.getRoute
import com.ralvivel.consumer.main.presentation.tabs.navigation.IconSource
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavDefaults
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination

/**
 * The promo drawables come from this module's R, not from the shared resources R that the icon
 * tints use.
 */
@Composable
internal fun MainBottomBarContent() {
    // Home is selected through currentRoute below; the invite tab replaces both icons with promo
    // drawables carrying the "5 €" text.
    val items = listOf(
        MainBottomNavDefaults.homeItem,
        MainBottomNavDefaults.servicesItem,
        MainBottomNavDefaults.inviteItem.copy(
            unselectedIcon = IconSource.Local(R.drawable.ic_tab_invite_promo_unselected, "5 €"),
            selectedIcon = IconSource.Local(R.drawable.ic_tab_invite_promo_selected, "5 €"),
        )
    )

    // Because onItemClick does nothing, tapping a tab never moves the selection away from Home.
    MainBottomBar(
        currentRoute = MainTabsDestination.Home.getRoute(),
        bottomNavItems = items,
        onItemClick = {},
    )
}
