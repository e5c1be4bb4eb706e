/*
 * Lists, as a sealed interface, every state value that payment code can emit: loader toggles,
 * fetched data, payment outcomes and errors. Because the hierarchy is sealed, a when over
 * PaymentState can be exhaustive, so a new member must be handled by every such when that has no
 * else branch. Members with data are data classes, equal when their fields are equal; members with
 * no data are data objects, single instances printed by name.
 */
package com.ralvivel.consumer.payment.base.model

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.customer.newpayment.data.ChargeUiModel
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel

sealed interface PaymentState {
    data class ApiException(val apiError: BaseViewModel.ExceptionData) : PaymentState
    data class SetPaymentComment(val comment: String) : PaymentState
    data class RequestPerformed(val response: PaymentRequestResponse) : PaymentState
    data class StoreDownloaded(val store: Store) : PaymentState
    data class TopUpDetails(val topUpDetails: TopUpDetailsResponse, val ibanList: List<MultiIbanResponse>) : PaymentState
    /**
     * The discount is held twice, as a String and as a Long, beside amount, minimum amount and
     * currency; loyalty is nullable, so consumers must handle a store discount with no loyalty
     * data.
     */
    data class StoreDiscount(
        val amount: Long,
        val discount: String,
        val discountLong: Long,
        val minAmount: Long,
        val currency: String,
        val loyalty: LoyaltyDiscountDto?
    ) : PaymentState

    /**
     * All four outcome states carry the same PaymentResponseUiModel type, so one response model
     * reaches the consumer whichever outcome is emitted; PaymentBlocked carries nothing.
     */
    data class PaymentDone(val paymentResponse: PaymentResponseUiModel) : PaymentState
    data class PaymentError(val paymentResponse: PaymentResponseUiModel) : PaymentState
    data class PaymentPending(val paymentResponse: PaymentResponseUiModel) : PaymentState
    data class PaymentCanceled(val paymentResponse: PaymentResponseUiModel) : PaymentState
    data object PaymentBlocked : PaymentState

    data class ChargeDownloaded(val chargeData: ChargeUiModel) : PaymentState
    /**
     * Loader visibility is split into two separate pairs of payload-free objects, one general and
     * one for requests.
     */
    data object ShowLoader : PaymentState
    data object HideLoader : PaymentState
    data object ShowRequestLoader : PaymentState
    data object HideRequestLoader : PaymentState
    data class AmountLocked(val value: Boolean) : PaymentState
    /**
     * isChecked defaults to false, so UpdateRecurringCheckbox() with no argument is the unchecked
     * value.
     */
    data class UpdateRecurringCheckbox(val isChecked: Boolean = false) : PaymentState
    data class EnableProximitySensor(val enabled: Boolean) : PaymentState
    data object ShowBankInfo : PaymentState
    data object HideBankInfo : PaymentState
    data class UpdatedPostalSlipFee(val postalSlipFee: FeePreviewsResponse) : PaymentState
    data class UpdatedRetryFlag(val retryState: Boolean) : PaymentState
    data class UpdateFrequencyText(val frequency: String) : PaymentState
    data class UpdateFrequencyTextFromRule(val rule: RecurringScheduleRule) : PaymentState
    data object RecurringScheduled : PaymentState
    data class InsufficientPaymentsAvailability(val value: Boolean) : PaymentState
    data class RequiredPinCheck(val operationType: PaymentAction) : PaymentState
    data object InitialState : PaymentState
    data object ShowInfoFundLockSheet : PaymentState
    /**
     * redirectUrl defaults to null, so this state can be emitted without a URL and consumers must
     * allow for that.
     */
    data class PaymentRedirect(val redirectUrl: String? = null) : PaymentState
    data class IbanBottomSheet(val ibanList: List<MultiIbanResponse>) : PaymentState
    data class IbanUpdated(val iban: MultiIbanResponse) : PaymentState
    /**
     * Equality compares both fields, so the same list with a different isFirst is a different
     * value.
     */
    data class DenominationsDownloaded(val denominations: List<DenominationItem>, val isFirst: Boolean) : PaymentState
    data object DenominationUpdated : PaymentState
    data class DiscountLoading(val isLoading: Boolean) : PaymentState
    data class ShowAutoTopUpWithBalance(val currentUserBalance: Long, val currency: String) : PaymentState
    data object ShowWarningAmountForNoIban : PaymentState
    /**
     * isGeneralIbanError defaults to false, so ShowIbanError() is the non-general case.
     */
    data class ShowIbanError(val isGeneralIbanError: Boolean = false) : PaymentState
    data object ShowMaxSpendError : PaymentState
    data class GiftCardPurchased(val giftCardPurchase: GiftCardPurchase, val paymentResponse: PaymentResponseUiModel) :
        PaymentState
    data class GiftCardPurchasedState(val x: String) : PaymentState
}
