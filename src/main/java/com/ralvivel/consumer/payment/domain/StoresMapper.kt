/*
 * Converts store data into the Store and StoreCampaign domain models. toStore copies the entity's
 * fields, puts 0.0 where coordinates or distance are absent, and chooses one image URL. It maps
 * each campaign through toStoreCampaign and then drops any campaign whose type is not recognised.
 */
package com.ralvivel.consumer.payment.domain

import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.models.stores.StoreEntity

/**
 * isFresh is always true and lastUpdate is the current clock time, so every mapped store is
 * stamped as just refreshed. distance uses currentDistanceToStore unless that is null or 0.0;
 * otherwise it takes location.distance times 1000, so 1.5 becomes 1500.0, and it falls back to 0.0
 * if neither exists. imageUrl uses image.url first, then the first url in
 * RemoteImages.from(images).p. The unnamed 0 and null arguments bind by their position in Store's
 * constructor. Each review flag is true only when review exists and that flag is true.
 */
fun StoreEntity.toStore() =
    Store(
        id = this.id,
        isFresh = true,
        lastUpdate = System.currentTimeMillis(),
        name = this.name,
        shopType = this.type,
        addrCountry = this.address?.country,
        addrAddress = this.address?.street,
        addrStreetNumber = this.address?.streetNumber,
        addrZipCode = this.address?.zip,
        addrCity = this.address?.city,
        addrLatitude = this.address?.latitude ?: 0.0,
        addrLongitude = this.address?.longitude ?: 0.0,
        formattedAddress = this.addressString,
        latitude = this.location?.latitude ?: 0.0,
        longitude = this.location?.longitude ?: 0.0,
        distance = currentDistanceToStore?.takeIf { it != 0.0 }
            ?: (this.location?.distance?.times(1000)) ?: 0.0,
        imageUrl = this.image?.url
            ?: this.images?.let { RemoteImages.from(it).p.firstOrNull()?.url },
        0,
        promotions = this.promotion?.toString(),
        null,
        null,
        categories = this.categories,
        formattedCategories = this.categoriesString,
        paymentType = this.preferredPaymentType,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        paymentMethods = this.paymentMethods,
        this.availabilityOverride,
        this.denominations,
        permissions = this.permissions,
        campaigns = this.campaigns?.data?.map { it.toStoreCampaign() }?.filter { it.type != null }.orEmpty(),
        loyalty = this.loyalty,
        reviewEnabled = this.review?.enabled == true,
        reviewExternalLinkEnabled = this.review?.externalLinkEnabled == true,
    )

/**
 * TIME_BASED maps to HOURLY, MINIMUM_AMOUNT to MIN_EXPENSE and FIRST to FIRST_PAYMENT. Any other
 * string, or null, gives a null type, and toStore filters those campaigns out.
 */
fun StoreCampaignDto.toStoreCampaign() = StoreCampaign(
    type = when (this.type) {
        "TARGET" -> StoreCampaign.Type.TARGET
        "TIME_BASED" -> StoreCampaign.Type.HOURLY
        "INCREMENTAL" -> StoreCampaign.Type.INCREMENTAL
        "MINIMUM_AMOUNT" -> StoreCampaign.Type.MIN_EXPENSE
        "FIRST" -> StoreCampaign.Type.FIRST_PAYMENT
        "CLASSIC" -> StoreCampaign.Type.CLASSIC
        else -> null
    }
)
