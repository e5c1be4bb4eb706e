/*
 * Turns the benefits datasource's responses into domain page objects. Each method passes its
 * paging arguments through unchanged, maps the returned items, and copies hasMore so callers know
 * whether to ask for the next page. A missing data list becomes an empty list. Affiliates get
 * default values and chosen image URLs, shops are converted with the last stored remote
 * configuration, and activity DTOs are tagged with a fixed ActivityType.
 */
package com.ralvivel.consumer.benefits.data.repositories

import com.ralvivel.consumer.benefits.data.datasources.BenefitsDatasource
import com.ralvivel.consumer.benefits.data.mappers.toBenefitsActivity
import com.ralvivel.consumer.benefits.data.mappers.toGiftCardForBenefits
import com.ralvivel.consumer.benefits.domain.models.ActivityType
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.AffiliateType
import com.ralvivel.consumer.benefits.domain.models.Affiliates
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivities
import com.ralvivel.consumer.benefits.domain.models.BenefitsFringeStoreShops
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.customer.appdata.active.toStore
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

class BenefitsRepositoryImpl @Inject constructor(
    private val benefitsDatasource: BenefitsDatasource,
    private val preferences: PreferencesDataSource,
) : BenefitsRepository {
    override suspend fun getAffiliates(
        type: String,
        startingAfter: String?,
        limit: Int?
    ): Affiliates {
        val response = benefitsDatasource.getAffiliates(type, startingAfter, limit)
        // Affiliates without an id are dropped by mapNotNull, and their other missing text fields
        // become empty strings. The requested type, not a field of each item, decides every
        // affiliate's AffiliateType.
        val affiliates = response.data?.mapNotNull { affiliate ->
            affiliate.id?.let { id ->
                Affiliate(
                    id = id,
                    name = affiliate.name ?: "",
                    brand = affiliate.brand ?: "",
                    type = AffiliateType.decodeAffiliateType(type),
                    categories = affiliate.categories,
                    // widest image, falling back to the first one
                    bigImageUrl = affiliate.images?.data
                        ?.maxByOrNull { it.width }?.url
                        ?: affiliate.images?.data?.firstOrNull()?.url
                        ?: "",
                    // first square image, falling back to the first one
                    circularImageUrl = affiliate.images?.data?.firstOrNull {
                        // Example: with images 600x200 and 300x300, bigImageUrl takes the 600x200
                        // URL and circularImageUrl takes the 300x300 one. If no image is square,
                        // the first image is used, and with no images both are empty strings.
                        it.width == it.height
                    }?.url
                        ?: affiliate.images?.data?.firstOrNull()?.url
                        ?: "",
                    websiteUrl = affiliate.websiteUrl ?: ""
                )
            }
        } ?: emptyList()
        return Affiliates(
            data = affiliates,
            hasMore = response.hasMore
        )
    }

    override suspend fun getAffiliateShops(
        latitude: Double,
        longitude: Double,
        merchantId: String,
        startingAfter: String?,
        limit: Int?
    ): BenefitsFringeStoreShops {
        val shopsResponse = benefitsDatasource.getShops(latitude, longitude, merchantId, startingAfter, limit)
        // The stored remote config JSON is parsed on every call, or a default
        // ConfigurationResponse is used when none is stored. One parsed instance is shared by all
        // shops in the page.
        val configuration =  preferences.lastRemoteConfig?.let {
            fromJson(it, ConfigurationResponse::class.java)
        } ?: ConfigurationResponse()
        val shops = shopsResponse.data?.map {
            // Each shop gets its own new, empty HashSet as the first argument of toStore.
            it.toStore(HashSet(), configuration)
        } ?: emptyList()
        return BenefitsFringeStoreShops(
            hasMore = shopsResponse.hasMore,
            data = shops
        )
    }

    override suspend fun getActivityBenefitFringe(
        startingAfter: String?,
        limit: Int?
    ): BenefitsActivities {
        val activitiesResponse = benefitsDatasource.getActivityBenefitFringe(startingAfter, limit)
        // mapNotNull drops activities for which the mapper returns null. A page can then hold
        // fewer items than limit while hasMore still reflects the server's answer.
        val activities = activitiesResponse.data?.mapNotNull { it.toBenefitsActivity(ActivityType.FRINGE) } ?: emptyList()
        return BenefitsActivities(
            data = activities,
            hasMore = activitiesResponse.hasMore
        )
    }

    /**
     * Returns only the mapped brands, without the page's hasMore flag, and a null data list gives
     * an empty list.
     */
    override suspend fun getGiftCardsForBenefits(
        country: String,
        startingAfter: String?,
        limit: Int?
    ): List<GiftCardForBenefits>  =
        benefitsDatasource.getGiftCardsForBenefits(country, startingAfter, limit)
            .data?.map { it.toGiftCardForBenefits() } ?: emptyList()

    override suspend fun getActivityBenefitMealVouchers(
        startingAfter: String?,
        limit: Int?
    ): BenefitsActivities {
        val activitiesResponse = benefitsDatasource.getMealVouchersActivities(startingAfter, limit)
        // Same flow as the fringe feed, except that every item is tagged
        // ActivityType.MEAL_VOUCHER.
        val activities = activitiesResponse.data?.mapNotNull { it.toBenefitsActivity(ActivityType.MEAL_VOUCHER) } ?: emptyList()
        return BenefitsActivities(
            data = activities,
            hasMore = activitiesResponse.hasMore
        )
    }
}
