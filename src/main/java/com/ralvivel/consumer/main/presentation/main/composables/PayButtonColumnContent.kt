/*
 * Shows the collapsed, expanded and close pay buttons together on the theme background, each with
 * a click that does nothing.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Takes no parameters, and each button gets a fixed state, so none of them changes when tapped.
 */
@Composable
internal fun PayButtonColumnContent() {
    // The background is applied before the padding, so the 8dp padding area is filled with the
    // theme background too.
    Column(
        modifier = Modifier
            .background(SatisTheme.colorScheme.background)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One button per state, stacked 8dp apart.
        PayButton(
            state = PayButtonState.COLLAPSED,
            onClick = {}
        )
        PayButton(
            state = PayButtonState.EXPANDED,
            onClick = {}
        )
        PayButton(
            state = PayButtonState.CLOSE,
            onClick = {}
        )
    }
}
