/*
 * Defines the closed set of receipt-related requests as subtypes of one sealed class, each
 * carrying only the transaction, top-up, gift or reaction data that request needs.
 */
package com.ralvivel.customer.receipts.model

import com.ralvivel.consumer.models.config.Reaction
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.Transaction

/**
 * Because the class is sealed, adding a subtype makes every exhaustive when over ReceiptAction
 * fail to compile until it handles the new case.
 */
sealed class ReceiptAction {
    /**
     * A data object is a single payload-free instance with a readable toString and value-style
     * equality.
     */
    data object Init : ReceiptAction()

    data class AddComment(
        val text: String,
        val transaction: Transaction,
    ) : ReceiptAction()

    data class DownloadReceipt(
        val transaction: Transaction,
    ) : ReceiptAction()

    data class DownloadTopUpReceipt(
        val transaction: MobileRecurringTopUp,
    ) : ReceiptAction()

    data class GetTransactionDetail(
        val transaction: Transaction,
    ) : ReceiptAction()

    /**
     * isSelected is the requested recurring state, paired with the top-up it applies to.
     */
    data class EditRecurringStatus(
        val topUp: MobileRecurringTopUp,
        val isSelected: Boolean,
    ) : ReceiptAction()

    data class DeleteTopUp(
        val transaction: MobileRecurringTopUp,
    ) : ReceiptAction()

    data object GetBudgetDetails : ReceiptAction()

    data class DownloadUserData(
        val transaction: Transaction,
    ) : ReceiptAction()

    data class DownloadStore(
        val transaction: Transaction,
    ) : ReceiptAction()

    data class DonateCashBack(
        val transaction: Transaction,
    ) : ReceiptAction()

    data class CancelTransaction(
        val transaction: Transaction,
    ) : ReceiptAction()

    data class CheckGiftReactions(
        val comments: GenericListResponse<Comment>?,
    ) : ReceiptAction()

    /**
     * The transaction is given only by its id string here, not as a Transaction.
     */
    data class SendReaction(
        val reaction: Reaction,
        val transactionId: String,
    ) : ReceiptAction()

    data class DeleteGift(
        val giftResponse: RedEnvelopeResponse,
    ) : ReceiptAction()

    /**
     * Both fields are nullable, so either, both or neither may be present.
     */
    data class DownloadGiftsDetail(
        val transaction: Transaction?,
        val giftResponse: RedEnvelopeResponse?,
    ) : ReceiptAction()

    data class CreateRecurringTransaction(
        val phoneNumber: String?,
    ) : ReceiptAction()
}
