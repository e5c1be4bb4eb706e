package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.progress.LoadingBox

/**
 * Holds composable lambdas as single shared instances, so every caller passes the same reference
 * instead of allocating a new lambda on each recomposition.
 */
object ComposableSingletonsFringeStoresActivityKt {

    // Navigation icon of the top bar
    internal val backIcon: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    // Full-width loader shown as a list item while paginating
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingBox(Modifier.fillMaxWidth())
    }

    // Bottom spacer keeping the last item above the system bars
    internal val bottomInsetSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.windowInsetsBottomHeight(WindowInsets.systemBars),
        )
    }
}
