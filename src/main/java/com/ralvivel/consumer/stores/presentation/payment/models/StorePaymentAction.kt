/*
 * Declares the closed set of actions for store payment: data objects stand for plain clicks that
 * carry no payload, and data classes carry the values an action needs. Because the interface is
 * sealed, any exhaustive when over it stops compiling until a newly added case is handled.
 */
package com.ralvivel.consumer.stores.presentation.payment.models

import android.location.Location
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

sealed interface StorePaymentAction {
    data object BackButtonPressed : StorePaymentAction
    /**
     * Only amount and location must be passed, and location may be null; loyaltyRedeem and
     * bnplDetailsRequest default to null when omitted.
     */
    data class SendPayment(val amount: Long, val location: Location?, val loyaltyRedeem: LoyaltyRedeem?= null, val bnplDetailsRequest: BnplDetailsRequestDto? = null) : StorePaymentAction
    data class PlusStatusChanged(val isPlus: Boolean) : StorePaymentAction

    data class DenominationSelected(val index: Int, val amount: Long) : StorePaymentAction
    data object WalletSelectorClicked : StorePaymentAction
    data class WalletSelected(val walletType: PrimaryWalletType) : StorePaymentAction

    data object HeaderClicked : StorePaymentAction

    data object LoyaltyProgressBarClicked : StorePaymentAction
    data object LoyaltyInfoClicked : StorePaymentAction
    data object LoyaltyDiscoverClicked : StorePaymentAction
    data class LoyaltyRedeemChanged(val checked: Boolean) : StorePaymentAction
    /**
     * nextLevel may be null, and nextLevelPoints is held as a String rather than a number.
     */
    data class LoyaltyProgressDataChanged(val nextLevel: LoyaltyLevelType?, val nextLevelPoints: String): StorePaymentAction
    data object MaxSpendInfoClicked : StorePaymentAction
    data object MaxSpendFaqClicked : StorePaymentAction
    /**
     * Both fields are nullable, so either value can be left unset.
     */
    data class SetBnplDetails(val installmentNumber: Int?, val termId: String?) : StorePaymentAction
}
