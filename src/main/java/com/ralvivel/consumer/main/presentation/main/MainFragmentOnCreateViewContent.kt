/*
 * Builds the main fragment's Compose content. It collects the view model's UI state and one-off
 * events with the lifecycle, then passes each event to the fragment together with the remembered
 * navigation controller. Finally it draws MainScreen from the latest state.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.main.presentation.main.models.MainEvent

@Suppress("ktlint")
class MainFragmentOnCreateViewContent(private val fragment:MainFragment) {

    @Composable
    fun Content() {
        val state = fragment.viewModel.uiState.collectAsStateWithLifecycle()
        val navController = rememberNavController()
        // The handler is remembered with fragment and navController as keys, so the same lambda is
        // reused across recompositions until either key changes.
        fragment.viewModel.events.CollectEventsWithLifecycle(
            remember(
                fragment,
                navController
            ) {
                { event: MainEvent -> fragment.onEvent(event, navController) }
            }
        )
        fragment.MainScreen(
            state.value,
            navController
        )
    }
}
