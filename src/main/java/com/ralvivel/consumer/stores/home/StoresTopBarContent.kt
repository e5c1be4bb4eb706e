/*
 * Draws the stores top bar pushed down by the given status-bar padding so it starts below that
 * inset.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.stores.home.composables.StoresTopBar

@Composable
private fun StoresTopBarContent(
    statusBarPaddingDp: Dp,
) {
    StoresTopBar(
        modifier = Modifier.padding(top = statusBarPaddingDp)
    )
}
