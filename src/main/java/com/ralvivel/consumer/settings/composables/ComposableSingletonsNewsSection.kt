package com.ralvivel.consumer.settings.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.NewsSectionUiState

// Composable lambdas of the news section, each registered once under a fixed key.
internal object `ComposableSingletons$NewsSectionKt` {
    
    internal val `lambda$_1965981663`: @Composable () -> Unit = composableLambdaInstance(
        key = -1965981663,
        tracked = false
    ) @Composable {
        // Check-news is enabled and both callbacks do nothing, so this draws the section without
        // reacting to taps.
        NewsSection(NewsSectionUiState(isCheckNewsEnable = true), {}) {}
    } as @Composable () -> Unit
    
    internal val `lambda$1666852952`: @Composable () -> Unit = composableLambdaInstance(
        key = 1666852952,
        tracked = false
    ) @Composable {
        // The chevron's tint comes from a color resource rather than a literal color.
        SmallChevronRightIcon(color = colorResource(id = R.color.icn_over_enabled))
    } as @Composable () -> Unit
}
