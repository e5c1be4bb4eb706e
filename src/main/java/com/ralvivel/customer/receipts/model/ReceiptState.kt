/*
 * Defines a closed set of states for a receipt screen: plain markers for loading, idle and outcome
 * signals, and data-carrying cases with a transaction, contact, receipt, store, gift, reactions or
 * donation.
 */
package com.ralvivel.customer.receipts.model

import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.consumer.models.config.Reaction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.StoreEntity

/**
 * Because the class is sealed, every subtype is declared here, so a `when` over a ReceiptState can
 * be exhaustive without an else branch, and adding a case breaks such matches until they handle
 * it.
 */
sealed class ReceiptState {
    data object NoDonations : ReceiptState()
    data object Idle : ReceiptState()
    data object DeleteSuccess : ReceiptState()
    /**
     * The error defaults to null, so handlers must cope with a failure that has no cause.
     */
    data class DeleteRecurringError(val error: Throwable? = null) : ReceiptState()
    data object EditStatusRecurringSuccess : ReceiptState()
    data class EditStatusRecurringError(val error: Throwable? = null) : ReceiptState()
    /**
     * Only the transaction is required; contact and mobileBrandItem default to null.
     */
    data class SetTransactionData(val transaction: Transaction, val contact: Contact? = null, val mobileBrandItem: MobileBrandItem? = null) : ReceiptState()
    data object Loading : ReceiptState()
    data class CommentAddedToBackend(val text: String? = null, val transaction: Transaction) : ReceiptState()
    data class ReactionAddedToBackend(val text: String? = null, val transaction: Transaction) : ReceiptState()
    data class DownloadReceiptSuccess(val receipt: Receipt) : ReceiptState()
    data object DownloadReceiptFail : ReceiptState()
    data class DownloadStoreSuccess(val store: StoreEntity) : ReceiptState()
    data class PaymentCancelled(val transaction: Transaction) : ReceiptState()
    data class DownloadGiftsDetailSuccess(
        val redEnvelopeResponse: RedEnvelopeResponse,
        val layout: ConfigRedEnvelopeLayout?
    ) : ReceiptState()
    /**
     * Both transactions and the contact may be null, and isInLocalContacts is false unless set.
     */
    data class SetUIData(
        val paymentResponse: Transaction?,
        val transaction: Transaction?,
        val contact: Contact?,
        val isInLocalContacts: Boolean = false
    ) : ReceiptState()
    data class SetReactions(val reactions: List<Reaction>?, val selectedReaction: String?) :
        ReceiptState()
    /**
     * Unlike most data-carrying cases here, all three fields are required and non-null.
     */
    data class GoToPayDonationWithShopId(
        val currentDonation: DonationResponse,
        val shopId: String,
        val transaction: Transaction
    ) : ReceiptState()
}
