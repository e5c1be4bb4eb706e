/*
 * Wraps the analytics tracker with one method per meal-voucher user action. Each method sends a
 * fixed event name through fireEventWithOrigin, always tagged with the MEAL_VOUCHERS origin.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.Origin
import javax.inject.Inject

class MealVouchersAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    fun suggestCompanyFromCge() {
        tracker.fireEventWithOrigin("welfare_cge_view_suggestcompany", Origin.MEAL_VOUCHERS)
    }

    /**
     * Changing any of these strings changes the event name the tracker receives.
     */
    fun suggestCompanyFromBottomSheet() {
        tracker.fireEventWithOrigin("welfare_cge_bottom_sheet_suggestcompany", Origin.MEAL_VOUCHERS)
    }

    fun suggestCompanyNotNow() {
        tracker.fireEventWithOrigin("welfare_cge_bottom_sheet_notnow", Origin.MEAL_VOUCHERS)
    }

    fun trackInfoButtonClicked() {
        tracker.fireEventWithOrigin("welfare_info_button", Origin.MEAL_VOUCHERS)
    }

    fun trackEditPreferredWallet() {
        tracker.fireEventWithOrigin("fringe_section_edit_preferred_wallet", Origin.MEAL_VOUCHERS)
    }
}
