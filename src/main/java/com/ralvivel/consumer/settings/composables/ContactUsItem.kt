/*
 * Adds a spacing_6 gap and then the contact-us section, built from the contactUs part of the
 * settings state, to a lazy list item.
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

internal class ContactUsItem(
    private val uiState: SettingsUIState,
    private val onSettingsItemClicked: (SettingsKey) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))

        // Each clicked SettingsKey is passed on unchanged; the wrapping lambda only forwards to
        // onSettingsItemClicked.
        ContactUsSection(
            uiState = uiState.contactUs,
            onSettingsItemClicked = { onSettingsItemClicked(it) },
        )
    }
}
