/*
 * Wraps the activity's TotalBenefits section as a lazy list item and passes the current uiState
 * through unchanged.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.FringeHomeTotalBenefitsItem(
    activity: FringeHomeActivity,
    uiState: FringeHomeUiState,
) {
    activity.TotalBenefits(uiState)
}
