/*
 * Defines the one event type, which asks for navigation to a given main tab destination.
 */
package com.ralvivel.consumer.main.presentation.tabs.models

import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination

sealed interface MainTabsEvent {
    data class NavigateToTab(val destination: MainTabsDestination) : MainTabsEvent
}
