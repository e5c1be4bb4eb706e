/*
 * Renders the general settings entry of the settings list as a spacing gap followed by the
 * settings section, built from the settings part of the shared settings state.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.SettingsKey

internal class SettingsContentSettingsItem(
    private val uiState: SettingsUIState,
    private val onSettingsItemClicked: (SettingsKey) -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The gap height is read from dimension resources, so it follows the active
        // configuration's values.
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.spacing_6))
        )
        // Clicks are forwarded unchanged, so the caller's handler decides what each SettingsKey
        // does.
        SettingsSection(
            uiState = uiState.settings,
            onSettingsItemClicked = onSettingsItemClicked
        )
    }
}
