package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction

/**
 * The fragment reads isLoyaltyInBottomBar from a lazy, so its value is first read during
 * composition.
 */
@Composable
internal fun LoyaltyEnabledTopBar(
    isLoyaltyInBottomBar: Boolean,
    onUser: (LoyaltyEnabledAction) -> Unit,
) {
    // The top bar is only shown when loyalty is not reachable from the bottom bar
    if (!isLoyaltyInBottomBar) {
        // A transparent container lets the screen background show through.
        StandardTopAppBar(
            navigationIcon = {
                LoyaltyEnabledNavigationIcon(onUser)
            },
            containerColor = Color.Transparent,
        )
    }
}
