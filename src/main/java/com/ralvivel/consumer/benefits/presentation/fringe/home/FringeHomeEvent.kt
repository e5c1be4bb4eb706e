/*
 * Declares the closed set of actions the fringe home screen can emit: opening activity details or
 * an online store bottom sheet, and navigating to the see-all lists, info, wallet preference
 * screens, gift card purchase and store pages. Because the interface is sealed, a when expression
 * over it can be exhaustive without an else branch. Each data class carries only the values its
 * destination needs, such as a URL, merchant id or selected country.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

sealed interface FringeHomeEvent {

    data class OpenBenefitActivityDetails(val activityBenefitFringe: BenefitsActivity) : FringeHomeEvent
    data object NavigateToSeeAllPhysicalStores : FringeHomeEvent
    data object NavigateToSeeAllOnlineStores : FringeHomeEvent
    /**
     * Carries the current default wallet, unlike NavigateToEditWalletPreference below, which
     * carries no data.
     */
    data class NavigateToSetPreference(val defaultWallet: PrimaryWalletType) : FringeHomeEvent
    data class NavigateToBuyGiftCard(
        val giftCard: GiftCardForBenefits,
        val countrySelected: String
    ) : FringeHomeEvent
    data class NavigateToSeeAllGiftCards(
        val countrySelected: String
    ) : FringeHomeEvent
    data object NavigateToInfo : FringeHomeEvent
    data object NavigateToEditWalletPreference : FringeHomeEvent
    data class NavigateToOnlineStoreDetails(val url: String) : FringeHomeEvent
    data class NavigateToStoreShops(val merchantId: String) : FringeHomeEvent
    data class OpenOnlineStoreBottomSheet(val affiliate: Affiliate) : FringeHomeEvent
    data object NavigateToSeeAllActivities : FringeHomeEvent
}
