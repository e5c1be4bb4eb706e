/*
 * Renders the activity's savings-detail top bar for the given UI state as an entry in a lazy list,
 * with the item scope as receiver.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

class SavingsDetailTopBarItem(
    private val activity: SavingDetailsActivity,
    private val uiState: UiSavingDetail
) {
    @Composable
    operator fun invoke(columnScope: LazyItemScope) {
        with(columnScope) {
            activity.SavingsDetailTopBar(uiState)
        }
    }
}
