/*
 * Turns several payment backend responses into the shared PaymentResponseUiModel, plus one
 * ChargeUiModel. Each overload copies id, amount and currency, and converts that source's own
 * status words into a PaymentUiModelState through a private String mapper. Detail objects are
 * attached by some overloads only: user payment data, request data, or gift card data. Status
 * matching is exact and case-sensitive. Three private mappers fall back to Error and two fall back
 * to Canceled.
 */
package com.ralvivel.customer.newpayment.data

import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.PaymentNotRalvivelUserResponse
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.payment.Transaction

object PaymentResponseMapper {

    /**
     * This is the only overload that passes requestedAmountUnit. The second
     * UserPaymentResponseUiModel argument stays null.
     */
    fun mapToPaymentResponseEntity(transaction: Transaction): PaymentResponseUiModel {
        return PaymentResponseUiModel(
            transaction.id,
            transaction.amountUnit,
            transaction.currency,
            transaction.type,
            PaymentUiModelState.find(transaction.state),
            userPaymentData = UserPaymentResponseUiModel(
                transaction.transactionDate,
                null,
                transaction.owner,
                transaction.description,
                transaction.operationDirection,
                transaction.transactionComments,
            ),
            requestedAmountUnit = transaction.requestedAmountUnit,
        )
    }

    /**
     * No detail object is attached. action_reason fills the slot that other overloads fill with a
     * type.
     */
    fun mapToPaymentResponseEntity(input: ChargeResponse): PaymentResponseUiModel {
        return PaymentResponseUiModel(
            input.id,
            input.amount_unit,
            input.currency,
            input.action_reason,
            input.status.mapSuccessState()
        )
    }

    /**
     * Status stays a raw string here instead of being mapped to a PaymentUiModelState.
     */
    fun mapToChargeUiModel(input: ChargeResponse): ChargeUiModel {
        return ChargeUiModel(
            input.id,
            input.description,
            input.amount_unit,
            input.currency,
            input.status,
            input.action_reason,
            input.actor,
            input.comment
        )
    }

    /**
     * A null amount gives amount unit 0 and a null currency. The message fills both the type slot
     * and the description.
     */
    fun mapToPaymentResponseEntity(input: RedEnvelopeResponse): PaymentResponseUiModel =
        PaymentResponseUiModel(
            input.id,
            input.amount?.toCents() ?: 0,
            input.amount?.currencyCode,
            input.message,
            PaymentUiModelState.find(input.status),
            userPaymentData = UserPaymentResponseUiModel(
                input.availabilityDate,
                input.actor,
                "",
                input.message,
                input.direction,
                input.comments
            )
        )

    /**
     * A null amount becomes 0. A null status becomes empty and falls through mapStatusCode to
     * Error.
     */
    fun mapToPaymentResponseEntity(input: PostalSlipSessionResponse): PaymentResponseUiModel =
        PaymentResponseUiModel(
            input.id,
            input.postalSlipAmountUnit ?: 0,
            input.currency,
            input.postalSlipType,
            input.status.orEmpty().mapStatusCode()
        )

    /**
     * Type is always the literal payment_request. The reminder dates go into
     * userRequestPaymentData.
     */
    fun mapToPaymentResponseEntity(input: PaymentRequestResponse): PaymentResponseUiModel =
        PaymentResponseUiModel(
            input.id,
            input.amount_unit,
            input.currency,
            "payment_request",
            input.status.orEmpty().mapAcceptedState(),
            userRequestPaymentData = UserRequestPaymentUiModel(
                input.insert_date, input.creditor, input.debtor, input.direction, input.comment, input.last_reminder_date, input.next_reminder_date
            )
        )

    /**
     * Only insert_date reaches userPaymentData, and the other detail fields are null.
     */
    fun mapToPaymentResponseEntity(input: PaymentNotRalvivelUserResponse) = PaymentResponseUiModel(
        input.id,
        input.amount_unit,
        input.currency,
        null,
        input.status.mapRequestedState(),
        userPaymentData = UserPaymentResponseUiModel(input.insert_date, null, null, null, null, null)
    )
}

/**
 * The name of serviceType becomes the type.
 */
fun GiftCardPurchase.toUiModel(): PaymentResponseUiModel = PaymentResponseUiModel(
    id = this.id,
    amountUnit = this.amount,
    currency = this.currency,
    type = this.serviceType.name,
    state = status.mapStateToUiModel(),
    giftCardData = GiftCardResponseUiModel(
        giftCardTransaction = this.transaction,
        giftCardBrandInfo = this.brand,
        giftCardAccount = this.account,
        giftCardPin = this.pin
    )
)

/**
 * DONE maps to Approved, but done in lower case maps to Error.
 */
private fun String.mapStateToUiModel(): PaymentUiModelState = when (this) {
    "DONE" -> PaymentUiModelState.Approved
    "PENDING" -> PaymentUiModelState.Pending
    "FAILED" -> PaymentUiModelState.Canceled
    else -> PaymentUiModelState.Error
}

/**
 * ACCEPTED, DONE and APPROVED all look the same in the UI.
 */
private fun String.mapAcceptedState(): PaymentUiModelState {
    return when (this) {
        "ACCEPTED", "DONE", "APPROVED" -> PaymentUiModelState.Approved
        "FAILED" -> PaymentUiModelState.Canceled
        "PENDING" -> PaymentUiModelState.Pending
        else -> PaymentUiModelState.Error
    }
}

/**
 * This mapper is used for postal slips. Unlike mapAcceptedState, it counts PAYED and COMPILED as
 * success.
 */
private fun String.mapStatusCode(): PaymentUiModelState {
    return when (this) {
        "DONE", "PAYED", "COMPILED" -> PaymentUiModelState.Approved
        "PENDING" -> PaymentUiModelState.Pending
        "FAILED" -> PaymentUiModelState.Canceled
        else -> PaymentUiModelState.Error
    }
}

/**
 * The result is never Pending or Error: REQUESTED gives Approved, and anything else, e.g. PENDING,
 * gives Canceled.
 */
private fun String.mapRequestedState() = if (this == "REQUESTED") PaymentUiModelState.Approved else PaymentUiModelState.Canceled

/**
 * Only SUCCESS gives Approved. FAILURE and every other value, including PENDING, give Canceled.
 */
private fun String.mapSuccessState(): PaymentUiModelState {
    return when (this) {
        "SUCCESS" -> PaymentUiModelState.Approved
        "FAILURE" -> PaymentUiModelState.Canceled
        else -> PaymentUiModelState.Canceled
    }
}
