/*
 * Asks the view model for the next page only when the given atBottom state currently reads true.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.compose.runtime.State
import com.ralvivel.consumer.fundraising.home.model.FundAction

private suspend fun loadMoreAtBottom(activity: HomeActivity, atBottom: State<Boolean>) {
    if (atBottom.value) {
        activity.viewModel.onUser(FundAction.LoadMore)
    }
}
