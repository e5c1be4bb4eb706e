/*
 * Declares the events of the store payment flow: finishing, navigation, PIN checks, payment
 * outcomes, loyalty discount and redeem updates, wallet selection and info sheets. Cases without
 * data are data objects, and the others are data classes carrying what a receiver needs, so events
 * with equal payloads compare equal.
 */
package com.ralvivel.consumer.stores.presentation.payment.models

import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

/**
 * Because the interface is sealed, a when over it can cover every case without an else branch, and
 * adding a case breaks any such exhaustive when at compile time.
 */
sealed interface StorePaymentEvent {
    data object FinishActivity: StorePaymentEvent

    data class NavigateToStoreDetails(val store: Store): StorePaymentEvent

    data class RequiredPinCheck(val operation: PaymentAction): StorePaymentEvent

    data class NavigateToFaq(val articleId: Long): StorePaymentEvent

    data object VibrateForError: StorePaymentEvent

    /**
     * Success, error, pending and canceled each wrap a PaymentResponseUiModel, while
     * PaymentBlocked carries no response.
     */
    data class PaymentSuccess(val response: PaymentResponseUiModel): StorePaymentEvent

    data class PaymentError(val response: PaymentResponseUiModel): StorePaymentEvent

    data object PaymentBlocked : StorePaymentEvent

    data class PaymentPending(val response: PaymentResponseUiModel): StorePaymentEvent

    data class PaymentCanceled(val response: PaymentResponseUiModel): StorePaymentEvent

    /**
     * The discount can be null, so a receiver must also handle a fetch that returns no loyalty
     * discount.
     */
    data class LoyaltyDiscountFetched(
        val amount: Long,
        val discount: LoyaltyDiscountDto?,
        val discountAmount: Long,
        val isFundLock: Boolean
    ): StorePaymentEvent

    data class ShowWalletSelector(
        val acceptsMealVoucher: Boolean,
        val acceptsWelfareFringe: Boolean,
        val isFromBnpl: Boolean
    ) : StorePaymentEvent

    data class InitLoyalty(
        val storeId: String,
        val discount: LoyaltyDiscountDto?,
        val canUsePoints: Boolean
    ): StorePaymentEvent

    data object ShowLoyaltyDiscover: StorePaymentEvent

    data object ShowLoyaltyInfo: StorePaymentEvent

    data class LoyaltyAmountUpdated(val amount: Long, val shopId: String): StorePaymentEvent

    data class LoyaltyRedeemUpdated(val checked: Boolean, val shopId: String): StorePaymentEvent

    data class ShowLoyaltyProgressInfo(
        val level: LoyaltyLevelType,
        val points: String
    ): StorePaymentEvent

    data class ShowMaxSpendInfo(
        val showBnpl: Boolean,
        val isBuActive: Boolean,
        val fee: String
    ): StorePaymentEvent

    data class ShowAutoTopUp(
        val currentBalance: Long,
        val enteredAmount: Long,
        val currency: String
    ) : StorePaymentEvent
}
