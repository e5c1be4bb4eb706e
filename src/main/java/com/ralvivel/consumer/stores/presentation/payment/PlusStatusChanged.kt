/*
 * Sends the current Plus user flag to the store payment view model, reading the state's value only
 * at call time.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.compose.runtime.State
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction

internal suspend fun plusStatusChanged(activity: StorePaymentActivity, isPlusUser: State<Boolean>) {
    activity.viewModel.onUser(
        StorePaymentAction.PlusStatusChanged(
            isPlusUser.value
        )
    )
}
