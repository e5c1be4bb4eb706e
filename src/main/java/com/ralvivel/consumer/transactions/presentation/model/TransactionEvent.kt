/*
 * Sealed set of one-off screen events, each asking for a transaction detail dialog of one kind, so
 * a when over events can be exhaustive.
 */
package com.ralvivel.consumer.transactions.presentation.model

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI

sealed interface TransactionEvent {
	data class ShowFlexbenTransactionDialog(val flexbenTransaction: FlexbenTransaction) : TransactionEvent
	data class ShowGiftCardPdfTransactionDialog(val transaction: GiftCardTransactionDetailUI) : TransactionEvent
	/**
	 * Receipt, BNPL and P2N events carry the same Transaction model, so the event type alone
	 * decides which dialog opens.
	 */
	data class ShowReceiptDialog(val transaction: Transaction) : TransactionEvent
	data class ShowInvestmentTransactionDialog(val transaction: InvestTransactionDetail) : TransactionEvent
	data class ShowBnplTransactionDialog(val transaction: Transaction) : TransactionEvent
	data class ShowP2NTransactionDialog(val transaction: Transaction) : TransactionEvent
}
