/*
 * Turns a transaction event from the list into the matching detail dialog on a given activity.
 * Each event subtype selects one dialog fragment, which is shown through that activity's
 * supportFragmentManager with the transaction the event carries. Receipt events go through
 * ReceiptDialogs instead of a fragment's show method.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.fragment.app.FragmentActivity
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.customer.receipts.ReceiptDialogs

object TransactionEventHandler {

    /**
     * A null activity makes the call do nothing, so an event that arrives when there is no
     * activity is dropped rather than shown.
     */
    fun handle(
        transactionEvent: TransactionEvent,
        fragmentActivity: FragmentActivity?,
    ) {
        // Inside run, this is the activity, so supportFragmentManager needs no qualifier and the
        // receipt branch passes this as the context for openMain.
        fragmentActivity?.run {
            // Every branch passes transactionEvent.transaction except the Flexben one, which reads
            // flexbenTransaction from its event.
            when (transactionEvent) {
                is TransactionEvent.ShowReceiptDialog -> ReceiptDialogs(supportFragmentManager).openMain(this, transactionEvent.transaction)
                is TransactionEvent.ShowInvestmentTransactionDialog -> SavingTransactionDialogFragment.show(
                    supportFragmentManager,
                    transactionEvent.transaction
                )
                is TransactionEvent.ShowP2NTransactionDialog -> P2NTransactionDialogFragment.show(
                    supportFragmentManager,
                    transactionEvent.transaction
                )
                is TransactionEvent.ShowBnplTransactionDialog -> BnplTransactionDialogFragment.show(
                    supportFragmentManager,
                    transactionEvent.transaction
                )
                is TransactionEvent.ShowGiftCardPdfTransactionDialog -> GiftCardPdfTransactionDialogFragment.show(
                    supportFragmentManager,
                    transactionEvent.transaction
                )
                is TransactionEvent.ShowFlexbenTransactionDialog -> FlexbenTransactionDialogFragment.show(
                    supportFragmentManager,
                    transactionEvent.flexbenTransaction
                )
            }
        }
    }
}
