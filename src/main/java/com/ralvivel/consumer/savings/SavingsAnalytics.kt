/*
 * Turns savings-screen user actions into named analytics events sent through the injected tracker.
 * Every method fires exactly one event. Most use a fixed name and no parameters; the boost methods
 * differ, one choosing between two names by a flag and the other attaching a parameter.
 */
package com.ralvivel.consumer.savings

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

class SavingsAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {
    fun onAddPlanTapped() {
        tracker.fireEvent("saving_create_tapped")
    }

    fun onEmptyAddPlanTapped() {
        tracker.fireEvent("saving_create_bigbutton_tapped")
    }

    fun onMoneyBoxTapped() {
        tracker.fireEvent("saving_moneybox_tapped")
    }

    fun onShareQrCodeTapped() {
        tracker.fireEvent("saving_share_qrcode_tapped")
    }

    fun onPrintQrCodeTapped() {
        tracker.fireEvent("saving_print_qrcode_tapped")
    }

    fun onAddSavingsTapped() {
        tracker.fireEvent("saving_add_tapped")
    }

    fun onWithdrawSavingsTapped() {
        tracker.fireEvent("saving_withdraw_tapped")
    }

    fun onEditPlanTapped() {
        tracker.fireEvent("saving_edit_tapped")
    }

    fun onExtraCashbackBoxTapped() {
        tracker.fireEvent("saving_extracashback_box_tapped")
    }

    fun trackWalkthroughSkip() {
        tracker.fireEvent("saving_plans_walkthrough_skip")
    }

    fun trackWalkthroughBack() {
        tracker.fireEvent("saving_plans_walkthrough_back")
    }

    fun trackWalkthroughNext() {
        tracker.fireEvent("saving_plans_walkthrough_next")
    }

    fun trackWalkthroughDone() {
        tracker.fireEvent("saving_plans_walkthrough_done")
    }

    /**
     * For example, true sends saving_plans_boost_enable and false sends
     * saving_plans_boost_disable, so the choice is carried in the event name rather than in a
     * parameter.
     */
    fun trackBoostEnabled(isEnabled: Boolean) {
        tracker.fireEvent(
            if (isEnabled) "saving_plans_boost_enable" else "saving_plans_boost_disable"
        )
    }

    fun trackBoostMultiplier(multiplier: Int) {
        // The multiplier is stored as a string under the key multiplier, so a value of 3 is sent
        // as "3".
        tracker.fireEvent("saving_plans_set_boost") {
            it.putString("multiplier", multiplier.toString())
        }
    }
}
