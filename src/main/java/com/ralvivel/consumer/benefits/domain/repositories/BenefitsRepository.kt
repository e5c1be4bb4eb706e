/*
 * Declares the suspend data-access contract for benefits: shops for a merchant near given
 * coordinates, meal-voucher and fringe activity lists, affiliates by type, and gift cards by
 * country. All five calls take startingAfter and limit arguments.
 */
package com.ralvivel.consumer.benefits.domain.repositories

import com.ralvivel.consumer.benefits.domain.models.Affiliates
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivities
import com.ralvivel.consumer.benefits.domain.models.BenefitsFringeStoreShops
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits

interface BenefitsRepository {
    /**
     * Only this method gives startingAfter and limit null defaults; the other four calls need
     * callers to pass them explicitly, even as null.
     */
    suspend fun getAffiliateShops(
        latitude: Double,
        longitude: Double,
        merchantId: String,
        startingAfter: String? = null,
        limit: Int? = null,
    ): BenefitsFringeStoreShops
    suspend fun getActivityBenefitMealVouchers(startingAfter: String?, limit: Int?): BenefitsActivities
    suspend fun getActivityBenefitFringe(startingAfter: String?, limit: Int?): BenefitsActivities
    suspend fun getAffiliates(
        type: String,
        startingAfter: String?,
        limit: Int?,
    ): Affiliates
    suspend fun getGiftCardsForBenefits(country: String, startingAfter: String?, limit: Int?): List<GiftCardForBenefits>
}
