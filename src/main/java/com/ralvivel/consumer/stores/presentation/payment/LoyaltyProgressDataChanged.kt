/*
 * Reports the next loyalty level and the points text for it to the store payment view model as a
 * LoyaltyProgressDataChanged action.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

internal suspend fun loyaltyProgressDataChanged(
    activity: StorePaymentActivity,
    loyaltyNextLevel: LoyaltyLevelType,
    loyaltyNextPoints: String
) {
    activity.viewModel.onUser(
        StorePaymentAction.LoyaltyProgressDataChanged(
            loyaltyNextLevel,
            loyaltyNextPoints
        )
    )
}
