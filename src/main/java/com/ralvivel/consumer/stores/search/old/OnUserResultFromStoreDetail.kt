/*
 * Turns the result from the store detail screen into a finish event on the view model's event
 * channel, passing along the chosen store item. Each recognised result code is forwarded unchanged
 * inside FinishWithResult.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchAction
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchEvent

suspend fun OldStoreSearchViewModel.onUserResultFromStoreDetail(action: OldStoreSearchAction.ResultFromStoreDetail) {

    // Only codes 100 to 103 send an event. For example, resultCode 101 sends FinishWithResult(101,
    // storeItem), while resultCode 0 matches no branch, so nothing is sent and the screen stays
    // open.
    when (action.resultCode) {
        100 -> {
            _events.send(
                OldStoreSearchEvent.FinishWithResult(
                    resultCode = 100,
                    action.storeItem
                )
            )
        }
        101 -> {
            _events.send(
                OldStoreSearchEvent.FinishWithResult(
                    resultCode = 101,
                    action.storeItem
                )
            )
        }
        102 -> {
            _events.send(
                OldStoreSearchEvent.FinishWithResult(
                    resultCode = 102,
                    action.storeItem
                )
            )
        }
        103 -> {
            _events.send(
                OldStoreSearchEvent.FinishWithResult(
                    resultCode = 103,
                    action.storeItem
                )
            )
        }
    }

}
