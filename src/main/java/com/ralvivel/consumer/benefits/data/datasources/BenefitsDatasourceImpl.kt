/*
 * Implements the benefits data source by forwarding each call, with its arguments unchanged and in
 * the same order, to the Retrofit-created BenefitsApi and returning the response as is. It adds no
 * mapping, caching or error handling, so any exception the API throws reaches the caller.
 */
package com.ralvivel.consumer.benefits.data.datasources

import com.ralvivel.consumer.benefits.data.models.AffiliateResponseDto
import com.ralvivel.consumer.benefits.data.models.BenefitActivityDto
import com.ralvivel.consumer.benefits.data.network.BenefitsApi
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.giftcards.GiftCardBrand

import javax.inject.Inject

/**
 * Dagger builds this through the injected constructor, and DataModule binds it as the
 * BenefitsDatasource.
 */
class BenefitsDatasourceImpl @Inject constructor(private val api: BenefitsApi) : BenefitsDatasource {

    override suspend fun getAffiliates(
        type: String,
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<AffiliateResponseDto> {
        return api.getAffiliates(type, startingAfter, limit)
    }

    override suspend fun getShops(
        latitude: Double,
        longitude: Double,
        merchantId: String,
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<StoreDto> {
        // Forwards to getAffiliateShops, an API method whose name differs from this one.
        return api.getAffiliateShops(latitude, longitude, merchantId, startingAfter, limit)
    }

    override suspend fun getActivityBenefitFringe(startingAfter: String?, limit: Int?): GenericListResponse<BenefitActivityDto> {
        // The fringe activity list comes from the API's getFringe call.
        return api.getFringe(startingAfter, limit)
    }

    override suspend fun getGiftCardsForBenefits(country: String, startingAfter: String?, limit: Int?): GenericListResponse<GiftCardBrand> {
        return api.getGiftCardsForBenefits(country, startingAfter, limit)
    }

    override suspend fun getMealVouchersActivities(startingAfter: String?, limit: Int?): GenericListResponse<BenefitActivityDto> {
        return api.getMealVouchersActivities(startingAfter, limit)
    }
}
