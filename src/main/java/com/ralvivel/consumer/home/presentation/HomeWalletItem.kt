/*
 * Renders the wallet card section as a lazy list item, feeding it the wallet fields of the home
 * state and passing its scrolling status back to the caller.
 */
package com.ralvivel.consumer.home.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralvivel.consumer.home.presentation.composables.HomeWalletSection
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeUiState

@Composable
private fun LazyItemScope.HomeWalletItem(
    uiState: HomeUiState,
    onUser: (HomeAction) -> Unit,
    isWalletScrolling: MutableState<Boolean>,
) {
    HomeWalletSection(
        walletCards = uiState.walletCards,
        walletAmountsVisibleMap = uiState.walletAmountsVisibleMap,
        initialWalletPage = uiState.initialWalletPage,
        isAddMoneyLoading = uiState.isAddMoneyLoading,
        isWalletScrolling = { scrolling -> isWalletScrolling.value = scrolling },
        onUser = onUser,
    )
}
