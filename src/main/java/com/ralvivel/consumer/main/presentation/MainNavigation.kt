package com.ralvivel.consumer.main.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.ralvivel.consumer.main.presentation.main.navigation.MainDestination
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination

/**
 * The route of a tab's destination: the serial name under which composable<T> registers a
 * @Serializable object, its qualified class name.
 */
fun MainTabsDestination.getRoute(): String? = this::class.qualifiedName

/**
 * Switches tab as a bottom bar does: the tabs above the start one are popped with their state
 * saved, and the chosen tab is restored rather than stacked again.
 */
fun NavController.navigateTo(destination: MainTabsDestination) {
    navigate(destination) {
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Pushes a screen over the tabs; a second request for the screen on top does not stack a copy.
 */
fun NavController.navigateTo(destination: MainDestination) {
    navigate(destination) {
        launchSingleTop = true
    }
}
