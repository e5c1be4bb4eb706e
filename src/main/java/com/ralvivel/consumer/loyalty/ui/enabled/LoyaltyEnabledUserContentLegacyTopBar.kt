package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.loyalty.ui.composables.LoyaltyTopBar
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * The top bar's alpha turns on only after more than 1 px of scroll. Closing finishes the whole
 * host activity, not just this fragment.
 */
class LoyaltyEnabledUserContentLegacyTopBar(
    private val scrollState: ScrollState,
    private val uiState: LoyaltyEnabledUiState,
    private val fragment: LoyaltyEnabledUserFragmentLegacy,
) {

    @Composable
    fun Content() {
        LoyaltyTopBar(
            modifier = Modifier
                .fillMaxWidth(),
            isAlphaEnabled = scrollState.value > 1,
            showCloseButton = uiState.showCloseButton,
            onCloseClicked = {
                fragment.requireActivity().finish()
            },
        )
    }
}
