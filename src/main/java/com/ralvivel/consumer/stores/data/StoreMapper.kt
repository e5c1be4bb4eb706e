/*
 * Converts store data along one path: campaign DTOs become StoreCampaign values inside
 * StoreEntity.toStore, which builds the domain Store, and toUiStore then turns a Store into the
 * UiStore shown in lists. At each step nulls are replaced with empty strings, false, 0.0 or empty
 * lists, so the UI model carries non-null text. The caller's loyalty status is the only outside
 * input to the UI mapping, and it decides both whether campaigns are shown and which loyalty flags
 * are set.
 */
package com.ralvivel.consumer.stores.data

import android.content.Context
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StoreType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.UiLoyalty
import com.ralvivel.consumer.stores.home.models.UiStore
import com.ralvivel.consumer.stores.home.models.UiStoreCampaign
import com.ralvivel.consumer.stores.presentation.getAddressWithDistance
import com.ralvivel.shared.core.api.models.LoyaltyStatus

/**
 * query and highlightCategories are copied straight into the UiStore; with the defaults no search
 * text is attached and categories are not highlighted.
 */
fun Store.toUiStore(
    context: Context,
    loyaltyStatus: LoyaltyStatus?,
    query: String = "",
    highlightCategories: Boolean = false,
): UiStore {
    // The loyalty multiplier gets a label only when it is above 100: a multiplier of 100 or less,
    // or a null loyalty, yields an empty string, while a larger value is formatted by Money
    // without currency and suffixed with "x".
    return UiStore(
        id = id ?: "",
        name = name ?: "",
        query = query,
        highlightCategories = highlightCategories,
        address = when(shopType) {
            // On-the-move stores show a localized label in place of an address and hidden stores
            // show nothing; every other shop type goes through getAddressWithDistance, and the
            // trailing toString applies to whichever branch is taken.
            StoreType.ON_THE_MOVE -> context.getString(R.string.generic_on_the_move)
            StoreType.HIDDEN -> ""
            else -> getAddressWithDistance()
        }.toString(),
        imageUrl = imageUrl ?: "",
        categories = formattedCategories,
        campaigns = if (loyaltyStatus == LoyaltyStatus.ELIGIBLE || loyaltyStatus == LoyaltyStatus.ENABLED) {
            // Campaigns are hidden when the user is loyalty-eligible or loyalty-enabled; any other
            // status, including null, keeps them, so ELIGIBLE gives an empty list while null maps
            // every campaign.
            emptyList()
        } else {
            campaigns
                .map { it.toUiStoreCampaign() }
        },
        campaignsEnabled = campaignsEnabled,
        distance = distance,
        mealVouchersEnabled = paymentMethods?.mealVoucher == true,
        benefitsEnabled = paymentMethods?.welfareFringe == true,
        bnplEnabled = paymentMethods?.bnpl == true,
        loyalty = UiLoyalty(
            multiplier = loyalty?.multiplier
                ?.takeIf { it > 100L }
                ?.let { "${Money(it).toStringWithoutCurrency()}x" }
                ?: "",
            eligible = loyaltyStatus == LoyaltyStatus.ELIGIBLE,
            enabled = loyaltyStatus == LoyaltyStatus.ENABLED,
        ),
    )
}

/**
 * Copies the four display fields one to one with no filtering; campaigns produced by toStore
 * already have a non-null type.
 */
fun StoreCampaign.toUiStoreCampaign(): UiStoreCampaign {
    return UiStoreCampaign(
        type = type,
        percent = percent,
        amount = amount,
        isProminent = isProminent,
    )
}

/**
 * Missing coordinates become 0.0, and isFresh and lastUpdate are set here rather than copied.
 * The distance uses currentDistanceToStore unless it is null or 0.0, otherwise location.distance
 * times 1000, for example 1.5 becomes 1500.0. The image falls back to the first p entry of images.
 * Campaigns whose type maps to null are dropped.
 */
fun StoreEntity.toStore(): Store {
    // Each call stamps the current time into lastUpdate, so converting the same entity twice gives
    // two Stores that differ in that field.
    return Store(
        id = id,
        isFresh = true,
        lastUpdate = System.currentTimeMillis(),
        name = name,
        shopType = type,
        reviewEnabled = review?.enabled ?: false,
        reviewExternalLinkEnabled = review?.externalLinkEnabled ?: false,
        addrCountry = address?.country,
        addrAddress = address?.street,
        addrStreetNumber = address?.streetNumber,
        addrZipCode = address?.zip,
        addrCity = address?.city,
        addrLatitude = address?.latitude ?: 0.0,
        addrLongitude = address?.longitude ?: 0.0,
        formattedAddress = addressString,
        promotions = promotion?.toString(),
        imageUrl = image?.url
            ?: images
                ?.let { RemoteImages.from(it) }
                ?.p
                ?.firstOrNull()
                ?.url,
        latitude = location?.latitude ?: 0.0,
        longitude = location?.longitude ?: 0.0,
        distance = currentDistanceToStore
            ?.takeIf { it != 0.0 }
            ?: ((location?.distance ?: 0.0) * 1000),
        categories = categories,
        formattedCategories = categoriesString,
        paymentType = preferredPaymentType,
        paymentMethods = paymentMethods,
        availabilityOverride = availabilityOverride,
        denominations = denominations,
        permissions = permissions,
        campaigns = campaigns
            ?.data
            ?.map { it.toStoreCampaign() }
            ?.filter { it.type != null } ?: listOf(),
        loyalty = loyalty,
    )
}

/**
 * Maps the server's type string to a StoreCampaign.Type, for example "TIME_BASED" to HOURLY,
 * "FIRST" to FIRST_PAYMENT and "MINIMUM_AMOUNT" to MIN_EXPENSE; any other string, or a null type,
 * gives null, and toStore then drops that campaign. Only the type is set here.
 */
fun StoreCampaignDto.toStoreCampaign(): StoreCampaign {
    return StoreCampaign(
        type = when (type) {
            "TIME_BASED" -> StoreCampaign.Type.HOURLY
            "CLASSIC" -> StoreCampaign.Type.CLASSIC
            "TARGET" -> StoreCampaign.Type.TARGET
            "FIRST" -> StoreCampaign.Type.FIRST_PAYMENT
            "MINIMUM_AMOUNT" -> StoreCampaign.Type.MIN_EXPENSE
            "INCREMENTAL" -> StoreCampaign.Type.INCREMENTAL
            else -> null
        },
    )
}
