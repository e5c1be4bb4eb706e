/*
 * Draws the user's name as a full-width, centred title, followed by a spacing_2 gap, as one item
 * of the settings lazy list.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.theme.SatisTheme

internal class HeaderItem(
    private val uiState: SettingsUIState,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // fillMaxWidth is what lets TextAlign.Center centre the name across the item. Without it
        // the text box would only be as wide as the name, and centring would have no visible
        // effect.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = uiState.header.userName,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleMd,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
    }
}
