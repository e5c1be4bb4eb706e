package com.ralvivel.consumer.stores.presentation.payment.models

import androidx.compose.runtime.Stable
import com.ralvivel.shared.payment.ui.models.DenominationUiItem

/**
 * Snapshot of the denominations shelf:
 *
 * @param denominations list of denomination chips to show.
 * @param selectedIndex index into [denominations] of the active chip, or -1
 *   when no chip is selected.
 * @param isBuyNowSelected `true` when the user has selected the buy-now action.
 */
@Stable
data class DenominationsState(
    val denominations: List<DenominationUiItem> = emptyList(),
    val selectedIndex: Int = -1,
    val isBuyNowSelected: Boolean = false,
)
