/*
 * Shows a full-width LoadingBox as a lazy list item; the LazyItemScope receiver allows calls only
 * from a lazy list item block.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.progress.LoadingBox

@Composable
private fun LazyItemScope.DiscoverLoadingItem() {
    LoadingBox(modifier = Modifier.fillMaxWidth())
}
