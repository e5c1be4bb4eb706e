/*
 * Turns payment screen actions into analytics calls on the injected AnalyticsTracker and keeps no
 * state of its own. Most methods send a fixed event name. Some add parameters through a lambda
 * that calls putString or putInt on the object it receives; others pass an EventParams object. The
 * trackPayment overloads send a purchase event instead, converting an amount held in hundredths to
 * a decimal and passing a fixed 1 as the last argument.
 */
package com.ralvivel.customer.newpayment.base

import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage

import java.math.BigDecimal

import javax.inject.Inject

class PaymentTracker @Inject constructor(private val tracker: AnalyticsTracker) {

    fun trackShieldTapped() {
        tracker.fireEvent("payment_fund_lock_shield")
    }

    fun trackAmazonDenominationSelected() {
        tracker.fireEvent("amazon_denomination_selected")
    }

    fun trackAmazonCardsPaymentInfoButtonTapped() {
        tracker.fireEvent("amazon_cards_payment_info_button_tap")
    }

    fun trackPaymentInfoTapped(type: PaymentInfoType) {
        // The origin parameter carries the enum's string value; for example, PAGO_PA sends
        // "pago_pa".
        tracker.fireEvent("payment_info_tapped") { it.putString("origin", type.value) }
    }

    fun trackShopDetails() {
        // The identifier is always the fixed text "Payment Page".
        tracker.fireEvent("store_details") { it.putString("identifier", "Payment Page") }
    }

    fun trackPayCharge(payment: PaymentResponseUiModel) {
        // Charges are always reported in the ONLINE category through the overload that takes a
        // PaymentResponseUiModel.
        trackPayment(payment, PaymentCategory.ONLINE)
    }

    fun trackP2PCommentAdded() {
        tracker.fireEvent("p2p_comment_added")
    }

    fun trackPaymentOptionClicked() {
        tracker.fireEvent("welfare_setting_payment")
    }

    fun trackPayment(transaction: Transaction, category: PaymentCategory) {
        // amountUnit is treated as hundredths, so 1250 becomes 12.5. Dividing by 100 always gives
        // a finite decimal, so this divide call without a scale cannot throw.
        val amount = BigDecimal.valueOf(transaction.amountUnit)
            .divide(BigDecimal.valueOf(100))

        tracker.fireBrazePurchaseEvent(category.value, transaction.currency, amount, 1)
    }

    fun trackPayment(payment: PaymentResponseUiModel, category: PaymentCategory) {
        // Same conversion as the Transaction overload; for example, 99 becomes 0.99.
        val amount = BigDecimal.valueOf(payment.amountUnit).divide(BigDecimal.valueOf(100))

        tracker.fireBrazePurchaseEvent(category.value, payment.currency, amount, 1)
    }

    fun trackPayment(amount: Long?, currency: String?, category: PaymentCategory) {
        // A null amount is reported as 0, and a null currency is passed through unchanged.
        val parsedAmount = BigDecimal.valueOf(amount ?: 0).divide(BigDecimal.valueOf(100))
        tracker.fireBrazePurchaseEvent(category.value, currency, parsedAmount, 1)
    }

    fun trackPaymentCompleted(data: PaymentAnalyticsUtils.PaymentAnalytics) {
        // Each parameter is the analyticsValue of the matching field of the payment analytics
        // data.
        tracker.fireEvent("payment_completed") {
            it.putString("origin", data.origin.analyticsValue)
            it.putString("vector", data.vector.analyticsValue)
            it.putString("source", data.source.analyticsValue)
            it.putString("entityType", data.entity.analyticsValue)
            it.putString("paymentKind", data.paymentType.analyticsValue)
        }
    }

    fun trackOnCloseInDialogForNoIban() {
        tracker.fireEvent("no_iban_dialog_close")
    }

    fun trackOnAddIbanInDialogForNoIban() {
        tracker.fireEvent("no_iban_dialog_add_iban")
    }

    fun trackOnAddIbanInBSForNoIban() {
        tracker.fireEvent("no_iban_bottomsheet_add_iban")
    }

    fun trackMaxSpendInfoClicked(componentLabel: String) {
        // Sent with the payment page as the origin page and the caller's text as the component
        // label.
        tracker.fireEventWithData("max_spend_info", EventParams(
            originPage = OriginPage.PAYMENT,
            componentLabel = componentLabel
        ))
    }

    fun trackBusinessUpToggle(toggle: Boolean) {
        tracker.fireEvent("business_up_automatic_preference_toggle") {
            it.putString("origin_flow", "standard_payment")
            // The toggle is sent as an integer, 1 for on and 0 for off. The origin flow is fixed
            // to standard_payment.
            it.putInt("component_value", if (toggle) 1 else 0)
        }
    }

    fun trackOverPaymentAlert() {
        tracker.fireEvent("payment_over_payment_alert_appears")
    }

    /**
     * The three business-up confirmation events share one mapping: true gives the BNPL origin
     * flow, and false gives the standard payment flow.
     */
    fun trackConfirmPaymentBusinessUpBottomSheet(isBnpl: Boolean) {
        tracker.fireEventWithData("business_up_confirmation", EventParams(
            originFlow = if (isBnpl) OriginFlow.BNPL else OriginFlow.STANDARD_PAYMENT
        ))
    }
    fun trackCancelPaymentBusinessUpBottomSheet(isBnpl: Boolean) {
        tracker.fireEventWithData("business_up_confirmation_cancel", EventParams(
            originFlow = if (isBnpl) OriginFlow.BNPL else OriginFlow.STANDARD_PAYMENT
        ))
    }
    fun trackBusinessUpConfirmationBottomSheetAppears(isBnpl: Boolean) {
        tracker.fireEventWithData("business_up_confirmation_appears", EventParams(
            originFlow = if (isBnpl) OriginFlow.BNPL else OriginFlow.STANDARD_PAYMENT
        ))
    }

    fun trackPaymentViewAppears(originFlow: String) {
        // The origin flow string is forwarded exactly as the caller gives it.
        tracker.fireEvent("payment_view_appears") { it.putString("origin_flow", originFlow) }
    }

}
