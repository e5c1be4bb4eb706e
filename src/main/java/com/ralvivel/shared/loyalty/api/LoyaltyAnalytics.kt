package com.ralvivel.shared.loyalty.api

import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage

/**
 * Each method records one user interaction and returns nothing, so callers never wait on tracking.
 * Most events carry an origin, page, flow, component label or shop id for context.
 * paymentToggleClicked takes the toggle state (checked) and automatic as two separate Boolean
 * flags. The compiler cannot catch those two being swapped, so keep their order straight at call
 * sites.
 */
interface LoyaltyAnalytics {
    /**
     * Sign up to the Loyalty Program
     */
    fun loyaltyStart(origin: Origin)

    /**
     * Track the user clicking the "use points" button
     */
    fun trackUsePintsButtonClicked(shopId: String)

    /**
     * Track the user cancelling the "use points" button
     */
    fun trackUsePintsButtonCancelClicked(shopId: String)

    /**
     * Track an user click on discover loyalty
     */
    fun discoverLoyaltyClicked(origin: Origin)

    /**
     * Clicks on the entry point chip
     */
    fun loyaltyEntryChipClicked(originPage: OriginPage)

    /**
     * Track an user opening the bottom sheet about how to earn points
     */
    fun loyaltyHowToEarnPoints()

    /**
     * Track an user opening the bottom sheet about how to use points
     */
    fun loyaltyHowToUsePoints()

    /**
     * Opens the bottom sheet about progress bar
     */
    fun progressBarClicked(originPage: OriginPage)

    /**
     * Click on understood button of the tutorial screens
     */
    fun trackUnderstoodOnTutorial(originFlow: OriginFlow)

    /**
     * Clicks on the tabs bar button
     */
    fun progressTabTapped(originPage: OriginPage)

    /**
     * Click on understood button of the progress bar bs
     */
    fun progressBarBsDismissed()

    /**
     * Clicks on the CTA of the extra bonus
     */
    fun extraBonusCtaClicked(originPage: OriginPage, componentLabel: ComponentLabel)

    /**
     * Clicks on the banner of the extra bonus
     */
    fun extraBonusBannerClicked()

    /**
     * Clicks on how it works
     */
    fun howItWorksClicked()

    /**
     * Clicks on more info button
     */
    fun moreInfoClicked()

    /**
     * Clicks on understood button
     */
    fun bottomSheetUnderstoodClicked()

    /**
     * Dismisses bs
     */
    fun pointsNotRedeemableDismissed()

    /**
     * opens the BS of the not redeemable points
     */
    fun pointsNotRedeemableInfoClicked()

    /**
     * Clicks on the toggle of the auto redemption (Payment detail)
     */
    fun paymentToggleClicked(
        checked: Boolean,
        shopId: String,
        automatic: Boolean
    )
}
