/*
 * Defines the closed set of actions a payment flow dispatches, each carrying the data that action
 * needs. Because the interface is sealed, a when expression over an action must handle every
 * subtype listed here, so adding one forces each such handler to change. The whole hierarchy is
 * Serializable, so every non-transient property must itself be serializable for an action to be
 * written out.
 */
package com.ralvivel.consumer.payment.base.model

import android.location.Location
import com.giphy.sdk.core.models.Media
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import java.io.Serializable

sealed interface PaymentAction : Serializable {
    /**
     * Data objects get value-based equality and toString, and as Serializable objects they resolve
     * back to the single instance on deserialization, so identity checks still hold.
     */
    data object InfoBottomSheet : PaymentAction
    data class GetChargeData(val chargeId: String) : PaymentAction
    data class RefuseCharge(val reason: String) : PaymentAction
    data class AcceptRequest(val status: String) : PaymentAction
    /* Location is not serializable, so it is kept out of serialization */
    data class RequestPayment(val amount: Long, @Transient val location: Location) : PaymentAction
    /**
     * Location is transient here as in RequestPayment; the loyalty and BNPL details default to
     * null, so a plain payment needs only an amount and a location.
     */
    data class SendPayment(val amount: Long, @Transient val location: Location,
                           val loyaltyRedeem: LoyaltyRedeem? = null,
                           val bnplDetailsRequest: BnplDetailsRequestDto? = null) : PaymentAction
    /**
     * Typed as Any, so this action serializes only if the runtime value passed in is itself
     * serializable; otherwise writing it throws NotSerializableException.
     */
    data class SetPaymentData(val paymentData: Any) : PaymentAction
    data class ApprovePayment(val loyaltyRedeem: LoyaltyRedeem? = null,
                              val bnplDetailsRequest: BnplDetailsRequestDto? = null) : PaymentAction
    data class DownloadGiftCardDenominations(val currentCountry: String?, val brandId: String) : PaymentAction
    /**
     * Only amount, merchant, location and checkForBalance must be passed; the savings and no-IBAN
     * checks stay false unless a caller sets them.
     */
    data class CheckForStoreDiscounts(val amount: Long,
                                      val merchantId: String?,
                                      @Transient val location: Location?,
                                      val checkForBalance: Boolean,
                                      val checkForSavings: Boolean = false,
                                      val checkForNoIban: Boolean = false) : PaymentAction
    data class CheckForPostalSlipFee(val amount: Long, val currency: String) : PaymentAction
    data object UpdateLoyaltyData : PaymentAction
    data object CheckPaymentPin : PaymentAction
    data class IbanBottomSheet(val ibanList: List<MultiIbanResponse>) : PaymentAction
    data class IbanSelected(val iban: MultiIbanResponse) : PaymentAction
    data class SetDenominations(val denominations: List<DenominationItem>) : PaymentAction
    data class GetStore(val id: String) : PaymentAction
    data object CompareAmountAndWalletBalance : PaymentAction
    data class UpdateAmount(val amount: Long) : PaymentAction
    data object ToggleBankInfoButton : PaymentAction
    data object NotEnoughBalance : PaymentAction
    data class CheckIfTopUpRecurring(val paymentResponseUiModel: PaymentResponseUiModel) : PaymentAction
    data object UpdateRecurringCheckbox : PaymentAction
    data class UpdateDenomination(val newAmount: Long) : PaymentAction
    data object CheckTopUpDetails : PaymentAction
    data class RecurringPaymentRate(val rate: String) : PaymentAction
    data class RecurringPaymentDay(val day: Int) : PaymentAction
    data class UpdateFrequencyText(val frequency: String) : PaymentAction
    data class SetTopUpRecurring(val isRecurring: Boolean, val selectedAmount: Long) : PaymentAction
    data class SendMobileTopUpPayment(val denomination: DenominationItem) : PaymentAction
    data class SetRetryOnError(val retryValue: Boolean) : PaymentAction
    /* contact */
    data class SetContactData(val contact: Contact) : PaymentAction
    data class SetPaymentComment(val comment: String) : PaymentAction
    /**
     * A data class needs at least one constructor property, which this defaulted Int supplies; two
     * ResetPaymentData() calls with no argument are equal.
     */
    data class ResetPaymentData(val placeholder: Int = 0) : PaymentAction
    data class AddGiphyReaction(val media: Media): PaymentAction
    data object RemoveGiphyReaction : PaymentAction

}
