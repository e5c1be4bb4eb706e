/*
 * Turns loyalty services into featured-service UI items and then adds a discount tag to each one.
 * Callers first build the list with mapServicesToUiFeaturedList, which sets the title and icon,
 * and then pass it to the suspending getDiscountedServices. That function makes one repository
 * call for every distinct shop, looks up each shop's multiplier and builds the tag text through
 * getTitleForTag. The gift-card threshold is read from the session config each time a tag is
 * built.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager

import android.content.Context

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.loyalty.api.models.LoyaltyService
import com.ralvivel.shared.loyalty.ui.models.UiFeaturedService
import com.ralvivel.shared.loyalty.ui.utils.LoyaltyServiceHelper

import javax.inject.Inject

class FeaturedServicesMapper @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val sessionVariables: SessionVariables
) {
    /**
     * Returns null when the gift-card configuration or its threshold is missing, so no "up to"
     * prefix is added.
     */
    private fun getMaxDiscountForGiftCard(): Int? {
        return sessionVariables.config.giftCardConfiguration?.loyaltyUntilPrefixMultiplierThreshold
    }

    fun mapServicesToUiFeaturedList(
        services: List<LoyaltyService>,
        context: Context
    ): List<UiFeaturedService> {
        // One helper is created per call and shared by every item, so the title and icon lookups
        // use the caller's context.
        val loyaltyServiceHelper = LoyaltyServiceHelper(context)
        return services.map {
            UiFeaturedService(
                shopId = it.shopId,
                type = it.id,
                title = loyaltyServiceHelper.getServiceStringResById(it.id),
                serviceItemIcon = loyaltyServiceHelper.getServiceIconById(it.id)
            )
        }
    }

    suspend fun getDiscountedServices(
        uiFeaturedList: List<UiFeaturedService>,
        context: Context
    ): List<UiFeaturedService> {
        // Duplicate shop ids are removed so each shop is queried only once, even when several
        // services share it.
        val stores = uiFeaturedList.map { it.shopId }.distinct()

        val liveStoresResponse = activeRepository.checkDiscountsForStores(stores)

        // If the response has no data, every multiplier is null and each item's tag becomes an
        // empty string.
        val liveStoresList = liveStoresResponse.data
        val updatedList = uiFeaturedList.map { featuredService ->
            val discountMultiplier = liveStoresList?.find { it.shopId == featuredService.shopId }
                ?.loyalty?.multiplier
            // Only multipliers above 100 (i.e. above 1x) get a tag
            val discountedService =
                discountMultiplier?.takeIf { it > 100L }
            featuredService.copy(
                titleForTag = getTitleForTag(
                    featuredService,
                    discountedService,
                    context
                )
            )
        }
        return updatedList
    }

    /**
     * Returns an empty string when the multiplier is null. If the threshold is missing or at least
     * the multiplier, the tag is just the amount plus "x". Only a GIFT_CARDS type whose multiplier
     * is above the threshold gets the "up to" prefix: with multiplier 250 and threshold 200 the
     * prefix is added, but with 150 and 200 it is not.
     */
    fun getTitleForTag(
        service: UiFeaturedService,
        multiplier: Long?,
        context: Context
    ): String {
        var tagTitle = ""
        multiplier?.let {
            var maxDiscountForGiftCard = getMaxDiscountForGiftCard()
            maxDiscountForGiftCard = if (maxDiscountForGiftCard == null || maxDiscountForGiftCard >= multiplier) {
                null
            } else {
                maxDiscountForGiftCard
            }

            tagTitle =
                if (service.type.contains("GIFT_CARDS") && maxDiscountForGiftCard != null) {
                    context.getString(R.string.up_to_generic) + " " + Money(multiplier).toStringWithoutCurrency() + "x"
                } else {
                    Money(multiplier).toStringWithoutCurrency() + "x"
                }
        }
        return tagTitle
    }
}
