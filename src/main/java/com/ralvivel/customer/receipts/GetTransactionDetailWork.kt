/*
 * Builds the receipt data for one transaction and emits it on _state. Without an id, the caller's
 * transaction is emitted as is. Otherwise Loading is emitted, the repository copy is fetched and
 * overlaid with the caller's display fields, and it is emitted with an optional contact and mobile
 * provider.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.payment.GiftCardPayload
import com.ralvivel.consumer.models.payment.TopupPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.receipts.model.ReceiptState

/**
 * Recupera i dettagli completi di una transazione, arricchendola con informazioni aggiuntive
 * (es. contatto del destinatario, dettagli operatore mobile) e aggiorna lo stato [_state].
 */
internal suspend fun ReceiptViewModel.loadTransactionDetail(transaction: Transaction) {
    // A missing id skips the Loading state and every repository call and emits only the original
    // transaction.
    val transactionId = transaction.id ?: run {
        _state.emit(ReceiptState.SetTransactionData(transaction = transaction))
        return
    }

    _state.emit(ReceiptState.Loading)

    // Fields from the passed transaction overwrite the fetched ones. If the fetched actor is null,
    // the actor fields are silently dropped.
    val transactionDetail = activeRepository.getTransaction(transactionId).apply {
        titleString = transaction.titleString
        actorName = transaction.actorName
        description = transaction.description
        reactionSmall = transaction.reactionSmall
        actor?.contact = transaction.actor?.contact
        actor?.type = transaction.actor?.type
        actor?.payload = transaction.actor?.payload
    }

    val contact = when (val payload = transaction.actor?.payload) {
        is TopupPayload -> payload.number
            ?.takeIf { it.isNotNullOrBlank() }
            ?.let { contactsDatabase.contactsDao().getContactByPhone(it) }

        else -> null
    }

    // Mobile top up additional details
    val mobileProviderName = transaction.actor?.id
        .takeIf { transaction.actor?.payload is TopupPayload && it.isNotNullOrBlank() }
        ?.let { activeRepository.getMobileTopUpBrands().firstOrNull { provider -> provider.id == (transaction.actor?.payload as TopupPayload).brand_id }?.toListItem() }

    if (transaction.actor?.payload is GiftCardPayload) {
        transactionDetail.actor?.payload = transaction.actor?.payload
    }

    // Contact and provider stay null unless the payload is a TopupPayload whose number or actor id
    // is non-blank and whose brand_id matches a listed brand.
    _state.emit(
        ReceiptState.SetTransactionData(
            transactionDetail,
            contact,
            mobileProviderName
        )
    )
}
