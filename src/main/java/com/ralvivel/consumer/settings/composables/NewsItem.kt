/*
 * Draws the news section from the news part of the settings state, forwarding setting-key clicks
 * and String-carrying card clicks to the two callbacks held by the class.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.SettingsKey

internal class NewsItem(
    private val uiState: SettingsUIState,
    private val onSettingsItemClicked: (SettingsKey) -> Unit,
    private val onCardClicked: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        NewsSection(
            uiState = uiState.news,
            onSettingsItemClicked = { onSettingsItemClicked(it) },
            onCardClicked = { onCardClicked(it) },
        )
    }
}
