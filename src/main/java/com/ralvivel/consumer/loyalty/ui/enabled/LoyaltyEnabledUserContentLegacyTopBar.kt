package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.loyalty.ui.composables.LoyaltyTopBar
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * The top bar's divider shows only after more than 1 px of scroll. Closing finishes the whole
 * host activity, not just this fragment.
 */
@Composable
internal fun LoyaltyEnabledUserTopBar(
    scrollState: ScrollState,
    uiState: LoyaltyEnabledUiState,
    fragment: LoyaltyEnabledUserFragmentLegacy,
) {
    LoyaltyTopBar(
        modifier = Modifier
            .fillMaxWidth(),
        visible = scrollState.value > 1,
        showBackButton = uiState.showCloseButton,
        onBackClick = {
            fragment.requireActivity().finish()
        },
    )
}
