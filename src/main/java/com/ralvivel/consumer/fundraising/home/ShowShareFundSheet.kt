package com.ralvivel.consumer.fundraising.home

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ralvivel.consumer.fundraising.model.UiFund

// Tracks the share tap, remembers the fund to share and opens the share sheet.
internal suspend fun showShareFundSheet(
    activity: HomeActivity,
    fund: UiFund,
    sheetState: ModalBottomSheetState,
    selectedFund: MutableState<UiFund?>,
) {
    // The "main_list" label marks taps that come from the main list.
    activity.analytics.trackShareButtonTapped("main_list")
    // Set before show() so the sheet never opens with a stale or null fund.
    selectedFund.value = fund
    sheetState.show()
}
