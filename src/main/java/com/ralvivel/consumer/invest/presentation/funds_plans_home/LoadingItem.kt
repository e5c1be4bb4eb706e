/*
 * Shows a loading indicator as one lazy-list item.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.composables.progress.LoadingBox

/**
 * fillMaxSize only stretches along bounded axes, so in a scrolling list the box does not grow
 * along the scroll direction.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingBox(modifier = Modifier.fillMaxSize())
}
