/*
 * Implements BnplAnalytics by turning each call into one AnalyticsTracker.fireEvent with a fixed
 * event name. Methods that carry context pass a lambda that fills the event's parameters through
 * the received object, using shared keys such as origin_flow and target_flow; methods without
 * context fire the bare event. The class holds no state besides the tracker, so its methods can be
 * called in any order.
 */
package com.ralvivel.shared.bnpl.impl

import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

internal class BnplAnalyticsImpl @Inject constructor(
    private val tracker: AnalyticsTracker
) : BnplAnalytics {

    override fun trackHomePageView(origin: String) {
        tracker.fireEvent("bnpl_home_page_view") {
            it.putString("origin_flow", origin)
        }
    }

    /**
     * Shares its event name with the completed variant below; only target_flow tells in_progress
     * and completed apart, and origin is fixed to bnpl_home_page rather than passed in.
     */
    override fun trackPurchasePageViewInProgress() {
        tracker.fireEvent("bnpl_purchases_page_view") {
            it.putString("origin_flow", "bnpl_home_page")
            it.putString("target_flow", "in_progress")
        }
    }

    override fun trackPurchasePageViewCompleted() {
        tracker.fireEvent("bnpl_purchases_page_view") {
            it.putString("origin_flow", "bnpl_home_page")
            it.putString("target_flow", "completed")
        }
    }

    override fun trackDetailPageView(origin: String) {
        tracker.fireEvent("bnpl_instalments_details_page_view") {
            it.putString("origin_flow", origin)
        }
    }

    override fun trackReceiptButtonClicked() {
        tracker.fireEvent("bnpl_receipt_button")
    }

    override fun trackChangeIbanConfirm(origin: String) {
        tracker.fireEvent("bnpl_change_iban_confirm") {
            it.putString("origin_flow", origin)
        }
    }

    override fun trackBnplTopUp(origin: String) {
        tracker.fireEvent("bnpl_topup") {
            it.putString("origin_flow", origin)
        }
    }

    override fun trackBnplPayIn3Toggle() {
        tracker.fireEvent("bnpl_payment_payin3_toggle")
    }

    override fun trackBnplReviewInstalments() {
        tracker.fireEvent("bnpl_payment_review_instalments")
    }

    /**
     * A null maximum is sent as 0L, so component_value_max is always present; for example (5000,
     * null) reports 5000 and 0, which in the event reads the same as a real maximum of zero.
     */
    override fun trackBnplPaymentPayIn3ConfirmButton(componentValue: Long, componentValueMax: Long?) {
        tracker.fireEvent("bnpl_payment_payin3_confirm_button") {
            it.putLong("component_value", componentValue)
            it.putLong("component_value_max", componentValueMax ?: 0L)
        }
    }

    /**
     * Unlike most methods here, origin is nullable and is handed to putString as is, without a
     * default.
     */
    override fun trackOnboardingStartShopping(origin: String?) {
        tracker.fireEvent("bnpl_onboarding_start_shopping") {
            it.putString("origin_flow", origin)
        }
    }

    override fun trackOnBoardingLearnMore(origin: String?) {
        tracker.fireEvent("bnpl_learn_more") {
            it.putString("origin_flow", origin)
        }
    }

    override fun trackBnplInfoButton() {
        tracker.fireEvent("bnpl_info_button")
    }

    override fun trackBnplOnboardingBottomSheetClose() {
        tracker.fireEvent("bnpl_dismiss_onboarding_bottomsheet")
    }

    override fun trackBnplRefundInfo(targetFlow: String) {
        tracker.fireEvent("bnpl_refund_info") {
            it.putString("target_flow", targetFlow)
        }
    }

    override fun trackBnplShopListPayIn3Filter() {
        tracker.fireEvent("bnpl_shoplist_payin3_filter")
    }

    /**
     * Eligibility is sent as a boolean event_outcome parameter rather than as a string.
     */
    override fun trackBnplPaymentEligibility(isEnabled: Boolean) {
        tracker.fireEvent("bnpl_payment_eligibility") {
            it.putBoolean("event_outcome", isEnabled)
        }
    }

    override fun trackBnplOnboardingBottomSheetAppears() {
        tracker.fireEvent("bnpl_onboarding_bottomsheet_appears")
    }
}
