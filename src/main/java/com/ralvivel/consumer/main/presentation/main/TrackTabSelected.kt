/*
 * Maps a tab destination to a main destination and tracks it; tabs that map to null produce no
 * analytics event.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.main.domain.toMainDestination
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination

internal fun MainViewModel.trackTabSelected(tabDestination: MainTabsDestination) {
    tabDestination.toMainDestination()?.let { analytics.trackTabSelected(it) }
}
