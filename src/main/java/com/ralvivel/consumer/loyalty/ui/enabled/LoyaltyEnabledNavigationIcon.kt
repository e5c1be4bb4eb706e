package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction

/**
 * Tapping only reports NavigateBackClicked to onUser. Any actual back navigation is left to
 * whoever handles that action.
 */
internal class LoyaltyEnabledNavigationIcon(
    private val onUser: (LoyaltyEnabledAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        MediumTertiaryIconButton(
            icon = `ComposableSingletons$LoyaltyEnabledUserFragmentModernKt`.`getLambda$_1562938459$loyalty_prodHmsRelease`(),
            onClick = { onUser(LoyaltyEnabledAction.NavigateBackClicked) },
        )
    }
}
