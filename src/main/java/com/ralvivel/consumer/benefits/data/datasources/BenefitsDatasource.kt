/*
 * Declares the suspend calls the benefits data layer uses to fetch lists of affiliates, affiliate
 * shops, fringe activities, meal voucher activities and gift card brands, each returned as a
 * GenericListResponse.
 */
package com.ralvivel.consumer.benefits.data.datasources

import com.ralvivel.consumer.benefits.data.models.AffiliateResponseDto
import com.ralvivel.consumer.benefits.data.models.BenefitActivityDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.giftcards.GiftCardBrand

interface BenefitsDatasource {

    /**
     * The only call with no defaults, so callers must pass startingAfter and limit, even as null.
     */
    suspend fun getAffiliates(
        type: String,
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<AffiliateResponseDto>

    /**
     * Defaults declared here also apply to every override, since a Kotlin override cannot
     * redeclare them.
     */
    suspend fun getShops(
        latitude: Double,
        longitude: Double,
        merchantId: String,
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<StoreDto>

    suspend fun getActivityBenefitFringe(startingAfter: String? = null, limit: Int? = null): GenericListResponse<BenefitActivityDto>

    suspend fun getGiftCardsForBenefits(country: String, startingAfter: String? = null, limit: Int? = null): GenericListResponse<GiftCardBrand>

    suspend fun getMealVouchersActivities(startingAfter: String? = null, limit: Int? = null): GenericListResponse<BenefitActivityDto>
}
