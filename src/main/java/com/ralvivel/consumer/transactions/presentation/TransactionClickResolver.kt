/*
 * Maps a tapped transaction to the dialog event the screen should show, choosing mainly by actor
 * type. Branches are tested in order and the first match wins. The order is: pre-activation
 * payment, investment plan or product, any transaction with BNPL details, gift card top-ups
 * redeemed by PDF or link, flexben, and otherwise a receipt.
 */
package com.ralvivel.consumer.transactions.presentation

import android.content.Context
import com.ralvivel.consumer.models.giftcards.RedeemMode
import com.ralvivel.consumer.models.payment.GiftCardPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import javax.inject.Inject

class TransactionClickResolver @Inject constructor(
    private val context: Context,
) {
    operator fun invoke(transaction: Transaction): TransactionEvent {
        return if (transaction.actor?.type == "PRE_ACTIVATION_PAYMENT") {
            TransactionEvent.ShowP2NTransactionDialog(
                transaction = transaction,
            )
        } else if (
            transaction.actor?.type == "INVESTMENT_PLAN"
            || transaction.actor?.type == "INVESTMENT_PRODUCT"
        ) {
            // The injected context is used only here, to build the investment detail.
            TransactionEvent.ShowInvestmentTransactionDialog(
                transaction = transaction.toInvestTransactionDetail(
                    context = context,
                ),
            )
        } else if (transaction.bnplDetails != null) {
            // This is tested before the gift card and flexben types, so a transaction with BNPL
            // details gets this dialog whatever its actor type, unless it already matched a
            // pre-activation or investment type.
            TransactionEvent.ShowBnplTransactionDialog(
                transaction = transaction,
            )
        } else if (transaction.actor?.type == "CONSUMER_ACCOUNT_TOPUP_GIFTCARD"
            && ((transaction.actor?.payload as? GiftCardPayload)?.redeemMode == RedeemMode.PDF
                || (transaction.actor?.payload as? GiftCardPayload)?.redeemMode == RedeemMode.LINK)
        ) {
            // A gift card top-up with any other redeem mode, or with a payload that is not a
            // GiftCardPayload, falls through and ends at the receipt event.
            TransactionEvent.ShowGiftCardPdfTransactionDialog(
                transaction = transaction.toGiftCardTransactionDetailUI(),
            )
        } else if (transaction.actor?.type == "WELFARE_FLEXBEN") {
            TransactionEvent.ShowFlexbenTransactionDialog(
                flexbenTransaction = transaction.toFlexbenTransaction(),
            )
        } else if (transaction.actor?.type == "SAVING_PLAN") {
            TransactionEvent.ShowReceiptDialog(
                transaction = transaction,
            )
        } else {
            TransactionEvent.ShowReceiptDialog(
                transaction = transaction,
            )
        }
    }
}
