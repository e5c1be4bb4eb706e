/*
 * Formats store addresses, distances and cashback campaign labels for display. The street and city
 * helpers feed formatFullAddress, and formatAddressForList flattens its result into one
 * comma-separated line. The two getAddressWithDistance overloads put a formatted distance and a
 * bullet before the address of a StoreEntity or a Store. The campaign helpers map the campaign
 * type string to an icon and a localized name.
 */
package com.ralvivel.consumer.stores.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.formatDistance
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.resources.R

/**
 * The two lines are joined with ", ", so "Main St 5\nBerlin" becomes "Main St 5, Berlin". A store
 * with neither street nor city yields "".
 */
fun StoreEntity.formatAddressForList(): String {
    return formatFullAddress()?.lines()?.joinToString(", ").orEmpty()
}

/**
 * Puts the street on the first line and the city on the second, with the zip code before the city
 * when requested. Returns null only when both parts are null.
 */
fun StoreEntity.formatFullAddress(withZipCode: Boolean = false): String? {
    val streetWithNumber = getAddressStreetWithNumber()
    val city = getAddressCity(withZipCode)
    return when {
        streetWithNumber != null && city != null -> "$streetWithNumber\n$city"
        streetWithNumber != null -> streetWithNumber
        else -> city
    }
}

fun StoreEntity.getAddressWithDistance(): SpannedString {
    val spannable = SpannableStringBuilder()
    // The distance and the " • " separator are added only when formatDistance gives a non-empty
    // string, so an unknown distance adds no leading bullet.
    currentDistanceToStore.formatDistance().takeUnless { it.isEmpty() }
        ?.let {
            spannable.append(it)
            spannable.append(" • ")
        }
    styledAddress.takeIf { it.isNotEmpty() }
        ?.let {
            spannable.append(styledAddress)
        }
    // Copies the builder into an immutable SpannedString, keeping any spans the appended text
    // carries.
    return SpannedString(spannable)
}

fun Store.getAddressWithDistance(): SpannedString {
    val spannable = SpannableStringBuilder()
    distance.formatDistance().takeUnless { it.isEmpty() }
        ?.let {
            spannable.append(it)
            spannable.append(" • ")
        }
    formattedAddress.takeIf { it.isNotEmpty() }
        ?.let {
            spannable.append(it)
        }
    return SpannedString(spannable)
}

/**
 * Street and number are combined only when both are non-empty. Otherwise the street alone is
 * returned, so a number without a street is dropped. For example, street "Rue X", number "3" and
 * country "FR" give "3 Rue X".
 */
fun StoreEntity.getAddressStreetWithNumber(): String? {
    return if (address?.street.isNotNullOrEmpty() && address?.streetNumber.isNotNullOrEmpty()) {
        // In France and Luxembourg the street number comes before the street name
        if (address?.country == "FR" || address?.country == "LU") {
            "${address?.streetNumber} ${address?.street}"
        } else {
            "${address?.street} ${address?.streetNumber}"
        }
    } else {
        address?.street
    }
}

fun StoreEntity.getAddressCity(withZipCode: Boolean = false): String? {
    // The zip is prepended only when it is requested and both zip and city are non-empty.
    // Otherwise the city is returned as is, which may be null.
    return if (withZipCode && address?.zip.isNotNullOrEmpty() && address?.city.isNotNullOrEmpty()) {
        "${address?.zip} ${address?.city}"
    } else {
        address?.city
    }
}

/**
 * Unknown types fall back to a transparent colour resource, which getDrawable returns as a plain
 * colour drawable instead of an icon.
 */
fun StoreCampaignDto.icon(context: Context): Drawable? = ContextCompat.getDrawable(
    context, when (type) {
        "TIME_BASED" -> R.drawable.ic_timer_item_16
        "INCREMENTAL" -> R.drawable.ic_arrow_increment_16
        "MINIMUM_AMOUNT" -> R.drawable.ic_arrow_circle_16
        "FIRST" -> R.drawable.ic_first_medal_16
        "CLASSIC" -> R.drawable.ic_shopping_cart_16
        else -> R.color.transparent
    }
)

/**
 * Unknown types yield an empty string.
 */
fun StoreCampaignDto.name(context: Context) = when (type) {
    "TIME_BASED" -> context.getString(R.string.cashback_campaign_hourly)
    "INCREMENTAL" -> context.getString(R.string.cashback_campaign_incremental)
    "MINIMUM_AMOUNT" -> context.getString(R.string.cashback_campaign_min_amount)
    "FIRST" -> context.getString(R.string.cashback_campaign_first)
    "CLASSIC" -> context.getString(R.string.cashback_campaign_classic)
    else -> ""
}
