package com.ralvivel.consumer.home.presentation

import android.app.Activity

import androidx.activity.result.ActivityResult

class UnderageSignDocResultHandler(
    private val result: ActivityResult,
    private val viewModel: HomeViewModel,
) {

    suspend fun handle() {
        // Any result other than RESULT_OK skips both the refresh and the bottom sheet.
        if (result.resultCode != Activity.RESULT_OK) return

        // Refresh without showing the refresh loader
        viewModel.performRefresh(showRefreshLoader = false)

        // Check if recurring top up should be shown
        val shouldShow = viewModel.underageUtils.shouldShowRecurringTopUp
        // Read only after performRefresh returns, so the refresh always comes first.
        if (shouldShow) {
            viewModel.showNextRecurringPaymentBottomSheet()
        }
    }
}
