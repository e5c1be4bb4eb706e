/*
 * Declares the analytics contract for the buy-now-pay-later screens. The companion holds the
 * string keys used as event names, attribute names and a few further labels. The methods declare
 * one tracking call per user action or page view, each taking only the context that action needs,
 * such as an origin, a target flow or amounts. No implementation is given here, so how the keys
 * map onto events is up to implementers.
 */
package com.ralvivel.bnpl.api

interface BnplAnalytics {
    companion object {
        /**
         * These constants are event names; several screens share the bnpl_ prefix.
         */
        const val BNPL_PAGE = "bnpl_page"
        const val BNPL_TOP_UP = "bnpl_topup"
        const val BNPL_REFUND_INFO = "bnpl_refund_info"
        const val BNPL_INFO_BUTTON = "bnpl_info_button"
        const val BNPL_HOME_PAGE_VIEW = "bnpl_home_page_view"
        const val BNPL_INSTALMENTS_DETAIL_PAGE_VIEW = "bnpl_instalments_details_page_view"
        const val BNPL_BUDGET_SET_CONFIRM = "bnpl_budget_set_confirm"
        const val BNPL_CHANGE_IBAN_CONFIRM = "bnpl_change_iban_confirm"
        const val BNPL_PURCHASE_VIEW = "bnpl_purchases_page_view"
        const val BNPL_HOME_PAGE = "bnpl_home_page"
        const val BNPL_PURCHASE_PAGE = "bnpl_purchase_page"
        const val BNPL_SHOP_LIST_PAYIN3_FILTER = "bnpl_shoplist_payin3_filter"
        const val BNPL_PAYMENT_ELIGIBILITY = "bnpl_payment_eligibility"
        const val BNPL_PAYMENT_PAY_IN_3_CONFIRM_BUTTON = "bnpl_payment_payin3_confirm_button"
        const val BNPL_PAYMENT_REVIEW_INSTALMENTS = "bnpl_payment_review_instalments"
        const val BNPL_PAYMENT_IN_3_TOGGLE = "bnpl_payment_payin3_toggle"
        const val BNPL_ONBOARDING_BNPL_PAGE = "bnpl_page"
        const val BNPL_ONBOARDING_BOTTOM_SHEET_APPEARS = "bnpl_onboarding_bottomsheet_appears"
        const val BNPL_ONBOARDING_START_SHOPPING = "bnpl_onboarding_start_shopping"
        const val BNPL_ONBOARDING_LEARN_MORE = "bnpl_learn_more"
        const val BNPL_DISMISS_ONBOARDING_BOTTOM_SHEET = "bnpl_dismiss_onboarding_bottomsheet"
        const val BNPL_RECEIPT_BUTTON = "bnpl_receipt_button"

    // Attributes
        const val COMPONENT_VALUE = "component_value"
        const val COMPONENT_VALUE_MAX = "component_value_max"
        const val EVENT_OUTCOME = "event_outcome"
        const val ORIGIN_FLOW = "origin_flow"
        const val TARGET_FLOW = "target_flow"

        /**
         * These are further fixed strings named after screen elements and actions.
         */
        const val FAILED_INSTALLMENT_CHIP = "failed_installment_chip"
        const val INSTALLMENTS_DETAIL_PAGE = "installments_details_page"
        const val LEARN_MORE = "learn_more"
        const val CLOSE = "close"
        const val SETTINGS = "settings"

    }

    /**
     * isEnabled carries the eligibility outcome as a boolean, not as a string.
     */
    fun trackBnplPaymentEligibility(isEnabled: Boolean)

    fun trackBnplTopUp(origin: String)

    fun trackBnplRefundInfo(targetFlow: String)

    fun trackBnplInfoButton()

    fun trackBnplOnboardingBottomSheetAppears()

    fun trackBnplOnboardingBottomSheetClose()

    fun trackChangeIbanConfirm(origin: String)

    fun trackHomePageView(origin: String)

    fun trackDetailPageView(origin: String)

    /**
     * In-progress and completed purchase views are two separate calls rather than one method with
     * a status parameter.
     */
    fun trackPurchasePageViewInProgress()

    fun trackPurchasePageViewCompleted()

    fun trackBnplShopListPayIn3Filter()

    fun trackBnplReviewInstalments()

    fun trackBnplPayIn3Toggle()

    /**
     * componentValue is required but componentValueMax is nullable, so callers may leave the
     * maximum out.
     */
    fun trackBnplPaymentPayIn3ConfirmButton(componentValue: Long, componentValueMax: Long?)

    /**
     * This origin is nullable, unlike the non-null origin of trackHomePageView and
     * trackChangeIbanConfirm.
     */
    fun trackOnBoardingLearnMore(origin: String?)

    fun trackOnboardingStartShopping(origin: String?)

    fun trackReceiptButtonClicked()

}
