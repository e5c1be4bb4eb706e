/*
 * Wraps the activity's bottom-sheet-closed callback as a no-argument function object.
 */
package com.ralvivel.consumer.giftcards.payment

internal class AmazonPurchaseBottomSheetClosedAction(
    private val activity: GiftCardPaymentActivity,
) : () -> Unit {

    override operator fun invoke() {
        activity.onAmazonPurchaseBottomSheetClosed()
    }
}
