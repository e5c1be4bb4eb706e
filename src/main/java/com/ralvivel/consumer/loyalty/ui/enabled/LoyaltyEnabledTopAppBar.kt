package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction

/**
 * isLoyaltyInBottomBar is Lazy, so its value is first read during composition, not when this class
 * is built.
 */
internal class LoyaltyEnabledTopAppBar(
    private val isLoyaltyInBottomBar: Lazy<Boolean>,
    private val onUser: (LoyaltyEnabledAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The top bar is only shown when loyalty is not reachable from the bottom bar
        if (!isLoyaltyInBottomBar.value) {
            // A transparent container lets the screen background show through.
            StandardTopAppBar(
                navigationIcon = @androidx.compose.runtime.Composable {
                    LoyaltyEnabledNavigationIcon(onUser)()
                },
                containerColor = Color.Transparent,
            )
        }
    }
}
