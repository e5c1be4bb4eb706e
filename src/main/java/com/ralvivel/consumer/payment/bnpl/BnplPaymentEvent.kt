/*
 * Sealed set of events for the BNPL payment flow: opening a preview bottom sheet with a pay-now
 * button beside BNPL or for BNPL alone, switching payment options to the chosen button, and
 * showing toasts or loading. Being sealed, a when over it can be exhaustive.
 */
package com.ralvivel.consumer.payment.bnpl

import androidx.annotation.StringRes
import com.ralvivel.shared.bnpl.ui.models.InstallmentData

sealed interface BnplPaymentEvent {
    // Dual button (pay now + BNPL)
    data class ShowBnlPaymentDualButtonPreviewBottomSheet(
        val withWelfare: Boolean,
        val withPoints: Boolean,
        val withMealVoucher: Boolean,
        val installmentData: List<InstallmentData>,
        val termsUrl: String,
        val policyUrl: String
    ): BnplPaymentEvent
    data object UpdatePaymentOptionsForBnpl: BnplPaymentEvent
    data object UpdatePaymentOptionsForPayNow: BnplPaymentEvent
    data object DualButtonPayNowClicked: BnplPaymentEvent
    data object DualButtonBnplClicked: BnplPaymentEvent

    // Only BNPL
    data class ShowBnlPaymentPreviewBottomSheet(
        val installmentData: List<InstallmentData>,
        val termsUrl: String,
        val policyUrl: String
    ): BnplPaymentEvent

    /**
     * The string resource id is nullable, so a toast can be requested with no title.
     */
    data class ShowToast(@StringRes val title: Int?): BnplPaymentEvent
    data class ShowToastMin(val message: String): BnplPaymentEvent
    data class ShowToastMax(val message: String): BnplPaymentEvent
    data class ShowLoading(val show: Boolean): BnplPaymentEvent
}
