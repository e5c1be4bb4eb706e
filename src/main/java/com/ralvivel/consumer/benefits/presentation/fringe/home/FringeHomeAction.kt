/*
 * Defines a closed set of action values for a home view: parameterless singletons for button
 * presses and carousel scrolls, and data classes carrying the selected benefit, store, gift card
 * or URL.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits

/**
 * Being sealed, a `when` over these actions can be exhaustive without an else branch.
 */
sealed interface FringeHomeAction {
    data object InfoNavButtonPressed : FringeHomeAction
    data object SeeAllActivitiesPressed : FringeHomeAction
    data object SeeAllOnlineStoresPressed : FringeHomeAction
    data object SeeAllPhysicalStoresPressed : FringeHomeAction
    data object SetPreferenceButtonPressed : FringeHomeAction
    data object SeeAllGiftCardsPressed : FringeHomeAction
    data object EditWalletPreferenceButtonPressed : FringeHomeAction
    data object GiftCardCarouselScrolled : FringeHomeAction
    data class BenefitActivitySelected(val benefit: BenefitsActivity) : FringeHomeAction
    /**
     * The position travels beside the selected item, and no range is checked here.
     */
    data class OnlineStoreSelected(val affiliate: Affiliate, val position: Int) : FringeHomeAction
    data class PhysicalStoreSelected(val merchantId: String, val position: Int) : FringeHomeAction
    data class GiftCardSelected(val giftCard: GiftCardForBenefits) : FringeHomeAction
    data class ShowOnlineStoreDetailsButtonPressed(val url: String) : FringeHomeAction
    /**
     * Only store carousels carry a type; the gift card carousel scroll uses the parameterless
     * object above.
     */
    data class StoreCarouselScrolled(val type: StoreTypeUi) : FringeHomeAction
}
