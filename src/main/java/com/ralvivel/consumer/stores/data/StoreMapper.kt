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
 * Null id and name become empty strings. The loyalty label stays empty unless the multiplier
 * exceeds 100L, and is then the Money text followed by "x".
 */
fun Store.toUiStore(
    context: Context,
    loyaltyStatus: LoyaltyStatus?,
    query: String = "",
    highlightCategories: Boolean = false,
): UiStore {
    return UiStore(
        id = id ?: "",
        name = name ?: "",
        location = query,
        noCategory = highlightCategories,
        address = when(shopType) {
            // On-the-move stores show a fixed label in place of an address and distance.
            StoreType.ON_THE_MOVE -> context.getString(R.string.generic_on_the_move)
            // Hidden stores get an empty address.
            StoreType.HIDDEN -> ""
            else -> getAddressWithDistance()
        }.toString(),
        imageUrl = imageUrl ?: "",
        formattedCategories = formattedCategories,
        campaigns = if (loyaltyStatus == LoyaltyStatus.ELIGIBLE || loyaltyStatus == LoyaltyStatus.ENABLED) {
            // An ELIGIBLE or ENABLED loyalty status drops every campaign from the UI model.
            emptyList()
        } else {
            campaigns
                .map { it.toUiStoreCampaign() }
        },
        campaignEnabled = campaignsEnabled,
        distance = distance,
        isMealVoucherEnabled = paymentMethods?.mealVoucher == true,
        isWelfareFringeEnabled = paymentMethods?.welfareFringe == true,
        buyNowPayLater = paymentMethods?.bnpl == true,
        loyalty = UiLoyalty(
            loyaltyString = loyalty?.multiplier
                ?.takeIf { it > 100L }
                ?.let { "${Money(it).toStringWithoutCurrency()}x" }
                ?: "",
            isEligible = loyaltyStatus == LoyaltyStatus.ELIGIBLE,
            isEnabled = loyaltyStatus == LoyaltyStatus.ENABLED,
        ),
    )
}

fun StoreCampaign.toUiStoreCampaign(): UiStoreCampaign {
    return UiStoreCampaign(
        type = type,
        percent = percent,
        amount = amount,
        isProminent = isProminent,
    )
}

/**
 * Missing coordinates become 0.0, and fromPicker and updatedAt are set here rather than copied.
 * The distance uses currentDistanceToStore unless it is null or 0.0, otherwise location.distance
 * times 1000, for example 1.5 becomes 1500.0. The image falls back to the first p entry of images.
 * Campaigns whose type maps to null are dropped.
 */
fun StoreEntity.toStore(): Store {
    return Store(
        id = id,
        fromPicker = true,
        updatedAt = System.currentTimeMillis(),
        name = name,
        shopType = type,
        enabledReviews = review?.enabled ?: false,
        enabledExternalReviews = review?.externalLinkEnabled ?: false,
        country = address?.country,
        street = address?.street,
        streetNumber = address?.streetNumber,
        zip = address?.zip,
        city = address?.city,
        latitude = address?.latitude ?: 0.0,
        longitude = address?.longitude ?: 0.0,
        full_address = addressString,
        promotion = promotion?.toString(),
        imageUrl = image?.url
            ?: images
                ?.let { RemoteImages.from(it) }
                ?.p
                ?.firstOrNull()
                ?.url,
        locationLat = location?.latitude ?: 0.0,
        locationLon = location?.longitude ?: 0.0,
        distance = currentDistanceToStore
            ?.takeIf { it != 0.0 }
            ?: ((location?.distance ?: 0.0) * 1000),
        categories = categories,
        categoriesString = categoriesString,
        preferredPaymentType = preferredPaymentType,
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
 * Any unlisted or null type string maps to a null type, which toStore then filters out.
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
