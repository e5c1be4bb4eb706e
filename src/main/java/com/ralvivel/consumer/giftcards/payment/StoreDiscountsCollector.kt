/*
 * For each amount it receives, shows the discount loader and then emits a CheckForStoreDiscounts
 * action. The action carries the merchant id for discounts from the intent, the last real
 * location, and balance and savings flags from the activity.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.payment.base.model.PaymentAction
import kotlinx.coroutines.flow.FlowCollector

internal class StoreDiscountsCollector(
    private val activity: GiftCardPaymentActivity,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // The loader is made visible before the action is emitted.
        activity.giftBinding.discountLoader.setVisible()
        activity.viewModel.uiAction.emit(
            PaymentAction.CheckForStoreDiscounts(
                amount = value,
                merchantId = activity.paymentInfoFromIntent.data.merchantIdForDiscount,
                merchantLocation = activity.lastRealLocation,
                checkForBalance = activity.checkForBalance(),
                checkForSavings = activity.checkForSavings()
            )
        )
    }
}
