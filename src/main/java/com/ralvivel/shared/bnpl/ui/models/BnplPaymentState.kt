/*
 * Holds one immutable snapshot of a buy-now-pay-later payment screen: the selected tab, store and
 * user amount limits, the installment term, and the visibility and loading flags for a tab layout
 * or a dual-button layout. Two computed properties format maxValueBnpl as money in the state's
 * currency. Nested enums name the two layouts and the two payment modes.
 */
package com.ralvivel.shared.bnpl.ui.models

import com.ralvivel.consumer.models.Money

data class BnplPaymentState(
    val selectedTabIndex: Int = PAY_NOW_TAB_INDEX,
    val maxValue: String = "",
    val maxValueBnpl: Long = 0,
    val maxAmountForStore: Long? = 0,
    val minAmountForStore: Long? = 0,
    val installmentNumber: Int = 1,
    val termId: String = "",
    val currency: String = "EUR",
    val isButtonLoading: Boolean = false,
    val isBnplCurrentlyAvailable: Boolean = false,
    val isBnplPaymentEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val dualButtonPaymentMode: PaymentMode = PaymentMode.PAY_NOW,
    val isTabsLayoutVisible: Boolean = false,
    val isDualButtonsLayoutVisible: Boolean = false,
    val dualButtonShowMin: Boolean = false,
    val dualButtonStoreShowMax: Boolean = false,
    val dualButtonUserShowMax: Boolean = false,
    val dualButtonsLoading: Boolean = false,
    val showBnplMinChip: Boolean = false,
    val bnplMinChipFormatted: String = "",
    val showBnplMaxChip: Boolean = false,
    val bnplMaxChipFormatted: String = "",
    val isDualButtonBnplEnabled: Boolean = false,
) {

    /**
     * Recomputed on each read, shown in whole units only, with zero decimal places and truncation
     * requested.
     */
    val maxValueBnplFormatted: String
        get() = Money(maxValueBnpl, currency)
            .toStringWithDecimals(minDecimals = 0, maxDecimals = 0, truncate = true)

    /**
     * Uses the default decimal settings of toStringWithDecimals.
     */
    val maxValueBnplFormattedWithDecimals: String
        get() = Money(maxValueBnpl, currency)
            .toStringWithDecimals()


    companion object {
        // The default selectedTabIndex is this pay-now tab, and index 1 is the BNPL tab.
        const val PAY_NOW_TAB_INDEX = 0
        const val PAY_BNPL_TAB_INDEX = 1
    }

    enum class BnplPaymentSetup {
        DUAL_BUTTONS_LAYOUT,
        TAB_LAYOUT
    }

    enum class PaymentMode {
        PAY_IN_3,
        PAY_NOW
    }

}
