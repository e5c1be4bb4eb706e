/*
 * Draws the pull-to-refresh spinner inside a box, pinned to top center, using the neutral card
 * color as its background and the theme's primary color for the arc.
 */
package com.ralvivel.consumer.composables.indicator

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun BoxScope.PullToRefreshIndicator(
    isRefreshing: Boolean,
    state: PullToRefreshState,
) {
    // The shared state sets how far the indicator is pulled, while isRefreshing keeps it showing
    // after release until the caller clears it.
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        containerColor = colorResource(R.color.bg_card_neutral),
        color = SatisTheme.colorScheme.primary
    )
}
