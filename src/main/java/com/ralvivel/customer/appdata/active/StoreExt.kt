/*
 * Extension functions on Store that turn its flat string fields into campaigns, contacts, social
 * links and services, merge a discount response into its campaigns, and build the address and
 * pay-button text. Campaign parsing pairs the '*'-separated payloads with the campaign types by
 * position and merges all time-based entries into one. The pay label is built from the cashback
 * fields first, and uses the parsed campaign list only when neither field is positive. Coordinates
 * come from the address fields unless the store is on the move or its address longitude is zero.
 */
package com.ralvivel.customer.appdata.active

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.formatDistance
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.CampaignClassicPayload
import com.ralvivel.consumer.models.CampaignFirstPayload
import com.ralvivel.consumer.models.CampaignIncrementalPayload
import com.ralvivel.consumer.models.CampaignMinimalAmountPayload
import com.ralvivel.consumer.models.CampaignStore
import com.ralvivel.consumer.models.CampaignTargetPayload
import com.ralvivel.consumer.models.CampaignTimePayload
import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.models.Range
import com.ralvivel.consumer.models.RangeWrapper
import com.ralvivel.consumer.models.Services
import com.ralvivel.consumer.models.SocialItem
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.models.stores.StoreType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.fromJson

/**
 * Maps the length of the extended symbol of the store's promotion to a promotion type:
 * -2 when there is no promotion, -1 for an empty symbol, 1 for a single character, 2 otherwise.
 */
fun Store.promotionType(): Int {
    // Any exception while parsing the promotion JSON gives null, so a malformed promotion maps to
    // -2 just like a missing one.
    val promotion = try {
        promotions?.fromJson(StorePromotionDto::class.java)
    } catch (e: Exception) {
        null
    }
    return when (promotion?.symbolExtended(false)?.length) {
        null -> -2
        0 -> -1
        1 -> 1
        else -> 2
    }
}

/**
 * Types and payloads come from two separate Store strings and are matched by index in
 * toCampaignPayloadFromString.
 */
fun Store.getCampaignsList(): List<CampaignStore> {
    return toCampaignPayloadFromString(
        this.campaignsPayloads,
        this.getAllCampaignsTypesList()
    )
}

/**
 * A null result from the tag parser becomes an empty list, which makes the campaign list empty.
 */
private fun Store.getAllCampaignsTypesList(): List<String> = Store.toTagsListFromString(this.campaignsTypes) ?: emptyList()

/**
 * Pairs the type at each index with the payload at the same index: with types [TARGET, CLASSIC]
 * and json "{a}*{b}", {a} is parsed as a target payload and {b} as a classic one. Types beyond the
 * payload count and unknown types add nothing, but an unknown type still uses up its index.
 */
fun toCampaignPayloadFromString(json: String?, types: List<String>): List<CampaignStore> {
    // Blank segments are dropped before indexing, so a null or empty json gives no payloads, and
    // with types [A, B, C] and "x* *z" type B is paired with z.
    val payloads = (json ?: "").split("*").filterNot { it.isBlank() }

    val campaignList = mutableListOf<CampaignStore>()

    // True when any type is TIME_BASED, even if its payload is missing or fails to parse; the
    // merge step then returns the list unchanged if no time payload was added.
    val isTimeBased = types.groupBy { it == "TIME_BASED" }[true]?.isNotEmpty() == true
    types.forEachIndexed { index, type ->
        val payload = payloads.getOrNull(index) ?: return@forEachIndexed
        try {
            when (type) {
                "TARGET" -> campaignList += payload.fromJson(CampaignTargetPayload::class.java)
                "TIME_BASED" -> campaignList += payload.fromJson(CampaignTimePayload::class.java)
                "INCREMENTAL" -> campaignList += payload.fromJson(CampaignIncrementalPayload::class.java)
                "MINIMUM_AMOUNT" -> campaignList += payload.fromJson(CampaignMinimalAmountPayload::class.java)
                "FIRST" -> campaignList += payload.fromJson(CampaignFirstPayload::class.java)
                "CLASSIC" -> campaignList += payload.fromJson(CampaignClassicPayload::class.java)
                else -> {}
            }
        } catch (e: Exception) {
            // a malformed payload is skipped
        }
    }

    return if (isTimeBased) campaignList.workaroundGroupAndReduxByTime() else campaignList
}


/**
 * HACK: Since we want to keep all time-based campaigns together and have only one, we are re-creating one Time based campaign from
 * all the time-based campaigns together
 */
private fun List<CampaignStore>.workaroundGroupAndReduxByTime(): List<CampaignStore> {
    val timeBasedCampaigns = filterIsInstance<CampaignTimePayload>()
    val firstPayload = timeBasedCampaigns.firstOrNull()

    // The first time payload is changed in place: its rangeWrapper is cleared, then every time
    // payload, itself included, appends its ranges, so it ends up with all ranges in payload
    // order.
    firstPayload?.apply {
        rangeWrapper = arrayListOf()
    }
    timeBasedCampaigns.forEach { timeCampaign ->
        firstPayload?.rangeWrapper?.addAll(timeCampaign.buildWrapper())
    }

    // With no time payload the same list is returned.
    if (firstPayload == null) return this

    // The other campaigns keep their order, and the merged time payload moves to the end.
    return filterNot { it is CampaignTimePayload }.toMutableList().apply {
        add(firstPayload)
    }
}

/**
 * One wrapper per range, e.g. days [Monday, Tuesday] with times 9-12 and 14-18 give day "Mon Tue"
 * and time "9-12  •  14-18"; a null timezone becomes an empty string.
 */
private fun CampaignTimePayload.buildWrapper(): List<RangeWrapper> = ranges.map { range: Range ->
    RangeWrapper(
        timezone = timezone.orEmpty(),
        discount = discount,
        day = range.days.joinToString(" ") { it.take(3) },
        time = range.times.joinToString("  •  ") { "${it.start}-${it.end}" }
    )
}

/**
 * Returns a copy with a TARGET campaign built from the discount response; with a null response the
 * same store is returned unchanged.
 */
fun Store.addCampaignsDiscounts(
    discount: DiscountResponse?,
    prominentStylePercentageThreshold: Int?,
    prominentStyleAmountThreshold: Int?
): Store {
    if (discount == null) return this@addCampaignsDiscounts

    // Missing or unparseable values count as 0; toIntOrNull also rejects decimals such as "10.5".
    val discountPercentageCampaign = discount.discount?.toIntOrNull() ?: 0
    val discountAmountCampaign = discount.discountAmount?.toLongOrNull() ?: 0L
    val percentageThresholdProminence = prominentStylePercentageThreshold ?: 0
    // Missing thresholds are 0; because the test is an OR, percent 5 against threshold 10 is still
    // prominent when amount 0 meets amount threshold 0.
    val amountThresholdProminence = prominentStyleAmountThreshold ?: 0
    val isTheCampaignProminent =
        (discountPercentageCampaign >= percentageThresholdProminence
                || discountAmountCampaign >= amountThresholdProminence)
    // The new campaign is added only when percent or amount is positive; otherwise the existing
    // campaigns are kept but campaignsEnabled is set to false.
    val isTheCampaignVisible = (discountPercentageCampaign > 0 || discountAmountCampaign > 0)
    val newCampaigns = campaigns + StoreCampaign(
        type = StoreCampaign.Type.TARGET,
        percent = discountPercentageCampaign,
        amount = discountAmountCampaign,
        isProminent = isTheCampaignProminent
    )
    // loyalty is taken from the response even when the new campaign is not visible.
    return this@addCampaignsDiscounts.copy(
        campaigns = if (isTheCampaignVisible) newCampaigns else campaigns,
        campaignsEnabled = isTheCampaignVisible,
        loyalty = discount.loyalty
    )
}

// DISPLAY HELPERS

fun Store.formattedAddress(context: Context, distanceBefore: Boolean = false): SpannedString {
    // The address may be empty for hidden stores or missing address fields, leaving only the
    // separator and the distance.
    val address = formatAddressCitySingleLine(context).orEmpty()
    val distance = distance.formatDistance()

    return SpannedString(SpannableStringBuilder().apply {
        if (distanceBefore) {
            // In this layout the bold, primary-colored span covers the distance together with its
            // trailing separator.
            val start = length
            append("$distance • ")
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(context.getColor(R.color.primary)),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(address)
        } else {
            append("$address • ")
            // Here the span starts after the separator, so only the distance is styled.
            val start = length
            append(distance)
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(context.getColor(R.color.primary)),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    })
}

/**
 * On-the-move stores show a fixed label and hidden stores an empty string; otherwise the two-line
 * text is flattened, e.g. "Main St 5\nParis" becomes "Main St 5, Paris". The result is null when
 * neither street nor city is set.
 */
fun Store.formatAddressCitySingleLine(context: Context): String? {
    if (shopType == StoreType.ON_THE_MOVE) return context.getString(R.string.generic_on_the_move)
    if (shopType == StoreType.HIDDEN) return ""
    return formatAddressCity()?.lines()?.joinToString(", ")
}

private fun Store.formatAddress(): String? {
    if (addrAddress == null) return null
    // The street number is appended only when it is not blank.
    val address = addrAddress.plus(if (addrStreetNumber.isNotNullOrBlank()) " $addrStreetNumber" else "")
    return address
}

private fun Store.formatCity(withZipCode: Boolean = false): String? {
    if (addrCity == null) return null
    // The zip code is added only on request; the single-line path uses the default false, so it
    // never shows the zip code.
    val city = if (withZipCode && addrZipCode.isNotNullOrBlank()) "$addrZipCode $addrCity" else addrCity
    return city
}

private fun Store.formatAddressCity(withZipCode: Boolean = false): String? {
    val address = formatAddress()
    val city = formatCity(withZipCode)
    // Joins both parts with a newline when both are present, otherwise returns whichever exists,
    // or null.
    return if (address != null && city != null) "$address\n$city" else address ?: city
}

fun Store.payText(context: Context): CharSequence {
    return calculatePayText(context, cbAmount, cbPercent)
}

fun Store.getContactList(): List<ContactItem> {
    return Store.toContactListFromString(contactsName, contactsTypes, contactsValue, contactsPurpose)
}

fun Store.getSocialList(): List<SocialItem> {
    return Store.toSocialMapFromString(socialName, socialValue)
}

/**
 * Throws when services is null because of the !! assertion.
 */
fun Store.getServices(): Services = Store.toServicesFromString(services!!)

/**
 * On-the-move stores, or stores whose addrLongitude is exactly 0.0, use latitude; this is the same
 * rule as getLon, so both coordinates come from the same source.
 */
fun Store.getLat(): Double {
    return when {
        shopType == StoreType.ON_THE_MOVE -> latitude
        addrLongitude == 0.0 -> latitude
        else -> addrLatitude
    }
}

fun Store.getLon(): Double {
    return when {
        shopType == StoreType.ON_THE_MOVE -> longitude
        addrLongitude == 0.0 -> longitude
        else -> addrLongitude
    }
}

/**
 * Cases are tried in order: both positive, percent only, amount only. Null counts as 0; e.g.
 * cbPercent 10 and cbAmount 500 give a label with "10%" and the amount formatted by formatAmount
 * in EUR as the cap.
 */
private fun Store.calculatePayText(context: Context, cbAmount: Long?, cbPercent: Int?): CharSequence {
    val minSpend = cbAmount?.formatAmount("EUR", false)
    val percentage = cbPercent?.let { "$it%" }
    when {
        (cbPercent ?: 0) > 0 && (cbAmount ?: 0L) > 0L -> return payButtonAttributedString(context, percentage, minSpend)
        (cbPercent ?: 0) > 0 && (cbAmount ?: 0L) == 0L -> return payButtonAttributedString(context, percentage, null)
        (cbAmount ?: 0L) > 0L -> return payButtonAttributedString(context, null, minSpend)
        else -> {
            // Campaigns are parsed only on this path, and only the first minimum-amount campaign
            // is used.
            val minimalAmountCampaign = getCampaignsList().filterIsInstance<CampaignMinimalAmountPayload>().firstOrNull()
            if (minimalAmountCampaign == null) return context.getText(R.string.generic_send_money)

            // A discount of 15 fills pay_store_button_label with "15%"; a null discount falls back
            // to the send-money text.
            val pct = minimalAmountCampaign.discount.let { it?.let { "${it}%" } }
            val res: CharSequence = if (minimalAmountCampaign.discount != null) context.getString(
                R.string.pay_store_button_label,
                pct
            ) else context.getText(R.string.generic_send_money)
            return res
        }
    }
}

/**
 * Builds the pay button label from the given cashback percentage and/or formatted amount.
 */
private fun payButtonAttributedString(context: Context, percentage: String?, formattedAmount: String?): CharSequence {
    val pay = "${context.getString(R.string.pay_store_button_paynow_prefix)} -"
    val cashback = context.getString(R.string.generic_cashback)
    val get = context.getString(R.string.store_get_prefix)
    // Every cashback label starts with "<paynow prefix> - <get prefix>", and the branches below
    // append the value and the cashback word.
    val payGet = StringBuilder().apply {
        append(pay)
        append(" $get")
    }
    when {
        // Branches handle percentage only, both values, and amount only; when both are null, the
        // generic send-money text is returned instead of the builder.
        percentage != null && formattedAmount == null -> payGet.apply {
            append(" $percentage ")
            append(cashback)
        }
        // With both values the amount follows a literal "max" as a cap, e.g. " 10% <cashback> max
        // <amount>".
        percentage != null && formattedAmount != null -> payGet.apply {
            append(" $percentage ")
            append(cashback)
            append(" max $formattedAmount")
        }
        percentage == null && formattedAmount != null -> payGet.apply {
            append(" $formattedAmount ")
            append(cashback)
        }

        else -> return context.getText(R.string.generic_send_money)
    }
    // The plain text is wrapped as a SpannedString; no spans are added.
    return SpannedString.valueOf(payGet)
}
