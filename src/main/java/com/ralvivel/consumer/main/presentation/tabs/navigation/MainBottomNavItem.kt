/*
 * Describes one bottom navigation entry by pairing a root tab with its two icons, its target
 * destination, an optional badge flag and a test tag.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

import com.ralvivel.shared.core.api.models.RootDestination

data class MainBottomNavItem(
    val tab: RootDestination,
    val label: Int,
    val unselectedIcon: IconSource,
    val selectedIcon: IconSource,
    val destination: MainTabsDestination,
    val showBadge: Boolean = false,
    val testTag: String = ""
)
